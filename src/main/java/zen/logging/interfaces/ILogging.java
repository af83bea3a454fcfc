package zen.logging.interfaces;

import zen.logging.LoggerFactory;

/**
 * Interface that provides LOG methods to enable logging in Java Objects 
 */
public interface ILogging
{
	/** Logger */
	final ILogger LOG = LoggerFactory.getInstance().getLogger();
}
