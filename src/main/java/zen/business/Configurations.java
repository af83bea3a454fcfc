/*
 * Holds the package names listed in zen.xml for conventions and for services. load reads the
 * conventions and services children of the given node and appends the value of each package child
 * to the matching list. It logs a warning when a present tag yields no packages. An absent tag is
 * only logged at debug level and leaves its list empty.
 */
package zen.business;

import java.util.ArrayList;
import java.util.List;

import zen.configuration.IConfigurations;
import zen.logging.interfaces.ILogging;
import zen.xml.XmlNode;

public class Configurations implements IConfigurations, ILogging {
	
	private static final long serialVersionUID = -4243702089297511792L;
	
	/**
	 * Both lists start empty and are only appended to, so calling load twice repeats every
	 * package.
	 */
	private final transient List<String> conventions = new ArrayList<String>();
	private final transient List<String> services = new ArrayList<String>();
	
	@Override
	public void load(XmlNode parent) {
		getConventions(parent);
		getServices(parent);
	}
	
	private void getConventions(XmlNode parent) {
		XmlNode child = parent.getChild(BusinessConstants.TAG_CONVENTIONS);
		if (child == null) {
			LOG.debug(getClass(), "zen.xml contains no conventions tag.");
		} else {
			getPackages(conventions, child);
			validate(conventions, BusinessConstants.TAG_CONVENTIONS);
		}
	}
	
	//TODO: this method is redundant to the one above it.  Probably need to put in "utilities" class...
	private void getServices(XmlNode parent) {
		XmlNode child = parent.getChild(BusinessConstants.TAG_SERVICES);
		if (child == null) {
			LOG.debug(getClass(), "zen.xml contains no services tag.");
		} else {
			getPackages(services, child);
			validate(services, BusinessConstants.TAG_SERVICES);
		}
	}
	
	private void validate(List<String> list, String tag) {
		if (list == null || list.isEmpty()) {
			LOG.warn(getClass(), "zen.xml has a <" + tag + "> tag with no valid <" + BusinessConstants.TAG_PACKAGE + "> tags.");
		}
	}
	
	private void getPackages(List<String> list, XmlNode child) {
		List<XmlNode> packages = child.getChildren(BusinessConstants.TAG_PACKAGE);
		// A missing or empty set of package children adds nothing, which the following validate
		// call then reports.
		if (packages == null || packages.isEmpty()) {
			return;
		}
		for (XmlNode grandchild : packages) {
			list.add(grandchild.getValue());
		}
	}
	
	public List<String> getConventions() {
		return conventions;
	}
	
	public List<String> getServices() {
		return services;
	}
}
