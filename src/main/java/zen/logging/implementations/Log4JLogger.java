package zen.logging.implementations;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import zen.logging.interfaces.ILogger;

/**
 * This class is a wrapper for Log4j logger.
 */
public class Log4JLogger implements ILogger
{
	/**
	 * Kept because ILogger extends Serializable; the class holds no state, so any instance logs
	 * the same way after deserialization.
	 */
	private static final long serialVersionUID = 1517523171484009504L;

	/* (non-Javadoc)
	 * @see ILogger#initialize()
	 */	
	public void initialize()
	{
		// Sets up the root logger with a console appender and a simple layout; each call to this
		// method adds another appender, so calling it twice prints every message twice.
		BasicConfigurator.configure();
	}
		
	/* (non-Javadoc)
	 * @see ILogger#trace(java.lang.Class, java.lang.String)
	 */
	public void trace(final Class clazz, final String message)
	{
		// Log4j 1.x has no level below debug here, so trace messages are logged at debug and
		// cannot be told apart from debug output by level.
		Logger.getLogger(clazz).debug(message);
	}
	
	/* (non-Javadoc)
	 * @see ILogger#trace(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void trace(final Class clazz, final String message, final Throwable throwable)
	{
		// The throwable is handed to Log4j, which prints its stack trace under the message through
		// the configured appenders.
		Logger.getLogger(clazz).debug(message, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#info(java.lang.Class, java.lang.String)
	 */
	public void info(final Class clazz, final String message)
	{
		Logger.getLogger(clazz).info(message);
	}

	/* (non-Javadoc)
	 * @see ILogger#info(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void info(final Class clazz, final String message, final Throwable throwable)
	{
		Logger.getLogger(clazz).info(message, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#debug(java.lang.Class, java.lang.String)
	 */
	public void debug(final Class clazz, final String message)
	{
		Logger.getLogger(clazz).debug(message);
	}

	/* (non-Javadoc)
	 * @see ILogger#debug(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void debug(final Class clazz, final String message, final Throwable throwable)
	{
		Logger.getLogger(clazz).debug(message, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#warn(java.lang.Class, java.lang.String)
	 */
	public void warn(final Class clazz, final String message)
	{
		Logger.getLogger(clazz).warn(message);
	}

	/* (non-Javadoc)
	 * @see ILogger#warn(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void warn(final Class clazz, final String message, final Throwable throwable)
	{
		Logger.getLogger(clazz).warn(message, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#error(java.lang.Class, java.lang.String)
	 */
	public void error(final Class clazz, final String message)
	{
		Logger.getLogger(clazz).error(message);
	}

	/* (non-Javadoc)
	 * @see ILogger#error(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void error(final Class clazz, final String message, final Throwable throwable)
	{
		Logger.getLogger(clazz).error(message, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#fatal(java.lang.Class, java.lang.String)
	 */
	public void fatal(final Class clazz, final String message)
	{
		Logger.getLogger(clazz).fatal(message);
	}

	/* (non-Javadoc)
	 * @see ILogger#fatal(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void fatal(final Class clazz, final String message, final Throwable throwable)
	{
		Logger.getLogger(clazz).fatal(message, throwable);
	}
}
