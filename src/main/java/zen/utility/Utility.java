package zen.utility;

import zen.logging.interfaces.ILogging;

/**
 * <p>
 * This class is an abstract utility class. All utility classes should inherit from this class.
 * </p>
 */
public class Utility implements ILogging
{
    /**
     * <p>
     * Constructs a new instance of Utility.
     * </p>
     * <p>
     * This constructor has <code>protected</code> visibility.
     * </p>
     */
    protected Utility()
    {
    }
}
