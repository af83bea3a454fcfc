package zen.validation;

/**
 * <p>
 * The InvalidValidateCommandException exception should be thrown if a ValidateCommand was called
 * when it should not be called, i.e. didn't validate the input.
 * </p>
 */
public class InvalidValidateCommandException extends Exception
{
    /** Serial version UID for this class. */
    private static final long serialVersionUID = -1869011295475090924L;

    /**
     * <p>
     * Constructs a new instance of InvalidValidateCommandException.
     * </p>
     * <p>
     * This constructor sets the string message for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     */
    public InvalidValidateCommandException(final String message)
    {
        // Signals that a ValidateCommand ran when it should not have; this form carries only a
        // message.
        super(message);
    }

    /**
     * <p>
     * Constructs a new instance of InvalidValidateCommandException.
     * </p>
     * <p>
     * This constructor sets the string message and a Throwable for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     * @param throwable The Throwable to use for this exception cause.
     */
    public InvalidValidateCommandException(final String message, final Throwable throwable)
    {
        // Keeps the underlying cause so the original stack trace is reported with this exception.
        super(message, throwable);
    }
}
