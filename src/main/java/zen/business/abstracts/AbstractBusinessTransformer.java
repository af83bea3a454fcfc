package zen.business.abstracts;

/**
 * Base type of the transformer that an AbstractCollectionSynchronizer holds.
 */
public abstract class AbstractBusinessTransformer {

}
