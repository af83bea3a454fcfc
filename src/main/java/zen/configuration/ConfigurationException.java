package zen.configuration;

/**
 * This is a Configuration Exception class, for a configuration that could not be read or loaded.
 */
public class ConfigurationException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = 3914418204623307651L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public ConfigurationException(final String message)
	{
		// For a failure found without an underlying exception.
		super(message);	
	}
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 * @param throwable Throwable that caused this exception
	 */
	public ConfigurationException(final String message, final Throwable throwable)
	{
		// Keeps the original exception as the cause, so its stack trace stays with the
		// configuration error.
		super(message, throwable);	
	}
}
