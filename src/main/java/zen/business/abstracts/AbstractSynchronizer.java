/*
 * Contract for synchronizing a data object from a business object, returning a list of data
 * objects.
 */
package zen.business.abstracts;

import java.util.List;

import zen.business.interfaces.IBusinessObject;
import zen.business.interfaces.IDataObject;

public abstract class AbstractSynchronizer {

	public abstract List<IDataObject> synchronize(IDataObject entity, IBusinessObject request);

}
