package zen.scm.implementations.svn;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractCheckoutCommand;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;

/**
 * <p>
 * Implementation for Subversion checkout commands.
 * </p>
 */
public class SVNCheckoutCommand extends AbstractCheckoutCommand {

	/** Static command text */
	private static final String CHECKOUT = "co";

	/** Static command text */
	private static final String REVISION = "-r";

	/**
	 * <p>
	 * Constructs a checkout command, taking a Profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public SVNCheckoutCommand(ProfileObject profile) {
		super(profile);
	}

	/**
	 * <p>
	 * Checks out a working copy from a repository to the specified local path.
	 * </p>
	 * 
	 * @param urlPath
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
	public Feedback checkout(String urlPath, String localPath)
			throws CommandException {
		// The remote path must come before the local target, for example "co <url> wc".
		StringBuffer command = new StringBuffer();
		command.append(CHECKOUT);
		command.append(" ");
		command.append(urlPath);
		command.append(" ");
		command.append(localPath);

		// The Feedback is returned as it is and an error does not throw here, so callers must test
		// isError().
		return SvnUtility.runSvnCommand(this.getProfile(), command.toString());
	}

	/**
	 * <p>
	 * Checks out a working copy from a repository to the specified local path.
	 * </p>
	 * 
	 * @param urlPath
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
	public Feedback checkout(String urlPath, String localPath, Long revision)
			throws CommandException {
		StringBuffer command = new StringBuffer();
		// Revision 7 gives "co -r 7 <url> wc", with the option placed ahead of both paths.
		command.append(CHECKOUT);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		// Calling toString() means a null revision throws NullPointerException before anything
		// runs.
		command.append(revision.toString());
		command.append(" ");
		command.append(urlPath);
		command.append(" ");
		command.append(localPath);

		return SvnUtility.runSvnCommand(this.getProfile(), command.toString());
	}

}
