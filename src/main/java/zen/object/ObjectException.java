package zen.object;

/**
 * This is a Object Exception class.
 */
public class ObjectException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = 7167028842157864664L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public ObjectException(final String message)
	{
		// Passes the message to Exception so that getMessage returns it unchanged.
		super(message);	
	}
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 * @param throwable Throwable whose message/stack trace should be inherited
	 */
	public ObjectException(final String message, final Throwable throwable)
	{
		// Keeps the throwable as the cause, so its stack trace is printed under "Caused by" with
		// this exception.
		super(message, throwable);	
	}
}
