package zen.scm.abstracts;

import java.util.List;

import zen.scm.CommandException;
import zen.scm.objects.NodeObject;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Superclass defining the contract for all Subversion "list" commands, allows
 * nodes to be retrieved for a specific resource in a repository.
 * </p>
 */
public abstract class AbstractListCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractListCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. In the SVN implementation the recursive flag
		// adds -R. Each returned node's path is the listed path, then '/', then the entry's name.
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves all nodes, located at the resource on the specified path.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the list is
	 *            retrieved. May be a local path, or a remote url.
	 * @param recursive
	 *            boolean, if true, the list command is executed recursively,
	 *            returning all resources within the target resource
	 * 
	 * @return List of NodeObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<NodeObject> list(String identifier, boolean recursive)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves all nodes located at the resource on the specified path,
	 * located in the specified revision.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the list is
	 *            retrieved. May be a local path, or a remote url.
	 * @param revision
	 *            Long, revision number in which the resource exists
	 * @param recursive
	 *            boolean, if true, the list command is executed recursively,
	 *            returning all resources within the target resource
	 * 
	 * @return List of NodeObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<NodeObject> list(String identifier, Long revision,
			boolean recursive) throws CommandException;

}
