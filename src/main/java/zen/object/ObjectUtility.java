package zen.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zen.string.StringUtility;
import zen.utility.Utility;

/**
 * Utility class that contains methods that can be used for Object 
 * creation and for reflection based manipulation of Object properties.
 */
public final class ObjectUtility extends Utility
{
	/** Serial Version UID */
	private static final long serialVersionUID = 8250949864352986524L;
	
	/** GET constant */
	private final static String GET = "get";
	
	/** SET constant */
	private final static String SET = "set";
	
	/** Period constant */
	private static final String PERIOD = ".";
	
	/** Constructor */
	private ObjectUtility()
	{
		// empty constructor
	}
	
	/**
	 * Creates a new Instance of the java class mentioned in the input string.
	 * 
	 * @param instance Java Class whose instance needs to be created
	 */
	public static Object createInstance(final String instance) throws ObjectException
	{
		try
		{
			// Needs a public or otherwise reachable no-argument constructor; any exception thrown
			// by that constructor is not caught by the typed clauses below and falls through to
			// the generic one.
			return Class.forName(instance).newInstance();
		}	
		catch(IllegalAccessException exception)
		{
			throw new ObjectException(new StringBuilder("Class [").append(instance).append("] could not be accessed.")
					.toString(), exception);			
		}
		catch(InstantiationException exception)
		{
			throw new ObjectException(new StringBuilder("Class [").append(instance).append("] could not be instantiated.")
					.toString(), exception);
		}
		catch(ClassNotFoundException exception)
		{
			throw new ObjectException(new StringBuilder("Class [").append(instance).append("] could not be found on the classpath.")
					.toString(), exception);
		}
		catch(final Exception exception)
		{
			// Catches whatever the typed clauses miss, such as a runtime exception from the
			// constructor, so callers only ever see ObjectException.
			throw new ObjectException(new StringBuilder("Exception [").append(exception.toString())
					.append("] occured while trying to create an instance of Class [")
					.append(instance).append("]").toString(), exception);
		}
	}
	
	/** 
	 * Sets the value of the Property mentioned in 'fullPath' on the specified object. 
	 * <p>
	 * <b><i>This function supports operation 'Chaining'. That is, you can set a member variable of form</i></b>
	 * <p>
	 * <code><b>objectRoot.objectLevelOne.objectLevelTwo.objectLevelThree.someProperty</b></code>
	 * 
	 * @param obj Object of which the method needs to be invoked
	 * @param values Objects that need to be passed as parameters to the setter method
	 * @param fullPath Name or dotted path of the property to be set on the java object
	 * 
	 * @throws ObjectException
	 */
	public static void setMethodValue(final Object obj, final Object[] values, final String fullPath) throws ObjectException
	{
		try
		{
			Method method = null;
			final String[] elements = StringUtility.split(fullPath, PERIOD);
			Object object = obj;

			// A path with no period names a property on the object itself; a path with periods is
			// walked one getter per step.
			if(elements.length == 1)
			{
				// The object's own class is searched first, then its super classes, so an
				// overriding setter is invoked once.
				method = getInheritedMethod(object.getClass(), fullPath, false);
				if(method != null)
				{
					method.invoke(object, values);
				}				
			}
			else
			{
				// For methods that have '.' within them. 
				// These are methods that are chained together
				setChildClassMethod(elements, object, values);
			}
		}
		catch(InvocationTargetException exception)
		{
			// obj.getClass() here throws NullPointerException when obj is null, so the null case
			// surfaces as that exception, not as ObjectException.
			throw new ObjectException( 
					new StringBuilder(String.valueOf(fullPath))
						.append(" could not be invoked on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}	
		catch(IllegalAccessException exception)
		{
			throw new ObjectException(
					new StringBuilder(String.valueOf(fullPath))
						.append(" could not be accessed on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}
		catch(final Exception exception)
		{
			throw new ObjectException( 
					new StringBuilder("Some error occured when trying to access/invoke Method [")
						.append(fullPath)
						.append("] on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}
	}
	
	/** 
	 * Sets methods of childrens. <p>
	 * 
	 * @param elements Property names of the chained path
	 * @param object Actual child Object
	 * @param values Values passed to the last setter
	 */
	private static void setChildClassMethod(final String[] elements, final Object object, final Object[] values) 
		throws InvocationTargetException, IllegalAccessException		
	{
		Object thisObject = object;
		
		for(int i=0; i<elements.length; i++)
		{
			final Method method = getInheritedMethod(thisObject.getClass(), elements[i], i < (elements.length-1));
			// Only the last element is treated as the setter; every earlier element is called as a
			// getter with no arguments.
			if(i == (elements.length-1))
			{
				// getInheritedMethod returns null when no method matches, so an unknown last
				// property ends in NullPointerException, which the caller wraps in ObjectException.
				method.invoke(thisObject, values);				
			}
			else
			{
				// A null result leaves no object to look the next element up on, so that lookup
				// ends in NullPointerException, which the caller wraps in ObjectException.
				thisObject = method.invoke(thisObject, null);
			}			
		}
	}
	
	/** 
	 * Returns the value of the Property mentioned in 'fullPath' on the specified object. 
	 * <p>
	 * <b><i>This function supports operation 'Chaining'. That is, you can call a member variable of form</i></b>
	 * <p>
	 * <code><b>objectRoot.objectLevelOne.objectLevelTwo.objectLevelThree.someProperty</b></code>
	 * <p>
	 * <b><i>This is called using 'Java reflection'.
	 * This method can be used to invoke getter methods of objects present inside other objects.
	 * This method can also be used to call private getter properties of classes.
	 * If the property name does not start with "get", "get" is prepended and the first
	 * letter of the property name is upper-cased before the invocation.</i></b>
	 * 
	 * @param obj Object of which the method needs to be invoked
	 * @param fullPath Name or dotted path of the property to be invoked on the java object
	 * 
	 * @return The value of the property returned by the getter method
	 * 
	 * @throws ObjectException
	 */
	public static Object getMethodValue(final Object obj, final String fullPath) throws ObjectException
	{
		try
		{
			Method method = null;		
			final String[] elements = StringUtility.split(fullPath, PERIOD);
			Object object = obj;
			
			// For a plain name the first matching getter found from the object's class upward
			// wins, and null is returned when none is found.
			if(elements.length == 1)
			{
				method = getInheritedMethod(object.getClass(), fullPath, true);
				if(method != null)
				{
					return method.invoke(object, null);
				}
				return null;
			}
			else
			{
				// For methods that have '.' within them.
				// These are methods that are chained together.			
				return getChildClassMethod(elements, object, null);
			}
		}
		catch(InvocationTargetException exception)
		{
			throw new ObjectException( 
					new StringBuilder("Method [")
						.append(fullPath)
						.append("] could not be invoked on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}	
		catch(IllegalAccessException exception)
		{
			throw new ObjectException(
					new StringBuilder("Method [")
						.append(fullPath)
						.append("] could not be accessed on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}
		catch(final Exception exception)
		{
			throw new ObjectException( 
					new StringBuilder("Some error occured when trying to access/invoke Method [")
						.append(fullPath)
						.append("] on Object [")
						.append(obj.getClass().getName())
						.append("]")
						.toString(), exception);
		}	
	}
	
	/** 
	 * Returns value for methods of childrens. <p>
	 * 
	 * @param elements Property names of the chained path
	 * @param object Actual child Object
	 * @param values Values passed to the intermediate getters
	 * 
	 * @return The value of the property returned by the getter method
	 */
	private static Object getChildClassMethod(final String[] elements, final Object object, final Object[] values) 
		throws InvocationTargetException, IllegalAccessException		
	{
		Object thisObject = object;
		
		for(int i=0; i<elements.length; i++)
		{
			final Method method = getInheritedMethod(thisObject.getClass(), elements[i], true);
			if(i == (elements.length-1))
			{
				// The last getter is called with no arguments whatever values holds.
				return method.invoke(thisObject, null);				
			}
			else
			{
				final Object newObject = method.invoke(thisObject, values);
				// A null property has no properties beneath it, so the path's value is null.
				if(newObject == null)
				{
					return null;
				}
				thisObject = newObject; 
			}			
		}
		
		// Reached only when elements is empty, because the last pass of the loop always returns.
		return null;
	}
	
	/**
	 * Formats the property name and returns it. <p>
	 * If the property name already starts with 'get' or 'set' (depending on the input parameter
	 * for this function), or is empty, the same string is returned. Otherwise the prefix is
	 * put in front and the first letter of the property name is upper-cased.
	 *
	 * @param propertyName The current property name
	 * @param isGet Is this to format the property for a 'get' property or a 'set' property
	 *
	 * @return The new formatted property name.
	 */
	private static String formatPropertyName(final String propertyName, final boolean isGet)
	{
		if(isGet)
		{
			// A name already starting with "get" is used as written; "name" becomes "getName",
			// while "getter" stays "getter" because it already starts with "get".
			if(!propertyName.startsWith(ObjectUtility.GET) && !StringUtility.isEmpty(propertyName))
			{
				return new StringBuilder(ObjectUtility.GET)
						.append(propertyName.substring(0,1).toUpperCase())
						.append(propertyName.substring(1)).toString();
			}			
		}
		else
		{
			if(!propertyName.startsWith(ObjectUtility.SET) && !StringUtility.isEmpty(propertyName))
			{
				return new StringBuilder(ObjectUtility.SET)
						.append(propertyName.substring(0,1).toUpperCase())
						.append(propertyName.substring(1)).toString();
			}
		}
		
		// An empty name is returned as it is, so no method matches and getMethod returns null.
		return propertyName;
	}
	
	/**
	 * Finds the declared method for the property in the given class.
	 * <p>
	 * First, the name of the property is formatted, and then the declared method with that
	 * name is looked up and made accessible.
	 * 
	 * @param clazz The class in which the method needs to be determined 
	 * @param propertyName The property name of the method
	 * @param getter Is the required property to be found a 'get' property or a 'set' property 
	 * 
	 * @return The matching method, or null if none is declared
	 */	
	@SuppressWarnings("unchecked")
	private static Method getMethod(final Class clazz, final String propertyName, boolean getter)
	{	
		final String methodName = formatPropertyName(propertyName, getter);
		// Matches on the name only, not on the parameter types, so with overloads the first method
		// in array order is used, and that order is not fixed.
		final Method methods[] = clazz.getDeclaredMethods();
		
		for(int i=0; i<methods.length; i++)
		{
		  if(methods[i].getName().equals(methodName))
		  {
		  	// Makes private and protected methods callable through reflection.
		  	methods[i].setAccessible(true);
		  	return methods[i];
		  }
		}
		
		return null;
	}	
	
	/**
	 * Finds the method for the property in the given class or, when that class declares none,
	 * in the nearest super class that does.
	 * 
	 * @param clazz The class from which the lookup starts
	 * @param propertyName The property name of the method
	 * @param getter Is the required property to be found a 'get' property or a 'set' property 
	 * 
	 * @return The matching method, or null if none is declared
	 */
	private static Method getInheritedMethod(final Class clazz, final String propertyName, boolean getter)
	{
		Method method = null;
		for(Class superClass = clazz; method == null && superClass != null; superClass = superClass.getSuperclass())
		{
			method = getMethod(superClass, propertyName, getter);
		}
		return method;
	}
	
	/**
	 * Checks if the specified parameter is null or not.
	 * 
	 * @param object Input object
	 * 
	 * @return Is the specified object null or not
	 */
	public static boolean isNull(final Object object)
	{
		if(object == null)
		{
			return true;
		}
		
		return false;
	}
}
