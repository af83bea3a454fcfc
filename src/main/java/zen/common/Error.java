package zen.common;

import java.util.List;

/**
 * The Error Object extends the Message Object and wraps a Throwable instance,
 * adding additional data for transport.
 * 
 * 
 */
public class Error extends Message
{
	/**
	 * Changing this id makes previously serialized Error objects unreadable.
	 */
	private static final long serialVersionUID = 9176350249856949448L;

	// Default error values
	private Throwable throwable;


	/**
	 * Default Error Constructor.
	 */
	public Error() { }
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 */
	public Error(final String key) {
		super(key);
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param param0
	 *            an alphanumeric parameter
	 */
	public Error(final String key, final String param0) {
		super(key, param0);
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            an array of parameters
	 */
	public Error(final String key, final String[] params) {
		super(key, params);
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            a <b>String</b> list of parameters
	 */
	public Error(final String key, final List<String> params) {
		super(key, params);
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param throwable
	 *            a Throwable wrapped by this object
	 */
	public Error(final Throwable throwable) {
		// No key is set here, so only the throwable carries the error's meaning.
		this.throwable = throwable;
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param throwable
	 *            a Throwable wrapped by this object
	 */
	public Error(final String key, final Throwable throwable) {
		// The key goes to Message first; the throwable is then kept alongside it, never converted
		// into parameters.
		super(key);
		this.throwable = throwable;
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param param0
	 *            an alphanumeric parameter
	 * @param throwable
	 *            a Throwable wrapped by this object
	 */
	public Error(final String key, final String param0,
			final Throwable throwable) {
		super(key, param0);
		this.throwable = throwable;
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            an array of parameters
	 * @param throwable
	 *            a Throwable wrapped by this object
	 */
	public Error(final String key, final String[] params,
			final Throwable throwable) {
		super(key, params);
		this.throwable = throwable;
	}
	

	/**
	 * Error Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            a <b>String</b> list of parameters
	 * @param throwable
	 *            a Throwable wrapped by this object
	 */
	public Error(final String key, final List<String> params,
			final Throwable throwable) {
		super(key, params);
		this.throwable = throwable;
	}
	

	/**
	 * This method returns the <b>Throwable</b> held by this Error Object.
	 * 
	 * @return the <b>Throwable</b> held by this Error object
	 */
	public Throwable getThrowable() {
		// Null when the Error was built from a key alone.
		return throwable;
	}
	

	/**
	 * This method sets the <b>Throwable</b> held by this Error Object.
	 * 
	 * @param throwable
	 *            the <b>Throwable</b> held by this Error object
	 */
	public void setThrowable(final Throwable throwable) {
		// Replaces any throwable given at construction; null is accepted.
		this.throwable = throwable;
	}
	
	
}
