package zen.common;

import java.io.Serializable;

/**
 * The AbstractTransport class is the serializable base class for the objects
 * that Zen carries between its callers and its services.
 * 
 */
public abstract class AbstractTransport implements Serializable
{
	/**
	 * Fixed serial id; changing it breaks deserialization of previously serialized transports.
	 */
	private static final long serialVersionUID = 4196307433735417823L;

	/**
	 * Protected constructor.
	 */
	protected AbstractTransport() {}
	
	
}
