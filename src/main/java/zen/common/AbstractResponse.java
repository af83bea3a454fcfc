package zen.common;

/**
 * The AbstractResponse class is the base class for Zen responses.
 * 
 */
public abstract class AbstractResponse extends AbstractTransport
{
	/**
	 * Fixed serial id; changing it breaks deserialization of previously serialized responses.
	 */
	private static final long serialVersionUID = -2311592416108447096L;

	/**
	 * Protected constructor.
	 */
	protected AbstractResponse() {}
	
	
}
