package zen.logging;

import zen.common.AbstractFactory;
import zen.configuration.ConfigurationException;
import zen.configuration.ConfigurationReader;
import zen.logging.interfaces.ILogger;
import zen.object.ObjectException;
import zen.object.ObjectUtility;

/**
 * This singleton LoggerFactory class is responsible for managing and loading
 * <b>ILogger</b> Objects.
 * 
 */
public final class LoggerFactory extends AbstractFactory {
	// Serial Version UID
	private static final long serialVersionUID = -3607976310791559582L;

	// Singleton instance
	private static LoggerFactory instance;

	/**
	 * Transient, so a deserialized factory has no logger.
	 */
	private transient ILogger logger;
	
	// Suppress default constructor for noninstantiability
	/**
	 * Private constructor.
	 */
	private LoggerFactory() {
		// Initialize Logger
		initialize();
	}
	

	/**
	 * This method initializes the Logger.
	 */
	private void initialize() {
		try { 
			// load the configurations 
			Configurations configurations = (Configurations) ConfigurationReader.loadConfigurations(Configurations.class);
			String implementation = configurations.getImplementation();
			logger = (ILogger) ObjectUtility.createInstance(implementation);
			// Initialized before the first log call below.
			logger.initialize();
			logger.info(LoggerFactory.class, new StringBuilder("Loaded ILogger [").append(implementation).append("]").toString());
		}
		
		catch (ConfigurationException e){
			// Errors go to stdout and leave logger null, so getLogger may return null.
			e.printStackTrace(System.out);
		}

		catch (ObjectException e){
			e.printStackTrace(System.out);
		}
	}
	

	/**
	 * This method returns a reference to the LoggerFactory, and creates it if
	 * needed (the singleton principle).
	 * 
	 * @return LoggerFactory
	 */
	public static synchronized LoggerFactory getInstance() {

		// Synchronized, so concurrent first calls build one factory.
		if (instance == null) 
			instance = new LoggerFactory();

		return instance;
	}
	

	/**
	 * This method returns the <b>ILogger</b> loaded from the configuration.
	 * 
	 * @return the configured ILogger implementation
	 */
	public ILogger getLogger() {
		return logger;
	}

	
}
