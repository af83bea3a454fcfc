package zen.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class holds one validation tag of a definitions file: the property to validate, the name
 * of the rule, the message key and parameters of its failure, and the nested validations that
 * depend on it.
 * </p>
 * 
 * @see MappingUtility
 * @see Validator
 */
public class ValidationDefinition
{
    /** The property to validate. */
    private String property;

    /** The name of the validation rule. */
    private String ruleName;

    /** The message key. */
    private String message;

    /** The message parameters; null when the tag has none. */
    private String[] parameters;

    /** The nested validation definitions. */
    private final List<ValidationDefinition> dependencies = new ArrayList<ValidationDefinition>();

    /**
     * The property name as given in the tag; a dotted path is kept as one string.
     */
    public String getProperty()
    {
        return this.property;
    }

    public void setProperty(final String property)
    {
        this.property = property;
    }

    public String getRuleName()
    {
        return this.ruleName;
    }

    public void setRuleName(final String ruleName)
    {
        this.ruleName = ruleName;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setMessage(final String message)
    {
        this.message = message;
    }

    /**
     * The stored array itself is returned, so a caller's changes to it show in this definition.
     */
    public String[] getParameters()
    {
        return this.parameters;
    }

    public void setParameters(final String[] parameters)
    {
        this.parameters = parameters;
    }

    /**
     * The live list is returned, not a copy; adding to it changes this definition's nested
     * validations.
     */
    public List<ValidationDefinition> getDependencies()
    {
        return this.dependencies;
    }

    /**
     * @param dependency The nested validation definition to append.
     */
    public void addDependency(final ValidationDefinition dependency)
    {
        // Dependencies keep the order they are added in, which is the order of the nested tags.
        this.dependencies.add(dependency);
    }
}
