package zen.business.interfaces;

import java.io.Serializable;

/**
 * An implementation of IBusinessObject provides the abstract business representation of a given entity. This is a
 * "marker" interface (having no constants or methods), acting as identifier for the type.
 * 
 * @see zen.business.interfaces.IDataObject
 */
public interface IBusinessObject extends Serializable {}
