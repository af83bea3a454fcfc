package zen.validation.interfaces;

/**
 * This interface defines a contract for validating text files.
 *
 */
public interface IValidation
{
	
	/**
	 * Determines if the passed string is valid or not.
	 * @param value The string to validate.
	 * @return True if no validation violations were found. False otherwise.
	 */
	boolean isValid(final String value);

}
