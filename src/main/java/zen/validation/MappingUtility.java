package zen.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zen.object.ObjectException;
import zen.object.ObjectUtility;
import zen.string.StringUtility;
import zen.validation.abstracts.AbstractValidation;
import zen.xml.XmlDocument;
import zen.xml.XmlException;
import zen.xml.XmlNode;

/**
 * <p>
 * This utility class processes XML nodes to create the necessary objects for validation mappings.
 * </p>
 * 
 * @see ValidationDefinition
 * @see AbstractValidation
 * @see ObjectMapping
 */
public final class MappingUtility
{
    /** The validation set tag */
    private static final String SET = "set";

    /** The property attribute tag. */
    private static final String PROPERTY = "property";

    /** The message attribute tag. */
    private static final String MESSAGE = "message";

    /** The parameters attribute tag. */
    private static final String PARAMETERS = "parameters";

    /** The validation XML tag. */
    private static final String VALIDATION = "validation";

    /** The rule attribute tag. */
    private static final String RULE = "rule";

    /** The rule param tag. */
    private static final String RULE_PARAM = "param";

    /** The name attribute tag. */
    private static final String NAME = "name";

    /** The type attribute tag. */
    private static final String TYPE = "type";

    /** The value attribute tag. */
    private static final String VALUE = "value";

    /** The optkey attribute tag. */
    private static final String OPTKEY = "optkey";

    /** The object attribute tag. */
    private static final String OBJECT = "object";

    /** The resource attribute tag. */
    private static final String RESOURCE = "resource";

    /**
     * <p>
     * Constructs a new instance of MappingUtility.
     * </p>
     * <p>
     * This constructor has <code>private</code> visibility for the purpose of preventing the
     * instantiation of this class.
     * </p>
     */
    private MappingUtility()
    {
        super();
    }

    /**
     * <p>
     * Gets validation definition nodes from the specified XML resource.
     * </p>
     * 
     * @param resource The validation definition resource.
     * @param definitions the map to store the validation definitions.
     * @throws XmlException
     */
    public static void getDefinitions(final String resource,
        final Map<String, ArrayList<ValidationDefinition>> definitions)
        throws XmlException
    {
        XmlDocument document = new XmlDocument(resource);
        XmlNode root = document.getRoot();
        List<XmlNode> nodes = root.getChildren(VALIDATION);
        // Root-level validation tags are stored under the empty-string set key, which
        // addDefinition also uses for its no-set overload.
        String set = "";
        addDefinitions(definitions, set, nodes);

        List<XmlNode> sets = root.getChildren(SET);

        for (int ii = 0; ii < sets.size(); ++ii)
        {
            XmlNode setNode = sets.get(ii);
            // Each set tag's key attribute becomes the map key; sets sharing a key append to the
            // same list rather than replacing it.
            set = setNode.getAttribute("key");
            nodes = setNode.getChildren(VALIDATION);
            addDefinitions(definitions, set, nodes);
        }
    }

    /**
     * <p>
     * This helper method copies the Xml node data into the definitions map.
     * </p>
     * 
     * @param definitions the definitions map to copies data into.
     * @param set the set the Xml node data belongs to.
     * @param nodes the Xml nodes to copy.
     */
    public static void addDefinitions(final Map<String, ArrayList<ValidationDefinition>>
        definitions, final String set, final List<XmlNode> nodes)
    {
        for (XmlNode node : nodes)
        {
            ValidationDefinition definition = getValidationDefinition(node);
            addDefinition(definitions, set, definition);
        }
    }

    /**
     * <p>
     * This method will return a ValidationDefinition object created from the specified XML node.
     * </p>
     * 
     * @param node The XML node to process.
     * @return The ValidationDefinition object for the specified node.
     * @see XmlNode
     * @see ValidationDefinition
     */
    private static ValidationDefinition getValidationDefinition(final XmlNode node)
    {
        ValidationDefinition definition = new ValidationDefinition();
        definition.setProperty(node.getAttribute(PROPERTY));
        definition.setRuleName(node.getAttribute(RULE));
        definition.setMessage(node.getAttribute(MESSAGE));
        // A comma-separated list, so "5,10" becomes two parameters; an empty or absent attribute
        // leaves the definition's parameters unset.
        String parameters = node.getAttribute(PARAMETERS);

        if (!StringUtility.isEmpty(parameters))
        {
            definition.setParameters(StringUtility.split(parameters, ","));
        }

        // Nested validation tags become dependencies, read recursively so nesting depth follows
        // the XML.
        List<XmlNode> dependencies = node.getChildren(VALIDATION);

        for (XmlNode dependency : dependencies)
        {
            definition.addDependency(getValidationDefinition(dependency));
        }

        return definition;
    }

    /**
     * <p>
     * This method adds the specified ValidationDefinition objects to the specified map.
     * </p>
     * 
     * @param definitions The map to populate with ValidationDefinition objects.
     * @param definition The ValidationDefinition object to add.
     * @see ValidationDefinition
     */
    public static void addDefinition(final Map<String, ArrayList<ValidationDefinition>> definitions,
        final ValidationDefinition definition)
    {
        // Definitions without a set are filed under the empty string, the same key getDefinitions
        // uses for root-level validations.
        String set = "";
        addDefinition(definitions, set, definition);
    }

    /**
     * <p>
     * This method adds the specified ValidationDefinition objects to the specified map.
     * </p>
     * 
     * @param definitions The map to populate with ValidationDefinition objects.
     * @param set the set of validation rules.
     * @param definition the ValidationDefinition object to add.
     * @see ValidationDefinition
     */
    public static void addDefinition(final Map<String, ArrayList<ValidationDefinition>> definitions,
        final String set, final ValidationDefinition definition)
    {
        // Definitions accumulate per set in insertion order; an existing list is appended to,
        // never replaced.
        if (definitions.containsKey(set))
        {
            ArrayList<ValidationDefinition> defs = definitions.get(set);
            defs.add(definition);
        }
        else
        {
            ArrayList<ValidationDefinition> defs = new ArrayList<ValidationDefinition>();
            defs.add(definition);
            definitions.put(set, defs);
        }
    }

    /**
     * <p>
     * This method will add the validation rules from the specified XML node to the specified map.
     * </p>
     * 
     * @param rules the map to populate with the validation rules.
     * @param nodes The XML nodes to process.
     * @throws ObjectException
     */
    public static void addRules(final Map<String, AbstractValidation> rules,
        final List<XmlNode> nodes)
        throws ObjectException
    {
        for (XmlNode node : nodes)
        {
            String name = node.getAttribute(NAME);
            String type = node.getAttribute(TYPE);
            // Instantiated reflectively from the type attribute, so the named class must exist and
            // extend AbstractValidation or the cast or creation fails.
            AbstractValidation validation =
                (AbstractValidation)ObjectUtility.createInstance(type);
            List<XmlNode> rparams = node.getChildren(RULE_PARAM);

            for (XmlNode rparam : rparams)
            {
                String paramName = rparam.getAttribute(NAME);
                String paramValue = rparam.getAttribute(VALUE);
                // Params are applied in document order before the rule is stored.
                validation.addParam(paramName, paramValue);
            }

            // A later rule with the same name replaces an earlier one.
            rules.put(name, validation);
        }
    }

    /**
     * <p>
     * This method adds the object mappings from the specified XML nodes to the specified map.
     * </p>
     * 
     * @param objects the map to populate with the object mappings.
     * @param nodes The XML nodes to process.
     */
    public static void addMappings(final Map<String, ObjectMapping> objects,
        final List<XmlNode> nodes)
    {
        for (XmlNode node : nodes)
        {
            addMapping(objects, node);
        }
    }

    /**
     * <p>
     * This method adds the object mappings from the specified XML node to the specified map.
     * </p>
     * 
     * @param objects the map to populate with the object mappings.
     * @param node The XML node to process.
     */
    private static void addMapping(final Map<String, ObjectMapping> objects, final XmlNode node)
    {
        String object = node.getAttribute(OBJECT);
        String optkey = node.getAttribute(OPTKEY);

        // Without an optkey the mapping is keyed by the object attribute, matching the class-name
        // lookup Validator makes when no optkey is given.
        if (StringUtility.isEmpty(optkey))
        {
            optkey = object;
        }

        String resource = node.getAttribute(RESOURCE);
        ObjectMapping mapping = new ObjectMapping(object, resource);
        // A duplicate key replaces the earlier mapping.
        objects.put(optkey, mapping);
    }
}
