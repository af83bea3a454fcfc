package zen.validation;

import java.io.Serializable;

/**
 * <p>
 * This class holds the name of an application that uses the validation framework and the
 * validation mapping file of that application.
 * </p>
 * 
 * @see Configurations
 */
public class Configuration implements Serializable
{
    /** Serial version UID for this class. */
    private static final long serialVersionUID = -3375066710424788419L;

    /** The application name. */
    private String name;

    /** The validation mapping file. */
    private String file;

    /**
     * @return The application name.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * @param name The application name.
     */
    public void setName(final String name)
    {
        // Stored as given, with no check for null or empty names.
        this.name = name;
    }

    /**
     * @return The validation mapping file.
     */
    public String getFile()
    {
        return this.file;
    }

    /**
     * @param file The validation mapping file.
     */
    public void setFile(final String file)
    {
        // Stored as given; the file is not opened or checked here.
        this.file = file;
    }
}
