package zen.validation;

import java.util.HashMap;
import java.util.Map;

import zen.common.AbstractFactory;
import zen.configuration.ConfigurationException;
import zen.configuration.ConfigurationReader;

/**
 * <p>
 * This singleton factory builds the ValidationMapping of each application named in the validation
 * section of zen.xml, once, and keeps it.
 * </p>
 * 
 * @see Configurations
 * @see ValidationMapping
 */
public final class ValidationFactory extends AbstractFactory
{
    /** Serial version UID for this class. */
    private static final long serialVersionUID = -1283706527096263183L;

    /** Singleton instance. */
    private static ValidationFactory instance;

    /** The validation section of zen.xml; null when it could not be loaded. */
    private transient Configurations configurations;

    /** The validation mappings built so far, by application name. */
    private final transient Map<String, ValidationMapping> mappings =
        new HashMap<String, ValidationMapping>();

    /**
     * A failed load is only logged: configurations stays null, and every later lookup returns null
     * instead of throwing.
     */
    private ValidationFactory()
    {
        try
        {
            this.configurations =
                (Configurations)ConfigurationReader.loadConfigurations(Configurations.class);
        }
        catch (ConfigurationException ce)
        {
            (LOG).error(ValidationFactory.class, "Error reading configuration for validation: "
                + ce.getMessage(), ce);
        }
    }

    /**
     * @return The ValidationFactory, created on the first call.
     */
    public static synchronized ValidationFactory getInstance()
    {
        // The check runs under the class lock of the synchronized method, so concurrent first
        // calls still build one instance.
        if (instance == null)
        {
            instance = new ValidationFactory();
        }
        return instance;
    }

    /**
     * <p>
     * Returns the ValidationMapping of the named application.
     * </p>
     * 
     * @param application The application name.
     * @return The ValidationMapping, or null for an unknown application.
     */
    public synchronized ValidationMapping getValidationMapping(final String application)
    {
        // A mapping built once is served from here, so each application's mapping is built at most
        // once.
        ValidationMapping mapping = this.mappings.get(application);

        if (mapping == null && this.configurations != null)
        {
            for (Configuration configuration : this.configurations.getConfigurations())
            {
                // The first configuration with a matching name wins; later ones with the same name
                // are never used.
                if (configuration.getName().equals(application))
                {
                    mapping = new ValidationMapping(configuration.getFile());
                    this.mappings.put(application, mapping);
                    break;
                }
            }
        }

        // Unknown names are not cached, so each lookup of one scans the list again and logs again.
        if (mapping == null)
        {
            (LOG).warn(ValidationFactory.class, new StringBuilder("No validation application [")
                .append(application).append("] in zen.xml").toString());
        }
        return mapping;
    }
}
