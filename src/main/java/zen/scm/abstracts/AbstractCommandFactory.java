package zen.scm.abstracts;

import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Superclass defining the contract for all Command Factories.
 * </p>
 */

public abstract class AbstractCommandFactory {

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for the "cat" ( content
	 * retrieval ).
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractCatCommand getContentCommand(ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for differences.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractDiffCommand getDifferenceCommand(
			ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for listing.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractListCommand getListCommand(ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for retrieving locks.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractLockCommand getLockCommand(ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for retrieving log
	 * messages / information.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractLogCommand getLogCommand(ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for retrieving
	 * information.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractInfoCommand getInfoCommand(ProfileObject profile);

	/**
	 * <p>
	 * Returns the appropriate AbstractCommand subclass for checking out.
	 * </p>
	 * 
	 * @param profile The profile to use
	 * 
	 * @return The AbstractCommand subclass
	 */
	public abstract AbstractCheckoutCommand getCheckoutCommand(
			ProfileObject profile);

}
