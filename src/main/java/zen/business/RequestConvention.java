/*
 * Convention that loads the request class named by the memento, without initializing it, and adds
 * a message if that class does not extend AbstractBusinessRequest.
 */
package zen.business;

import zen.business.abstracts.AbstractBusinessRequest;
import zen.classpath.ClasspathUtility;

public class RequestConvention extends ServiceConvention {

	@Override
	public void validate(ConventionMemento memento) {
		try {
			Class<?> classImpl = Class.forName(memento.getRequestName(), false, Thread.currentThread().getContextClassLoader());
			
			if (!ClasspathUtility.hasParentClass(classImpl, AbstractBusinessRequest.class)) {
				memento.addMessage("Request does not inherit from " + AbstractBusinessRequest.class.getName());
			}
		} catch (Exception ex) {
			// Any failure to load the class, such as ClassNotFoundException, becomes a memento
			// message instead of being thrown.
			memento.addMessage(memento.getServiceName() + " does not have a corresponding request object whose name ends with " + BusinessConstants.REQUEST + ":\n\t" + ex.toString());
		}
	}
}
