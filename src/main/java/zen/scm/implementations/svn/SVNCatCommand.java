package zen.scm.implementations.svn;

import java.util.List;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractCatCommand;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;

/**
 * <p>
 * Implementation for Subversion "cat" commands, allows content to be retrieved
 * for a specific resource in a repository.
 * </p>
 */
public class SVNCatCommand extends AbstractCatCommand {

	/** Static command text */
	private static final String CAT_COMMAND = "cat";

	/** Static command text */
	private static final String REVISION = "-r";

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public SVNCatCommand(ProfileObject profile) {
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves content for the specified resource, at revision HEAD.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the content is
	 *            retrieved. May be a local path, or a working copy relative
	 *            path.
	 * 
	 * @return List of String, lines of the content
	 * 
	 * @throws CommandException
	 */
	public List<String> cat(String identifier) throws CommandException {
		// The 20 is only an initial capacity, and the buffer grows as the identifier is appended.
		StringBuffer command = new StringBuffer(20);
		command.append(CAT_COMMAND);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		// With no revision given, content is always read at HEAD instead of at the working copy's
		// own revision.
		command.append(SvnConstants.HEAD);
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(),
				command.toString());

		// An error from the run becomes a CommandException built from getErrorMessage(feedback),
		// so callers receive lines only on success.
		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		return feedback.getInput();
	}

	/**
	 * <p>
	 * Retrieves content for the specified resource, at the specified revision.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the content is
	 *            retrieved. May be a local path, or a working copy relative
	 *            path.
	 * @param revision
	 *            Long, revision number of the source for the content retrieved.
	 * 
	 * @return List of String, lines of the content
	 * 
	 * @throws CommandException
	 */
	public List<String> cat(String identifier, Long revision)
			throws CommandException {
		// Revision 42 and identifier trunk/a.txt give "cat -r 42 trunk/a.txt".
		StringBuffer command = new StringBuffer(20);
		command.append(CAT_COMMAND);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(revision);
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(),
				command.toString());

		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		return feedback.getInput();
	}
}
