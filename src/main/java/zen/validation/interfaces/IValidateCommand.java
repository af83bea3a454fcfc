package zen.validation.interfaces;

import java.util.List;

import zen.common.Message;

/**
 * Interface to validate a command or request.
 * 
 */
public interface IValidateCommand
{
	
	/**
	 * Validates that the object can be used as a command object.
	 * @param request The request object to validate.
	 */
	List<Message> execute(Object request);
	
	/**
	 * Returns the name of the application in which this validation applies.
	 * @return String
	 */
	String getApp();
	
	/**
	 * Returns the option key of the validation that uniquely identifies it.
	 * @return String
	 */
	String getOptionKey();
	
	/**
	 * Returns the name of the validation set to which this validation applies.
	 * @return String
	 */
	String getValidationSet();
	
}
