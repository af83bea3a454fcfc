package zen.scm.abstracts;

import zen.scm.CommandException;
import zen.scm.objects.InfoObject;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Superclass defining the contract for all Subversion info commands, allows
 * information to be retrieved for a specific path in a repository.
 * </p>
 */
public abstract class AbstractInfoCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs an Info Command, and takes a Profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractInfoCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. Both info overloads return a single
		// InfoObject. The one-argument form leaves the revision to the implementation, and the
		// other names it explicitly.
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves information from the resource on the specified path, as an
	 * InfoObject.
	 * </p>
	 * 
	 * @param identifier
	 *            String identifier for the resource. May be a local path, or a
	 *            remote url.
	 * 
	 * @return InfoObject containing info for the path
	 * 
	 * @throws CommandException
	 */
	public abstract InfoObject info(String identifier) throws CommandException;

	/**
	 * <p>
	 * Retrieves information, at a specific revision, from the resource on the
	 * specified path, as an InfoObject.
	 * </p>
	 * 
	 * @param identifier
	 *            String identifier for the resource. May be a local path, or a
	 *            remote url.
	 * @param revision
	 *            Long revision number
	 * 
	 * @return InfoObject containing info for the path, at the specified
	 *         revision
	 * 
	 * @throws CommandException
	 */
	public abstract InfoObject info(String identifier, Long revision)
			throws CommandException;

}
