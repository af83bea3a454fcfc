package zen.logging.implementations;

import java.util.logging.Logger;

import zen.logging.interfaces.ILogger;

/**
 * This class is a Simple Java logging implementation.
 */
public class SimpleLogger implements ILogger
{
	/** Serial Version UID */
	private static final long serialVersionUID = 2987839215215300931L;
	/** Verbose flag */
	private static final transient boolean VERBOSE = true;
	
	/* (non-Javadoc)
	 * @see ILogger#initialize()
	 */
	public void initialize()
	{
		// do nothing
	}
	
	/* (non-Javadoc)
	 * @see ILogger#trace(java.lang.Class, java.lang.String)
	 */
	public void trace(final Class clazz, final String message)
	{
		// java.util.logging looks up the logger by the class name, so the same named logger and
		// its level settings are reused for every call from that class.
		final Logger logger = Logger.getLogger(clazz.getName());
		// Trace is logged at FINE, which the default java.util.logging configuration filters out,
		// so nothing appears unless that level is enabled for this logger.
		logger.fine(new StringBuilder("==TRACE: [").append(clazz.getName()).append("] ")
									               .append(message).toString());
	}
	
	/* (non-Javadoc)
	 * @see ILogger#trace(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void trace(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.fine(new StringBuilder("==TRACE: [").append(clazz.getName()).append("] ")
									               .append(message).toString());
		// The stack trace is logged after the message and always at INFO, so a trace or debug
		// message can be dropped while its stack trace still appears.
		printStackTrace(clazz, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#info(java.lang.Class, java.lang.String)
	 */
	public void info(final Class clazz, final String message)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.info(new StringBuilder("--INFO: [").append(clazz.getName()).append("] ")
								                 .append(message).toString());
	}

	/* (non-Javadoc)
	 * @see ILogger#info(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void info(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.info(new StringBuilder("--INFO: [").append(clazz.getName()).append("] ")
								      .append(message).toString());
		printStackTrace(clazz, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#debug(java.lang.Class, java.lang.String)
	 */
	public void debug(final Class clazz, final String message)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		// Debug shares FINE with trace and is told apart only by the ">>DEBUG" prefix in the text.
		logger.fine(new StringBuilder(">>DEBUG: [").append(clazz.getName()).append("] ")
		              			              .append(message).toString());
	}

	/* (non-Javadoc)
	 * @see ILogger#debug(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void debug(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.fine(new StringBuilder(">>DEBUG: [").append(clazz.getName()).append("] ")
				                      .append(message).toString());
		printStackTrace(clazz, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#warn(java.lang.Class, java.lang.String)
	 */
	public void warn(final Class clazz, final String message)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.warning(new StringBuilder("##WARN: [").append(clazz.getName()).append("] ")
					              		         .append(message).toString());
	}

	/* (non-Javadoc)
	 * @see ILogger#warn(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void warn(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.warning(new StringBuilder("##WARN: [").append(clazz.getName()).append("] ")
			                      			     .append(message).toString());
		printStackTrace(clazz, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#error(java.lang.Class, java.lang.String)
	 */
	public void error(final Class clazz, final String message)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.severe(new StringBuilder("**ERROR: [").append(clazz.getName()).append("] ")
					                  		     .append(message).toString());
	}

	/* (non-Javadoc)
	 * @see ILogger#error(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void error(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.severe(new StringBuilder("**ERROR: [").append(clazz.getName()).append("] ")
			                      			     .append(message).toString());
		printStackTrace(clazz, throwable);
	}

	/* (non-Javadoc)
	 * @see ILogger#fatal(java.lang.Class, java.lang.String)
	 */
	public void fatal(final Class clazz, final String message)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		// Fatal and error both map to SEVERE, so only the "!!FATAL" prefix tells them apart.
		logger.severe(new StringBuilder("!!FATAL: [").append(clazz.getName()).append("] ")
								                  .append(message).toString());
	}

	/* (non-Javadoc)
	 * @see ILogger#fatal(java.lang.Class, java.lang.String, java.lang.Throwable)
	 */
	public void fatal(final Class clazz, final String message, final Throwable throwable)
	{
		final Logger logger = Logger.getLogger(clazz.getName());
		logger.severe(new StringBuilder("!!FATAL: [").append(clazz.getName()).append("] ")
	              			                         .append(message).toString());
		printStackTrace(clazz, throwable);
	}
	
	/** 
	 * Logs each stack trace element of the throwable at info level.
	 *  
	 * @param clazz Class that wants to print the stacktrace
	 * @param throwable Throwable whose stacktrace needs to be printed
	 */
	private void printStackTrace(final Class clazz, final Throwable throwable)
	{
		// Uses the same named logger as the message, so the frames follow it under that logger's
		// handlers.
		final Logger log = Logger.getLogger(clazz.getName());
			
		// The throwable's class and message come first, then its frames, then its cause in the same
		// way; a null throwable throws NullPointerException here.
		log.info(throwable.toString());
		final StackTraceElement[] elements = throwable.getStackTrace();
		for(StackTraceElement element : elements)
		{
			// Each frame is a separate INFO record, so a trace of 40 frames gives 40 log records
			// besides the message record.
			log.info(element.toString());
		}
		if(throwable.getCause() != null)
		{
			printStackTrace(clazz, throwable.getCause());
		}
	}
}
