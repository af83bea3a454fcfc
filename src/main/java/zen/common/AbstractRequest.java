package zen.common;

/**
 * The AbstractRequest class is the base class for Zen requests.
 * 
 */
public abstract class AbstractRequest extends AbstractTransport
{
	/**
	 * Fixed serial id; changing it breaks deserialization of previously serialized requests.
	 */
	private static final long serialVersionUID = 706028504871791149L;

	/**
	 * Protected constructor.
	 */
	protected AbstractRequest() {}
	
	
}
