package zen.business;

/**
 * The service and response class names that a request class name maps to.
 */
public class BusinessMapping {

	/**
	 * Both are fully-qualified class names that BusinessController passes to
	 * ObjectUtility.createInstance.
	 */
	private String service;
	private String response;
	
	public String getService() {
		return service;
	}
	
	public void setService(String service) {
		this.service = service;
	}
	
	public String getResponse() {
		return response;
	}
	
	public void setResponse(String response) {
		this.response = response;
	}
}
