package zen.business.interfaces;

import java.io.Serializable;

/**
 * An implementation of IDataObject provides the abstract data representation of a given entity. This is a "marker"
 * interface (having no constants or methods), acting as identifier for the type.
 * 
 * @see zen.business.interfaces.IBusinessObject
 */
public interface IDataObject extends Serializable {}
