package zen.validation;

import java.util.ArrayList;
import java.util.List;

import zen.configuration.IConfigurations;
import zen.xml.XmlNode;

/**
 * <p>
 * This class manages a list of configurations.
 * </p>
 * 
 * @see Configuration
 */
public class Configurations implements IConfigurations
{
    /** Serial version UID for this class. */
    private static final long serialVersionUID = 3021240497828930302L;

    /** Application XML tag. */
    private static final String APPLICATION = "application";

    /** Name XML attribute. */
    private static final String NAME = "name";

    /** File XML attribute. */
    private static final String FILE = "file";

    /*
     * The list of configurations. (Client side caching of Configuration objects.) IMPORTANT: This
     * list is marked as transient so that the Configurations can be serialized for persistence.
     */
    private final transient List<Configuration> configs = new ArrayList();

    /**
     * <p>
     * Constructs a new instance of Configurations.
     * </p>
     */
    public Configurations()
    {
        super();
    }

    /**
     * <p>
     * Loads the configurations require for this validation framework.
     * </p>
     * 
     * @param parent The parent XmlNode containing the application configurations.
     * @see XmlNode
     * @see Configuration
     */
    @Override
    public void load(final XmlNode parent)
    {
        // Each application child yields one Configuration appended in document order; load may be
        // called repeatedly and duplicates are kept, since the list is never cleared.
        List<XmlNode> nodes = parent.getChildren(APPLICATION);

        for (XmlNode node : nodes)
        {
            configs.add(getConfiguration(node));
        }
    }

    /**
     * <p>
     * Helper method to get a Configuration for a node.
     * </p>
     * 
     * @param node The XmlNode to process.
     * @return The configuration for this node.
     * @see Configuration
     * @see XmlNode
     */
    private Configuration getConfiguration(final XmlNode node)
    {
        // Missing name or file attributes are passed through as whatever XmlNode.getAttribute
        // returns for an absent attribute.
        Configuration config = new Configuration();
        config.setName(node.getAttribute(NAME));
        config.setFile(node.getAttribute(FILE));
        return config;
    }

    /**
     * <p>
     * Retrieves the configuration list.
     * </p>
     * 
     * @return The configuration list.
     */
    public List<Configuration> getConfigurations()
    {
        // The live list is returned, so callers that modify it change this object's cached
        // configurations.
        return this.configs;
    }
}
