package zen.business;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the service class name that the conventions check, the request and response names
 * derived from it, and the messages of every broken convention.
 */
public class ConventionMemento {

	private final String serviceName;
	
	/**
	 * Collects every broken convention rather than stopping at the first; it stays empty until
	 * addMessage is called.
	 */
	private final List<String> messages = new ArrayList<String>();
	
	public ConventionMemento(String serviceName) {
		this.serviceName = serviceName;
	}
	
	public String getServiceName() {
		return serviceName;
	}
	
	/**
	 * x.y.HelloService gives x.y.HelloRequest; a name without the Service suffix keeps all of it.
	 */
	public String getRequestName() {
		return getBaseName() + BusinessConstants.REQUEST;
	}
	
	public String getResponseName() {
		return getBaseName() + BusinessConstants.RESPONSE;
	}
	
	private String getBaseName() {
		if (serviceName.endsWith(BusinessConstants.SERVICE)) {
			// Only a match at the very end is cut; a name that is just the suffix leaves an empty
			// base.
			return serviceName.substring(0, serviceName.length() - BusinessConstants.SERVICE.length());
		}
		return serviceName;
	}
	
	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<String> getMessages() {
		return messages;
	}
	
	public void addMessage(String message) {
		messages.add(message);
	}
}
