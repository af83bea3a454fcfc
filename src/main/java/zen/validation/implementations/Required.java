package zen.validation.implementations;

import zen.string.StringUtility;
import zen.validation.abstracts.AbstractValidation;

/**
 * File Validation Rule that validates that a file has text and is not blank.
 * 
 */
public class Required extends AbstractValidation
{
	
	/**
	 * Implementation of the required fields validation.
	 */
	public boolean isValid(final String value)
	{
		// The result depends only on StringUtility.isEmpty, so whatever that method treats as
		// empty fails this rule.
		return (!StringUtility.isEmpty(value));
	}
	
}
