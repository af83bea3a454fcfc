package zen.scm.abstracts;

import java.util.List;

import zen.scm.CommandException;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Superclass defining the contract for all Subversion "cat" commands, allows
 * content to be retrieved for a specific resource in a repository.
 * </p>
 */
public abstract class AbstractCatCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractCatCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. The SVN implementation reads it back through
		// getProfile() each time cat runs, so every call made on this instance uses the same
		// profile.
		super(profile);
	}
	
	/**
	 * <p>
	 * Retrieves content for the specified resource.
	 * </p>
	 * 
	 * @param identifier String that identifies the resource from which the content is retrieved. May be a local path, or a working copy relative path.
	 * 
	 * @return List of String, lines of the content
	 * 
	 * @throws CommandException
	 */
	public abstract List<String> cat(String identifier)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves content for the specified resource at the specified revision.
	 * </p>
	 * 
	 * @param identifier String that identifies the resource from which the content is retrieved. May be a local path, or a working copy relative path.
	 * @param revision Long revision number
	 * 
	 * @return List of String, lines of the content
	 * 
	 * @throws CommandException
	 */	
	public abstract List<String> cat(String identifier, Long revision)
			throws CommandException;

}
