package zen.scm.abstracts;

import java.util.List;

import zen.scm.CommandException;
import zen.scm.objects.ChangeObject;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Superclass defining the contract for all Subversion "diff" commands, allows
 * differences to be retrieved for a specific resource in a repository.
 * </p>
 */
public abstract class AbstractDiffCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractDiffCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. The diff overloads return the raw output
		// lines. The summarize overloads return one parsed ChangeObject per changed item. Each has
		// three forms. The first is a start:end revision range on one identifier. The second pairs
		// each identifier with its own revision, which the SVN implementation writes as
		// identifier@revision, so the two resources may be read at different revisions. The third
		// takes two identifiers with no revision, and the SVN implementation pins both to HEAD. In
		// the SVN implementation, an error in the run always ends in a CommandException, whether
		// the output is plain or summarized. Callers therefore get either a result or an
		// exception, never error output.
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param end
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public abstract List<String> diff(String identifier, Long start, Long end)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions.
	 * </p>
	 * 
	 * @param resource_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_1
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param resource_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_2
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public abstract List<String> diff(String resource_1, Long revision_1,
			String resource_2, Long revision_2) throws CommandException;

	/**
	 * <p>
	 * Retrieves differences between the two specified resources.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public abstract List<String> diff(String identifier_1, String identifier_2)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions. Summarizes the changes that happened to items.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param end
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<ChangeObject> summarize(String identifier, Long start,
			Long end) throws CommandException;

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions. Summarizes the changes that happened to items.
	 * </p>
	 * 
	 * @param resource_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_1
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param resource_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_2
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<ChangeObject> summarize(String resource_1,
			Long revision_1, String resource_2, Long revision_2)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves differences between the two specified resources. Summarizes
	 * the changes that happened to items.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<ChangeObject> summarize(String identifier_1,
			String identifier_2) throws CommandException;

}
