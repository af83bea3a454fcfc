package zen.common;

import zen.logging.interfaces.ILogging;

/**
 * Base for adapters; it only exists to give subclasses the shared LOG from ILogging.
 */
public abstract class AbstractAdapter implements ILogging
{
	/**
	 * Default Constructor. This is provided to subclasses, but the
	 * AbstractAdapter cannot be instantiated on it's own.
	 */
	protected AbstractAdapter() {}

	
}
