package zen.validation;

/**
 * <p>
 * The MappingNotFoundException represents the exception that is thrown when we cannot find a
 * mappings object for the specified object name.
 * </p>
 * 
 * @see ObjectMapping
 */
public class MappingNotFoundException extends Exception
{
    /** The serial version UID for this class. */
    private static final long serialVersionUID = 2008514762645354382L;

    /**
     * <p>
     * Constructs a new instance of MappingNotFoundException.
     * </p>
     * <p>
     * This class sets the string message for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     */
    public MappingNotFoundException(final String message)
    {
        // Raised by ValidationMapping.getMapping when no ObjectMapping is registered under the
        // requested key.
        super(message);
    }

    /**
     * <p>
     * Constructs a new instance of MappingNotFoundException.
     * </p>
     * <p>
     * This class sets the string message and a Throwable for this exception.
     * </p>
     * 
     * @param message The string to use for this exception message.
     * @param throwable The Throwable to use for the cause of this exception.
     */
    public MappingNotFoundException(final String message, final Throwable throwable)
    {
        // Keeps the underlying cause alongside the message for chained reporting.
        super(message, throwable);
    }
}
