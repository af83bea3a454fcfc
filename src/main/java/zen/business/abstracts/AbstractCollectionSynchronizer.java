/*
 * Makes a set of data objects match a list of business objects by ID. synchronize first calls set
 * on each data object whose ID matches a business object. It adds an object built by
 * getTransformation for each business object with no match. It then removes every data object
 * whose ID matches no business object and returns the removed ones. Subclasses supply ID
 * extraction, construction and the field copy.
 */
package zen.business.abstracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import zen.business.interfaces.IBusinessObject;
import zen.business.interfaces.IDataObject;
import zen.logging.interfaces.ILogging;

public abstract class AbstractCollectionSynchronizer implements ILogging {

	protected AbstractBusinessTransformer transformer;
		
	/**
	 * IDs from both sides are compared with equals on the data ID, so a null data ID makes the
	 * comparison throw and ends the current pass.
	 */
	protected abstract String getBusinessObjectID(IBusinessObject businessObject);
	
	protected abstract String getDataObjectID(IDataObject dataObject);
	
	protected abstract IDataObject getTransformation(IBusinessObject businessObject, IDataObject parent);
	
	protected abstract void set(IDataObject dataObject, IBusinessObject businessObject) ;
	
	/**
	 * @param children
	 * @param businessChildren
	 * @return A list of the IDataObjects removed from children.
	 */
	public List<IDataObject> synchronize(Set<IDataObject> children, List<IBusinessObject> businessChildren, IDataObject dataObject) {
		// Example: children with IDs 1 and 2 and business IDs 2 and 3 give set on 2, a new child
		// for 3, and 1 removed and returned. A null children set returns an empty list, and a null
		// business list changes nothing.
		List<IDataObject> deleted = new ArrayList<IDataObject>(0);
		
		try {
			if (children != null) {
				//Update/Add
				saveupdate(children, businessChildren, dataObject);
				
				//Delete			
				deleted.addAll(remove(children, businessChildren));
			}
		} catch (Exception ex) {
			LOG.error(getClass(), "synchronize: " + ex.toString(), ex);
		}
		
		return deleted;
	}
	
	private void saveupdate(final Set<IDataObject> children, final List<IBusinessObject> businessChildren, final IDataObject dataObject) {
		// Each pass has its own catch, so an exception part way through keeps earlier updates and
		// additions, and the removal pass still runs.
		try {
			if (children == null || businessChildren == null) {
				return;
			}
			
			boolean isNew;
			IDataObject newDataObject;
			
			for (IBusinessObject businessObject : businessChildren) {
				isNew = true;
				
				for (IDataObject child : children) {
					if (getDataObjectID(child).equals(getBusinessObjectID(businessObject))) {
						set(child, businessObject);
				
						isNew = false;
						break;
					}
				}
				
				//ADD
				if (isNew) {
					newDataObject = getTransformation(businessObject, dataObject);
					
					synchronized (children) {
						children.add(newDataObject);
					}
					
					LOG.debug(getClass(), "#### Adding new IDataObject ["+newDataObject.getClass().getName() + "] ID ["+getDataObjectID(newDataObject)+"]");
				}
			}
		} catch (Exception ex) {
			LOG.error(getClass(), "add: "+ex.toString(), ex);
		}
	}
	
	private List<IDataObject> remove(final Set<IDataObject> children, final List<IBusinessObject> businessChildren) {
		List<IDataObject> deleted = new ArrayList<IDataObject>(0);
		
		try {
			if (children == null || businessChildren == null) {
				return deleted;
			}

			boolean notFound;
			
			// iterate over a copy so that removing from children does not break the iteration
			for (IDataObject child : new ArrayList<IDataObject>(children)) {
				notFound = true;
				for (IBusinessObject businessObject : businessChildren) {
					if (getDataObjectID(child).equals(getBusinessObjectID(businessObject))) {
						notFound = false;
				
						break;
					}
				}
				
				//DELETE
				if (notFound) {
					deleted.add(child);
					synchronized (children) {
						children.remove(child);
					}
					LOG.debug(getClass(), "#### Removing new IDataObject ["+child.getClass().getName() + "] ID ["+getDataObjectID(child)+"]");
				}
			}
		} catch (Exception ex) {
			LOG.error(getClass(), "remove: "+ex.toString(), ex);
		}
		
		return deleted;
	}
}
