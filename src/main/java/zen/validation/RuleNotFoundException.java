package zen.validation;

/**
 * <p>
 * The RuleNotFoundException represents the exception that is thrown when we cannot find a
 * validation rule for the name specified.
 * </p>
 */
public class RuleNotFoundException extends Exception
{
    /** The serial version UID for this class. */
    private static final long serialVersionUID = 6781872079894590442L;

    /**
     * <p>
     * Constructs a new instance of RuleNotFoundException.
     * </p>
     * <p>
     * This constructor sets the string message for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     */
    public RuleNotFoundException(final String message)
    {
        // Raised by ValidationMapping.getRule when no rule is registered under the requested name.
        super(message);
    }

    /**
     * <p>
     * Constructs a new instance of RuleNotFoundException.
     * </p>
     * <p>
     * This constructor sets the string message and a Throwable for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     * @param throwable The Throwable to use for the cause of this exception.
     */
    public RuleNotFoundException(final String message, final Throwable throwable)
    {
        // Keeps the underlying cause alongside the message.
        super(message, throwable);
    }
}
