/*
 * Builds a map from request class name to the service and response that handle it. The constructor
 * reads Configurations and instantiates every IBusinessConvention class found in the configured
 * convention packages. It then runs each convention against each AbstractBusinessService subclass
 * found in the service packages. A service that passes them all is recorded, and one that fails is
 * logged and left out. getMapping looks requests up in that map.
 */
package zen.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zen.business.abstracts.AbstractBusinessService;
import zen.business.interfaces.IBusinessConvention;
import zen.classpath.ClasspathUtility;
import zen.configuration.ConfigurationReader;
import zen.logging.interfaces.ILogging;
import zen.object.ObjectUtility;

public final class BusinessMappings implements ILogging {

	/**
	 * Created by getInstance on its first call and returned unchanged after that.
	 */
	private static BusinessMappings instance;
	
	/**
	 * Keyed by request class name; a later service whose request name repeats an earlier one
	 * replaces that entry, since HashMap.put overwrites.
	 */
	private final transient Map<String, BusinessMapping> mappings;
	
	@SuppressWarnings("unchecked")
	private BusinessMappings() {
		mappings = new HashMap<String, BusinessMapping>();

		try {
			Configurations configurations = (Configurations)ConfigurationReader.loadConfigurations(Configurations.class);
			
			List<String> interfaceClasses = ClasspathUtility.getInterfaceClasses(IBusinessConvention.class, configurations.getConventions());
			
			List<IBusinessConvention> conventions = new ArrayList<IBusinessConvention>();
			
			if (interfaceClasses == null || interfaceClasses.isEmpty()) {
				LOG.debug(BusinessMappings.class ,"No BusinessConventions found...");
			} else {
				for (String className : interfaceClasses) {
					LOG.debug(BusinessMappings.class, "BusinessConvention: " + className);
					IBusinessConvention convention = (IBusinessConvention) ObjectUtility.createInstance(className);
					conventions.add(convention);
				}
			}
			
			
			List<String> subClasses = ClasspathUtility.getSubClasses(AbstractBusinessService.class, configurations.getServices());
			
			if (subClasses == null || subClasses.isEmpty()) {
				LOG.debug(BusinessMappings.class, "No BusinessServices found...");
        	} else {
        		for (String className : subClasses) {
        			LOG.debug(BusinessMappings.class, "BusinessService: " + className);
        			
        			try {
						validate(className, conventions);
					} catch (BusinessException e) {
                        LOG.error(BusinessMappings.class, e.toString(), e);
					}
        		}
        	}
		} catch (Exception ex) {
            // A failure while loading configuration or scanning the classpath keeps whatever
            // mappings were added so far, and the instance is still created.
            LOG.error(BusinessMappings.class, ex.toString(), ex);
		}
	}
	
	/**
	 * Every convention writes its problems into one shared memento; the service is stored only if
	 * no message was added, so with no conventions at all every service is accepted.
	 */
	private void validate(String serviceName, List<IBusinessConvention> conventions) throws BusinessException {
		ConventionMemento memento = new ConventionMemento(serviceName);
		
		for (IBusinessConvention convention : conventions) {
			convention.validate(memento);
		}
		
		if (memento.getMessages().isEmpty()) {
			BusinessMapping mapping = new BusinessMapping();
			
			mapping.setService(memento.getServiceName());
			mapping.setResponse(memento.getResponseName());
			
			mappings.put(memento.getRequestName(), mapping);
		} else {
			throw new BusinessException(generateMessage(memento.getMessages()));
		}
	}
	
	/**
	 * Puts each message on its own indented line, e.g. [a, b] gives "\n\ta\n\tb"; an empty list
	 * gives an empty string.
	 */
	private String generateMessage(List<String> messages) {
		StringBuffer message = new StringBuffer();
		for (String line : messages) {
			message.append("\n\t");
			message.append(line);
		}
		return message.toString();
	}
	
	public static BusinessMappings getInstance() {
		if (instance == null) {
			instance = new BusinessMappings();
		}
		return instance;
	}
	
    public BusinessMapping getMapping(String requestName) throws BusinessException {
    	if (mappings.containsKey(requestName)) {
    		return mappings.get(requestName);
    	} else {
    		// A request whose service was never found, or whose service failed a convention, ends
    		// here.
    		throw new BusinessException("Mapping does not exist for " + requestName);
    	}
    }
}
