package zen.business;

import zen.business.abstracts.AbstractBusinessService;
import zen.business.interfaces.IBusinessConvention;
import zen.classpath.ClasspathUtility;
import zen.logging.interfaces.ILogging;

/**
 * Base convention; the request and response conventions extend it and override validate.
 */
public class ServiceConvention implements IBusinessConvention, ILogging {
	
	/*
	 * Checks the service naming convention and, through reflection, that the service class exists and
	 * extends AbstractBusinessService.  Every problem is added as a message to the memento.
	 */
	@Override
	public void validate(ConventionMemento memento) {
		// A wrong suffix is recorded but the class check still runs, so one service can report
		// both problems.
		try {
			if (!memento.getServiceName().endsWith(BusinessConstants.SERVICE)) {
				memento.addMessage(memento.getServiceName() + " should end with " + BusinessConstants.SERVICE);
			}
			
			// Passing false to forName loads the class without running its static initializers.
			Class<?> classImpl = Class.forName(memento.getServiceName(), false, Thread.currentThread().getContextClassLoader());
			
			if (!ClasspathUtility.hasParentClass(classImpl, AbstractBusinessService.class)) {
				memento.addMessage(memento.getServiceName() + " does not implement " + AbstractBusinessService.class.getName());
			}
		} catch (Exception ex) {
			memento.addMessage(memento.getServiceName() + " could not be instantiated:\n\t" + ex.toString());
		}
	}
}
