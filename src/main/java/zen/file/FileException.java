package zen.file;

/**
 * This is a File Exception class, for a file that could not be found or opened.
 */
public class FileException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = -1262985047766392014L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public FileException(final String message)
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
	public FileException(final String message, final Throwable throwable)
	{
		// Keeps the original exception as the cause of the file error.
		super(message, throwable);	
	}
}
