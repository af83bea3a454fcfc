/*
 * Convention that loads the response class named by the memento, without initializing it, and adds
 * a message if that class does not extend AbstractBusinessResponse.
 */
package zen.business;

import zen.business.abstracts.AbstractBusinessResponse;
import zen.classpath.ClasspathUtility;

public class ResponseConvention extends ServiceConvention {

	@Override
	public void validate(ConventionMemento memento) {
		try {
			Class<?> classImpl = Class.forName(memento.getResponseName(), false, Thread.currentThread().getContextClassLoader());
			
			if (!ClasspathUtility.hasParentClass(classImpl, AbstractBusinessResponse.class)) {
				memento.addMessage("Response does not inherit from " + AbstractBusinessResponse.class.getName());
			}
		} catch (Exception ex) {
			// Any failure to load the class, such as ClassNotFoundException, becomes a memento
			// message instead of being thrown.
			memento.addMessage(memento.getServiceName() + " does not have a corresponding response object whose name ends with " + BusinessConstants.RESPONSE + ": \n\t" + ex.toString());
		}
	}
}
