package zen.scm.abstracts;

import zen.scm.objects.ProfileObject;
import zen.string.StringUtility;
import zen.system.Feedback;

/**
 * <p>
 * Superclass of all commands, holding the profile that they run on.
 * </p>
 */
public abstract class AbstractCommand {

	/** The profile to use */
	private final ProfileObject profile;

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractCommand(ProfileObject profile) {
		// Final and set once, so a command always runs on the profile it was built with.
		this.profile = profile;
	}

	public ProfileObject getProfile() {
		return profile;
	}

	/**
	 * <p>
	 * Returns the error lines of the feedback as one message.
	 * </p>
	 * 
	 * @param feedback
	 *            Feedback of a failed command
	 * 
	 * @return String
	 */
	protected String getErrorMessage(Feedback feedback) {
		// The error lines are joined with newlines, one line for each line the program wrote to
		// its error stream.
		return StringUtility.convertListToDelimitedString(feedback.getError(), "\n");
	}

}
