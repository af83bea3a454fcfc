package zen.jndi;

/**
 * The <b>JNDIException</b> exists to make a more formal definition of an
 * exception related to JNDI.
 * 
 */
public class JNDIException extends Exception {
	// Latest Serial Version UID
	private static final long serialVersionUID = 3525641429736647678L;


	/**
	 * JNDI Exception.
	 */
	public JNDIException() {}
		
	/**
	 * JNDI Exception.
	 * 
	 * @param message
	 *            The exception message
	 */
	public JNDIException(String message) {
		// Checked, so JNDI lookup failures must be handled or declared by callers.
		super(message);
	}

	/**
	 * JNDI Exception.
	 * 
	 * @param cause
	 *            The exception cause
	 */
	public JNDIException(Throwable cause) { 
		// Keeps the original naming exception as the cause for logging.
		super(cause); 
	}

	/**
	 * JNDI Exception.
	 * 
	 * @param message
	 *            The exception message
	 * @param cause
	 *            The exception cause
	 */
	public JNDIException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
