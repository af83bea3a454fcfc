package zen.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zen.logging.interfaces.ILogging;
import zen.xml.XmlException;

/**
 * <p>
 * This class holds the validation definitions of one mapped object, read once from its
 * definitions resource.
 * </p>
 * 
 * @see ValidationMapping
 * @see MappingUtility
 */
public class ObjectMapping implements ILogging
{
    /** The validation definitions by set; the root-level ones are under the empty set. */
    private final Map<String, ArrayList<ValidationDefinition>> definitions =
        new HashMap<String, ArrayList<ValidationDefinition>>();

    /**
     * <p>
     * Constructs a new instance of ObjectMapping and reads its definitions.
     * </p>
     * 
     * @param object The fully-qualified class name of the mapped object.
     * @param resource The validation definitions resource.
     */
    public ObjectMapping(final String object, final String resource)
    {
        // A resource that cannot be read is logged, not thrown; the object is still built, and an
        // unfilled set then gives null from getDefinitions.
        try
        {
            // The definitions are read once, here, into the map in place; nothing reads the
            // resource again later.
            MappingUtility.getDefinitions(resource, this.definitions);
        }
        catch (XmlException xe)
        {
            (LOG).error(ObjectMapping.class, new StringBuilder("Could not read the definitions [")
                .append(resource).append("] of object [").append(object).append("]").toString(), xe);
        }
    }

    /**
     * @return The root-level validation definitions, or null when there are none.
     */
    public List<ValidationDefinition> getDefinitions()
    {
        return getDefinitions("");
    }

    /**
     * @param set The name of the validation set.
     * @return The validation definitions of the set, or null when the resource lacks it.
     */
    public List<ValidationDefinition> getDefinitions(final String set)
    {
        // Returns the stored list itself, not a copy, so changes to it change this mapping.
        return this.definitions.get(set);
    }
}
