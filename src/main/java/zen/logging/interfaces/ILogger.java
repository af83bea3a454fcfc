package zen.logging.interfaces;

import java.io.Serializable;

/**
 * Logger interface implemented by the logging implementations.
 */
public interface ILogger extends Serializable
{
	/** Un-checked warnings */
	static final String UNCHECKED = "unchecked";
	
	/** 
	 * Initialize the Logger. If this function is not called then the logger may not
	 * work in some scenarios.
	 */
	@SuppressWarnings({UNCHECKED})
	public void initialize();
	
	/**
	 * Log method for 'trace' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void trace(final Class clazz, final String message);
	
	/**
	 * Log method for 'trace' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void trace(final Class clazz, final String message, final Throwable throwable);
	
	/**
	 * Log method for 'info' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void info(final Class clazz, final String message);

	/**
	 * Log method for 'info' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void info(final Class clazz, final String message, final Throwable throwable);

	/**
	 * Log method for 'debug' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void debug(final Class clazz, final String message);

	/**
	 * Log method for 'debug' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void debug(final Class clazz, final String message, final Throwable throwable);

	/**
	 * Log method for 'warn' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void warn(final Class clazz, final String message);

	/**
	 * Log method for 'warn' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void warn(final Class clazz, final String message, final Throwable throwable);

	/**
	 * Log method for 'error' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void error(final Class clazz, final String message);

	/**
	 * Log method for 'error' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void error(final Class clazz, final String message, final Throwable throwable);

	/**
	 * Log method for 'fatal' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 */
	@SuppressWarnings({UNCHECKED})
	public void fatal(final Class clazz, final String message);

	/**
	 * Log method for 'fatal' messages.
	 * 
	 * @param clazz Class reference of the caller method
	 * @param message Message to be displayed in the caller method
	 * @param throwable Exception that occured
	 */
	@SuppressWarnings({UNCHECKED})
	public void fatal(final Class clazz, final String message, final Throwable throwable);
}
