package zen.validation.abstracts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zen.logging.interfaces.ILogging;
import zen.string.StringUtility;
import zen.validation.interfaces.IValidation;

/**
 * Base Validation utility class..
 * 
 */
public abstract class AbstractValidation implements IValidation, ILogging
{
	/** 
	 * Parameters of the validation rule, by name.
	 */
	private final transient Map<String, String> ruleParams = new HashMap<String, String>();

	
	/**
	 * Default Constructor.
	 */
	protected AbstractValidation()
	{
		// Default Constructor. 
	}

	/**
	 * Determines if the passed string is valid or not.
	 * @param value The string to validate.
	 * @return True if no validation violations were found. False otherwise.
	 */
	public abstract boolean isValid(final String value);
	
	/**
	 * Adds a validation parameter to the rule to use when validating the file's text.
	 * @param paramName The name of the parameter.
	 * @param paramValue The value of the parameter.
	 */
	public void addParam(final String paramName, final String paramValue)
	{
		// Entries with an empty name are dropped without notice, so no rule can be keyed by an
		// empty name.
		if (!StringUtility.isEmpty(paramName))
		{
			// A repeated name replaces the earlier value. A null value is stored, and
			// getParamValue then returns null, just as it does for a name that was never added.
			this.ruleParams.put(paramName, paramValue);
		}
	}

	/**
	 * Returns an iterator of the parameter names.
	 * @return Iterator
	 */
	protected Iterator<String> getParamNames()
	{
		// The iteration order is the hash order of the names, not the order in which they were
		// added.
		return this.ruleParams.keySet().iterator();
	}

	/**
	 * Gets the value of a parameter for validation.
	 * @param paramName
	 * @return String the value of the parameter.
	 */
	protected String getParamValue(final String paramName)
	{
		return this.ruleParams.get(paramName);
	}
	
	/**
	 * Validates a text string with a regular expression.
	 * @param regex The regex expression to validate.
	 * @param text The string to validate.
	 */
	protected boolean matches(final String regex, final String text)
	{
		// The pattern is compiled again on every call.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(text);
		// matches() must cover the whole text, not just part of it. A null text throws
		// NullPointerException from Pattern.matcher.
		return matcher.matches();
	}
	
}
