package zen.business.interfaces;

import zen.business.ConventionMemento;

/**
 * Any class implementing the IBusinessConvention type defines a validation rule between two BusinessObject objects.
 * 
 * @see zen.business.BusinessObject
 */
public interface IBusinessConvention
{
	/**
	 * Validates the two BusinessObject objects against the defined rule.
	 * 
	 * @param source contains the past version of the BusinessObject objects.
	 */
	public void validate(ConventionMemento source);
}
