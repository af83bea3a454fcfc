package zen.scm;

/**
 * This is a Command Exception class, for a source control command that failed
 * or whose output could not be read.
 */
public class CommandException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = 2731904772931850633L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public CommandException(final String message)
	{
		// Carries the joined error lines of a program that failed.
		super(message);	
	}
	
	/** 
	 * Constructor
	 * 
	 * @param throwable Throwable that caused this exception
	 */
	public CommandException(final Throwable throwable)
	{
		// Wraps an I/O, interruption or XML failure; the message becomes the cause's toString.
		super(throwable);	
	}
}
