package zen.scm.implementations.svn;

import java.util.ArrayList;
import java.util.List;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractLockCommand;
import zen.scm.objects.LockObject;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;

/**
 * <p>
 * Implementation for Subversion lock commands, run with svnadmin on the
 * repository folder of the profile.
 * </p>
 */
public class SVNLockCommand extends AbstractLockCommand {

	/** Static command text */
	private static final String LIST_COMMAND = "lslocks";

	/** Static command text */
	private static final String UNLOCK_COMMAND = "unlock";

	/** Line prefixes of svnadmin lslocks */
	private static final String PATH = "Path: ";
	private static final String TOKEN = "UUID Token: ";
	private static final String OWNER = "Owner: ";
	private static final String COMMENT = "Comment (";

	public SVNLockCommand(ProfileObject profile) {
		super(profile);
	}

	/**
	 * <p>
	 * Lists the locks at or below the repository path.
	 * </p>
	 */
	public List<LockObject> list(String identifier) throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(LIST_COMMAND);
		command.append(" ");
		// svnadmin works on the repository folder on disk, so the profile path goes first, not the
		// URL.
		command.append(getProfile().getPath());
		command.append(" ");
		command.append(identifier);

		// The output is grouped per lock: each Path line opens a new LockObject, and the Token,
		// Owner and Comment lines after it fill that lock.
		List<String> lines = run(command.toString());
		List<LockObject> locks = new ArrayList<LockObject>();
		LockObject lock = null;

		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (line.startsWith(PATH)) {
				lock = new LockObject();
				lock.setPath(line.substring(PATH.length()));
				locks.add(lock);
			} else if (lock != null && line.startsWith(TOKEN)) {
				lock.setToken(line.substring(TOKEN.length()));
			} else if (lock != null && line.startsWith(OWNER)) {
				lock.setOwner(line.substring(OWNER.length()));
			} else if (lock != null && line.startsWith(COMMENT)) {
				// "Comment (2 lines):" is followed by that many lines
				int count = Integer.parseInt(line.substring(COMMENT.length(),
						line.indexOf(' ', COMMENT.length())));
				StringBuffer comment = new StringBuffer();
				// Stops early if the output ends before count lines. i moves past the comment
				// lines, so they are never read as Path, Token or Owner lines.
				for (int j = 0; j < count && i + 1 < lines.size(); j++) {
					if (j > 0) {
						// Newlines go between comment lines, not after the last; a count of 0
						// gives an empty comment.
						comment.append('\n');
					}
					comment.append(lines.get(++i));
				}
				lock.setComment(comment.toString());
			}
		}

		return locks;
	}

	/**
	 * <p>
	 * Removes the lock on the repository path, as the user of the profile,
	 * after checking its token.
	 * </p>
	 */
	public List<String> remove(String identifier, String lockToken)
			throws CommandException {
		// The profile's user stands as the owner; the list overload takes each lock's own owner
		// instead.
		return remove(identifier, getProfile().getUsername(), lockToken);
	}

	private List<String> remove(String identifier, String owner,
			String lockToken) throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(UNLOCK_COMMAND);
		command.append(" ");
		command.append(getProfile().getPath());
		command.append(" ");
		command.append(identifier);
		command.append(" ");
		command.append(owner);
		command.append(" ");
		// Gives "unlock <repository folder> <identifier> <owner> <token>" as separate words.
		command.append(lockToken);

		return run(command.toString());
	}

	/**
	 * <p>
	 * Removes each lock by its own path and token, as its own owner.
	 * </p>
	 */
	public List<String> remove(String identifier, List<LockObject> locks)
			throws CommandException {
		List<String> lines = new ArrayList<String>();
		// Locks are removed in list order; the first failure throws, and the locks already removed
		// stay removed.
		for (LockObject lock : locks) {
			lines.addAll(remove(lock.getPath(), lock.getOwner(), lock.getToken()));
		}
		return lines;
	}

	private List<String> run(String command) throws CommandException {
		// Runs svnadmin, which is given no profile credentials.
		Feedback feedback = SvnUtility.getSvnAdminCommand(command);

		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		// Only the output lines are returned; the error lines are read only when the run fails.
		return feedback.getInput();
	}
}
