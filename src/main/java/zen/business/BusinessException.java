package zen.business;

/**
 * This is a Business Exception class, for a request that could not be dispatched or consumed.
 */
public class BusinessException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = -7701268014632815390L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public BusinessException(final String message)
	{
		// Used when there is no underlying exception to carry.
		super(message);	
	}
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 * @param throwable Throwable that caused this exception
	 */
	public BusinessException(final String message, final Throwable throwable)
	{
		// Keeps the cause, as BusinessController does for a class that could not be created.
		super(message, throwable);	
	}
}
