package zen.validation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import zen.logging.interfaces.ILogging;
import zen.validation.abstracts.AbstractValidation;
import zen.xml.XmlDocument;
import zen.xml.XmlNode;

/**
 * <p>
 * This class manages validation mappings.
 * </p>
 * 
 * @see ObjectMapping
 * @see AbstractValidation
 * @see MappingUtility
 * @see XmlDocument
 */
public class ValidationMapping implements Serializable, ILogging
{
    /** The serial version UID for this class. */
    private static final long serialVersionUID = -8296981239058594647L;

    /** The validation rules XML tag. */
    private static final String RULES = "rules";

    /** The validation rule tag. */
    private static final String RULE = "rule";

    /** The mappings XML tag. */
    private static final String MAPPINGS = "mappings";

    /** The mapping XML tag. */
    private static final String MAPPING = "mapping";

    /*
     * The map containing all validation rules against a specified name. IMPORTANT: This list is
     * marked as transient so that the ValidationMapping can be serialized for persistence.
     */
    private final transient Map<String, AbstractValidation> rules = new HashMap();

    /*
     * The map containing all validation mappings for each object. IMPORTANT: This list is marked
     * as transient so that the ValidationMapping can be serialized for persistence.
     */
    private final transient Map<String, ObjectMapping> objects = new HashMap();

    /**
     * <p>
     * Constructs a new instance of ValidationMapping.
     * </p>
     * 
     * @param file The XML containing the ValidationMapping data.
     */
    public ValidationMapping(final String file)
    {
        super();

        // Any failure while reading the file, including an absent rules or mappings tag, is logged
        // and swallowed; the instance then holds whatever rules and mappings were loaded before
        // the failure, possibly none.
        try
        {
            XmlDocument document = new XmlDocument(file);
            XmlNode root = document.getRoot();
            XmlNode rnodes = root.getChild(RULES);
            XmlNode mnodes = root.getChild(MAPPINGS);
            // Rules are loaded before mappings, so a failure while creating a rule leaves no
            // mappings at all.
            MappingUtility.addRules(this.rules, rnodes.getChildren(RULE));
            MappingUtility.addMappings(this.objects, mnodes.getChildren(MAPPING));
        }
        catch (Exception e)
        {
            (this.LOG).error(ValidationMapping.class, e.toString(), e);
        }
    }

    /**
     * <p>
     * Retrieves the validation rule specified by the name.
     * </p>
     * 
     * @param name The name of the validation rule to retrieve.
     * @return The specified validation rule.
     * @throws RuleNotFoundException
     * @see RuleNotFoundException
     */
    public AbstractValidation getRule(final String name)
        throws RuleNotFoundException
    {
        // containsKey is checked first so an unknown name raises RuleNotFoundException instead of
        // returning null.
        if (this.rules.containsKey(name))
        {
            return this.rules.get(name);
        }
        else
        {
            throw new RuleNotFoundException(new StringBuilder("Rule [")
                .append(name)
                .append("] Not Found")
                .toString());
        }
    }

    /**
     * <p>
     * Retrieves the object mapping specified by the name.
     * </p>
     * 
     * @param name The name of the object mapping to retrieve.
     * @return The specified object mapping.
     * @throws MappingNotFoundException
     * @see MappingNotFoundException
     */
    public ObjectMapping getMapping(final String name)
        throws MappingNotFoundException
    {
        // An unknown key raises MappingNotFoundException rather than returning null, which stops
        // validation of the object in Validator.validate.
        if (this.objects.containsKey(name))
        {
            return this.objects.get(name);
        }
        else
        {
            throw new MappingNotFoundException(new StringBuilder("Mapping for Object [")
                .append(name)
                .append("] Not Found")
                .toString());
        }
    }
}
