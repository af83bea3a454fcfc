package zen.scm.abstracts;

import zen.scm.CommandException;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;

/**
 * <p>
 * Superclass defining the contract for all Subversion checkout commands.
 * </p>
 */
public abstract class AbstractCheckoutCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractCheckoutCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. Unlike the other SVN commands, the SVN
		// checkout returns the run's Feedback without testing it, so callers have to check
		// isError() themselves.
		super(profile);
	}

	/**
	 * <p>
	 * Checks out a working copy from a repository to the specified local path.
	 * </p>
	 * 
	 * @param remotePath
	 *            String path, to the remote repository from where the content
	 *            is retrieved
	 * @param localPath
	 *            String path, to the folder in which the working copy is
	 *            created
	 * 
	 * @return Feedback of the checkout
	 * 
	 * @throws CommandException
	 */
	public abstract Feedback checkout(String remotePath, String localPath)
			throws CommandException;

	/**
	 * <p>
	 * Checks out a working copy from a repository to the specified local path.
	 * </p>
	 * 
	 * @param remotePath
	 *            String path, to the remote repository from where the content
	 *            is retrieved
	 * @param localPath
	 *            String path, to the folder in which the working copy is
	 *            created
	 * @param revision
	 *            Long, revision number of the working copy content
	 * 
	 * @return Feedback of the checkout
	 * 
	 * @throws CommandException
	 */
	public abstract Feedback checkout(String remotePath, String localPath,
			Long revision) throws CommandException;

}
