package zen.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import zen.common.Message;
import zen.logging.interfaces.ILogging;
import zen.object.ObjectException;
import zen.object.ObjectUtility;
import zen.string.StringUtility;
import zen.validation.abstracts.AbstractValidation;

/**
 * <p>
 * This final class is a utility class for the Common Validation framework. All methods in this
 * class must be static, as this class is intended to be used in a static context. This class CANNOT
 * be instantiated.
 * </p>
 * <p>
 * This class will provide a single point-of-entry for all API calls made by the Common Validation
 * framework.
 * </p>
 * 
 * @see ValidationDefinition
 * @see Message
 * @see StringUtility
 * @see ValidationMapping
 * @see ObjectMapping
 * @see AbstractValidation
 */
public final class Validator implements ILogging
{
    /** The PARENT_EQUAL string. */
    private static final String PARENT_EQUAL = "PARENT_EQUAL";

    /** The PARENT_NOT_EQUAL string. */
    private static final String PARENT_NOT_EQUAL = "PARENT_NOT_EQUAL";

    /** The IF_THIS_EMPTY string. */
    private static final String IF_THIS_EMPTY = "IF_THIS_EMPTY";

    /** The IF_THIS_NOT_EMPTY string. */
    private static final String IF_THIS_NOT_EMPTY = "IF_THIS_NOT_EMPTY";

    /**
     * <p>
     * Constructs a new instance of Validator.
     * </p>
     * <p>
     * This constructor has <code>private</code> visibility for the purpose of preventing the
     * instantiation of this class.
     * </p>
     */
    private Validator()
    {
    }

    /**
     * <p>
     * This method validates the specified object against the object mapping keyed on its
     * fully-qualified class name, using the validations in the root <i>validation</i> tag, and
     * returns a <code>Message</code> for each failed validation.
     * </p>
     * 
     * @param application String containing the name of the application using the Validation
     *        framework.
     * @param object the object to process.
     * @return messages the list of error messages in <code>Message</code> format.
     */
    public static List<Message> validate(final String application, final Object object)
    {
        return validate(application, null, null, object);
    }

    /**
     * <p>
     * This method validates the specified object against the validation mappings of the specified
     * application and returns a <code>Message</code> for each failed validation. A
     * <code>Message</code> is created with the message key and parameters of the failed
     * validation definition.
     * </p>
     * 
     * @param application String containing the name of the application using the Validation
     *        framework.
     * @param optkey String containing the operation key to use to determine which validation
     *        definition to use for this object. The object mappings for an application are map keyed
     *        on the fully-qualified class name of the object, however, in some cases, an object
     *        can have seperate instances that need to be validated using different validation
     *        rules. For e.g., An STD object could be an Employee STD object or Student STD object.
     *        Therefore, we need to map a Student STD object differently from an Employee STD
     *        object.
     * @param validationSet The name of the validation set to use. A validation definition file can
     *        contain multiple validation definitions. This value will be used to identify which
     *        set the validation definitions that will be applied come from. If this value is null
     *        then the validations in the root <i>validation</i> tag will be applied.
     * @param object the object to process.
     * @return messages the list of error messages in <code>Message</code> format.
     */
    public static List<Message> validate(final String application, final String optkey,
        final String validationSet, final Object object)
    {
        List<Message> messages = new ArrayList<Message>();

        // A null object yields an empty list, so callers cannot tell it apart from an object that
        // passed.
        if (object == null)
        {
            return messages;
        }

        try
        {
            (LOG).info(Validator.class, "Get Validation Mapping by application name...");
            ValidationMapping vmapping =
                ValidationFactory.getInstance().getValidationMapping(application);

            (LOG).info(Validator.class, new StringBuilder(
                "Get specific validation mapping for this object[").append(
                    object.getClass().getName()).append("]...").toString());

            // An unknown application only logs a warning and returns no messages.
            if (vmapping == null)
            {
                (LOG).warn(Validator.class, new StringBuilder(
                    "Could not find validation mapping for application '").append(
                        application == null ? "null" : application).append("'").toString());
            }
            else
            {
                getObjectMapping(vmapping, optkey, validationSet, object, messages);
            }
        }
        catch (MappingNotFoundException mnfe)
        {
            (LOG).error(Validator.class, new StringBuilder("MappingNotFoundException: ").append(
                mnfe.getLocalizedMessage()).toString(), mnfe);
        }

        // Messages gathered before a MappingNotFoundException are still returned.
        return messages;
    }

    /**
     * <p>
     * Helper method to get the object mappings from the configured application.
     * </p>
     * 
     * @param vmapping The ValidationMapping to use to get the object mappings from.
     * @param optkey the operational key of the object to use.
     * @param validationSet The name of the validation set to use.
     * @param object the object to process.
     * @param messages the resulting error messages.
     * @throws MappingNotFoundException
     */
    private static void getObjectMapping(final ValidationMapping vmapping, final String optkey,
        final String validationSet, final Object object, final List<Message> messages)
        throws MappingNotFoundException
    {
        ObjectMapping omapping = null;

        // With no optkey the object's fully-qualified class name is the mapping key.
        if (StringUtility.isEmpty(optkey))
        {
            omapping = vmapping.getMapping(object.getClass().getName());
        }
        else
        {
            omapping = vmapping.getMapping(optkey);
        }

        if (omapping == null)
        {
            (LOG).warn(Validator.class, new StringBuilder("Could not find object mapping for ")
                .append(
                    (StringUtility.isEmpty(optkey)
                        ? new StringBuilder("object '").append(object.getClass().getName()).toString()
                        : new StringBuilder("optkey: ").append(optkey).toString())).append("'")
                .toString());
        }
        else
        {
            getDefinitions(omapping, vmapping, validationSet, object, messages);
        }
    }

    /**
     * <p>
     * Helper method to get the validation definitions for the object being processed.
     * </p>
     * 
     * @param omapping The ObjectMapping to retrieve the validation definitions from.
     * @param vmapping The ValidationMapping to retrieve the validation rules from.
     * @param validationSet The name of the validation set to use.
     * @param object The object to process.
     * @param messages the resulting error messages.
     */
    private static void getDefinitions(final ObjectMapping omapping,
        final ValidationMapping vmapping, final String validationSet, final Object object,
        final List<Message> messages)
    {
        List<ValidationDefinition> definitions = null;

        if (StringUtility.isEmpty(validationSet))
        {
            definitions = omapping.getDefinitions();
        }
        else
        {
            definitions = omapping.getDefinitions(validationSet);
        }

        if (definitions != null)
        {
            (LOG).info(Validator.class, "Run the validation rules....");
            // Top-level definitions run with no parent, so each uses its own property.
            processDefinitions(object, vmapping, definitions, messages, null);
        }
    }

    /**
     * <p>
     * This method will process the List of ValidationDefinition objects from the specified
     * ObjectMapping with the specified object.
     * </p>
     * 
     * @param object The object to validate.
     * @param mapping The ValidationMapping containing the ObjectMapping.
     * @param definitions The List of ValidationDefinition objects to process.
     * @param messages the list to populate with error messages.
     * @param parent The ValidationDefinition of the parent.
     */
    protected static void processDefinitions(final Object object, final ValidationMapping mapping,
        final List<ValidationDefinition> definitions, final List<Message> messages,
        final ValidationDefinition parent)
    {
        for (ValidationDefinition definition : definitions)
        {
            String property = null;

            // Dependencies are evaluated against the parent's property value, passed on as
            // parentPropValue to the PARENT_EQUAL and PARENT_NOT_EQUAL checks.
            if (parent == null)
            {
                property = definition.getProperty();
            }
            else
            {
                property = parent.getProperty();
            }

            String value = getValue(object, property);
            executeDefinition(object, mapping, definition, messages, property, value);
        }
    }

    /**
     * <p>
     * This method will execute the specified ValidationDefinition object to check validity of the
     * current state of the object.
     * </p>
     * 
     * @param object The object to validate.
     * @param mapping The ValidationMapping containing the ObjectMapping.
     * @param definition The ValidationDefinition to execute.
     * @param messages the list to populate with error messages.
     * @param parentPropName The property name of the parent of the definition.
     * @param parentPropValue The value of the property of the parent of the definition.
     * @see ValidationDefinition
     */
    private static void executeDefinition(final Object object, final ValidationMapping mapping,
        final ValidationDefinition definition, final List<Message> messages,
        final String parentPropName, final String parentPropValue)
    {
        try
        {
            // A definition with no property inherits the parent's property name.
            String property = getProperty(definition, parentPropName);
            String value = getValue(object, property);
            Message message = new Message(definition.getMessage(), definition.getParameters());
            boolean proceed =
                getProceed(value, definition.getRuleName(), parentPropValue, mapping, messages,
                    message);

            if (proceed)
            {
                List<ValidationDefinition> dependencies = definition.getDependencies();
                // Dependencies run only when this definition passed, or for IF_THIS_EMPTY and
                // IF_THIS_NOT_EMPTY when their condition held.
                processDefinitions(object, mapping, dependencies, messages, definition);
            }
        }
        catch (RuleNotFoundException rnfe)
        {
            (LOG).error(Validator.class, new StringBuilder("This Rule [").append(
                definition.getRuleName()).append("] does not exist in the rules mappings").toString(),
                rnfe);
        }
    }

    /**
     * <p>
     * Helper method to get the proceed flag value based on the validation results.
     * </p>
     * 
     * @param value The property value to validate.
     * @param ruleName The name of the validation rule to use.
     * @param parentPropValue The value of the property of the parent of the definition.
     * @param mapping The ValidationMapping containing the ObjectMapping.
     * @param messages the list to populate with error messages.
     * @param message The message to populate with error messages.
     * @return <code>boolean</code> The validation result if we should proceed or not.
     * @throws RuleNotFoundException
     */
    private static boolean getProceed(final String value, final String ruleName,
        final String parentPropValue, final ValidationMapping mapping,
        final List<Message> messages, final Message message)
        throws RuleNotFoundException
    {
        boolean proceed = true;

        // IF_THIS_EMPTY and IF_THIS_NOT_EMPTY only gate the dependencies and never add a message.
        if (ruleName.equals(IF_THIS_EMPTY))
        {
            proceed = StringUtility.isEmpty(value);
        }
        else if (ruleName.equals(IF_THIS_NOT_EMPTY))
        {
            proceed = !StringUtility.isEmpty(value);
        }
        else if (ruleName.equals(PARENT_EQUAL))
        {
            // A null value equals only a null parent value.
            if (!(Objects.equals(value, parentPropValue)))
            {
                proceed = false;
                messages.add(message);
            }
        }
        else if (ruleName.equals(PARENT_NOT_EQUAL))
        {
            if (Objects.equals(value, parentPropValue))
            {
                proceed = false;
                messages.add(message);
            }
        }
        else
        {
            // Any other rule name is looked up in the rules map; an unknown name is logged by
            // executeDefinition and its dependencies are skipped.
            AbstractValidation validation = mapping.getRule(ruleName);

            // A failed rule adds the message and stops the dependencies beneath it.
            if (!(validation.isValid(value)))
            {
                proceed = false;
                messages.add(message);
            }
        }

        return proceed;
    }

    /**
     * <p>
     * Helper method to get the property name to use for validation based on the validation
     * definition.
     * </p>
     * 
     * @param definition The validation definition to process.
     * @param parentPropName The property name of the parent of the definition.
     * @return <code>String</code> The parentPropName if the specified definition has no property
     *         name, otherwise, the property name associated with the definition.
     */
    private static String getProperty(final ValidationDefinition definition,
        final String parentPropName)
    {
        if (StringUtility.isEmpty(definition.getProperty()))
        {
            return parentPropName;
        }

        return definition.getProperty();
    }

    /**
     * <p>
     * This method will retrieve the value of the property of an object using reflection.
     * </p>
     * <p>
     * If the object is a Struts <code>DynaActionForm</code>, the value is read from its property
     * map; otherwise the value of the object property is retrieved through
     * <code>ObjectUtility.getMethodValue</code>.
     * </p>
     * 
     * @param object The object to read the property from.
     * @param property The property name
     * @return the String representation of the property value of the specified object
     */
    private static String getValue(final Object object, final String property)
    {
        Class clazz = object.getClass();
        String value = null;

        try
        {
            // The class hierarchy is walked so subclasses of Struts DynaActionForm are read from
            // their property map.
            while (clazz != null)
            {
                if (clazz.getName().equals("org.apache.struts.action.DynaActionForm"))
                {
                    Map<String, String> map = (Map<String, String>)ObjectUtility.getMethodValue(
                        object, "map");
                    value = map.get(property);

                    break;
                }

                clazz = clazz.getSuperclass();
            }

            // clazz is null only when the walk finished without finding DynaActionForm, since a
            // match breaks out with clazz still set.
            if (clazz == null)
            {
                // The property value must be a String or the cast throws ClassCastException, which
                // is not caught here.
                value = (String)ObjectUtility.getMethodValue(object, property);
            }

            return value;
        }
        catch (ObjectException oe)
        {
            (LOG).error(Validator.class, new StringBuilder("Error getting value for Property [")
                .append(property)
                .append("]")
                .toString(), oe);
        }

        // On ObjectException the error is logged and the value is returned, which may be null.
        return value;
    }
}
