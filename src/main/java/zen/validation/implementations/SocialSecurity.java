package zen.validation.implementations;

import zen.validation.abstracts.AbstractValidation;

/**
 * File Validation Rule that validates a string against the social security number format.
 * 
 */
public class SocialSecurity extends AbstractValidation
{
	
	/** Regex pattern for a SSN. */
	private static final String SSN_REGEX = "^\\d{3}-\\d{2}-\\d{4}$";
	
	/**
	 * Implementation of the social security number validation.
	 * @param value The string to validate.
	 * @return boolean True if the string matches the regex for SSN.
	 * @see zen.validation.interfaces.IValidation#isValid(java.lang.String)
	 */
	public boolean isValid(final String value)
	{
		// For example, "123-45-6789" passes, while "123456789" and "123-45-678" fail. A null text
		// throws rather than returning false.
		return matches(SSN_REGEX, value);
	}
	
}
