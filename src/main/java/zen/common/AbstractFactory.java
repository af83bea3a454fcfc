package zen.common;

import java.io.Serializable;

import zen.logging.interfaces.ILogging;

/**
 * The AbstractFactory is the serializable base class for Factory objects.
 * 
 */
public abstract class AbstractFactory implements Serializable, ILogging {
	/**
	 * Fixed so serialized factories stay readable across rebuilds of this class.
	 */
	private static final long serialVersionUID = 1719369668957565124L;

	/**
	 * Default Constructor. This is provided to subclasses, but the
	 * AbstractFactory cannot be instantiated on it's own.
	 */
	protected AbstractFactory() {}
	
}
