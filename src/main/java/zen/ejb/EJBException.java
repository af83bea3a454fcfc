package zen.ejb;

/**
 * The EJBException is the checked exception for EJB related problems.
 * 
 */
public class EJBException extends Exception {
	// Serial Version UID
	private static final long serialVersionUID = -1390506259006357888L;


	/**
	 * EJB Exception.
	 */
	public EJBException() {}
		
	/**
	 * EJB Exception.
	 * 
	 * @param message
	 *            The exception message
	 */
	public EJBException(String message) {
		// Checked, so callers must handle or declare EJB failures.
		super(message);
	}

	/**
	 * EJB Exception.
	 * 
	 * @param cause
	 *            The exception cause
	 */
	public EJBException(Throwable cause) { 
		// Message defaults to the cause's toString.
		super(cause); 
	}

	/**
	 * EJB Exception.
	 * 
	 * @param message
	 *            The exception message
	 * @param cause
	 *            The exception cause
	 */
	public EJBException(String message, Throwable cause) {
		super(message, cause);
	}

}
