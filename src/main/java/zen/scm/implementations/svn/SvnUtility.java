package zen.scm.implementations.svn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zen.scm.CommandException;
import zen.scm.enums.Change;
import zen.scm.enums.Kind;
import zen.scm.objects.ProfileObject;
import zen.string.StringUtility;
import zen.system.Feedback;

/**
 * <p>
 * Runs the Subversion programs (svn, svnlook, svnadmin) and reads their
 * output.
 * </p>
 */
public final class SvnUtility {

	/**
	 * Static helpers only; never instantiated.
	 */
	private SvnUtility() {
	}

	/**
	 * <p>
	 * Runs svn with the words of the command, as the user of the profile when
	 * it has one.
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * @param command
	 *            String, the svn subcommand and its arguments
	 * 
	 * @return Feedback of the run
	 * 
	 * @throws CommandException
	 *             when svn can't be started
	 */
	public static Feedback runSvnCommand(ProfileObject profile, String command)
			throws CommandException {
		List<String> words = getWords(SvnConstants.SVN, command);
		// Credentials are added only for a non-empty user name. The password goes only with a user
		// name, and an empty password is still passed.
		if (!StringUtility.isEmpty(profile.getUsername())) {
			words.add(SvnConstants.USERNAME);
			words.add(profile.getUsername());
			if (profile.getPassword() != null) {
				words.add(SvnConstants.PASSWORD);
				words.add(profile.getPassword());
			}
		}
		return run(words);
	}

	/**
	 * <p>
	 * Runs svnlook with the words of the command.
	 * </p>
	 */
	public static Feedback getSvnLookCommand(String command)
			throws CommandException {
		// svnlook is given no credentials.
		return run(getWords(SvnConstants.SVNLOOK, command));
	}

	/**
	 * <p>
	 * Runs svnadmin with the words of the command.
	 * </p>
	 */
	public static Feedback getSvnAdminCommand(String command)
			throws CommandException {
		return run(getWords(SvnConstants.SVNADMIN, command));
	}

	/**
	 * <p>
	 * Returns the Kind of an svn kind attribute, "dir" or "file".
	 * </p>
	 */
	public static Kind getKind(String kind) {
		// Any other value, including null, gives null.
		if ("dir".equals(kind)) {
			return Kind.DIRECTORY;
		} else if ("file".equals(kind)) {
			return Kind.FILE;
		}
		return null;
	}

	/**
	 * <p>
	 * Returns the Change of an svn log path action, "A", "M", "D" or "R".
	 * </p>
	 */
	public static Change getChange(String action) {
		// Case-sensitive; any other action, including null, gives null.
		if ("A".equals(action)) {
			return Change.ADDED;
		} else if ("M".equals(action)) {
			return Change.MODIFIED;
		} else if ("D".equals(action)) {
			return Change.DELETED;
		} else if ("R".equals(action)) {
			return Change.REPLACED;
		}
		return null;
	}

	/**
	 * <p>
	 * Reads a date of svn's XML output, such as 2026-12-12T14:58:02.044810Z,
	 * which is in UTC.
	 * </p>
	 * 
	 * @throws CommandException
	 *             when the date can't be read
	 */
	public static Date getSVNFormattedDate(String date) throws CommandException {
		try {
			SimpleDateFormat format = new SimpleDateFormat(SvnConstants.PARSE);
			// Without this the time is read in the JVM default zone and shifted by its offset.
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Every 'T' is replaced with a space before parsing, so the pattern SvnConstants.PARSE
			// has to expect a space there.
			return format.parse(date.replace('T', ' '));
		} catch (Exception exception) {
			// A null date also ends here, as a CommandException.
			throw new CommandException(exception);
		}
	}

	/**
	 * <p>
	 * Returns the -r argument of a date range. svn reads {D} as the midnight
	 * that starts day D, so the range runs to the day after the last date.
	 * </p>
	 */
	public static String getDateArguments(Date from, Date to) {
		// Both bounds are formatted in the JVM default time zone, unlike the UTC parsing of svn
		// dates.
		SimpleDateFormat format = new SimpleDateFormat(SvnConstants.FORMAT);
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		// From day A to day B gives {A}:{B+1}, so commits made on day B are included; the calendar
		// carries over month and year ends.
		end.add(Calendar.DAY_OF_MONTH, 1);
		StringBuffer argument = new StringBuffer();
		argument.append('{').append(format.format(from)).append('}');
		argument.append(SvnConstants.COLON);
		argument.append('{').append(format.format(end.getTime())).append('}');
		return argument.toString();
	}

	private static List<String> getWords(String program, String command) {
		List<String> words = new ArrayList<String>();
		words.add(program);
		// Empty pieces from repeated separators are dropped, so double spaces add no empty
		// arguments.
		for (String word : StringUtility.split(command, SvnConstants.SPACE)) {
			if (word.length() > 0) {
				words.add(word);
			}
		}
		return words;
	}

	/**
	 * <p>
	 * Runs the program, reading its error stream on a second thread so that
	 * neither stream can block the other.
	 * </p>
	 */
	private static Feedback run(List<String> words) throws CommandException {
		try {
			// No shell is involved, so each word reaches the program as it is, without quoting or
			// globbing.
			Process process = new ProcessBuilder(words).start();
			// Closing stdin at once means a program that prompts for input sees end of input
			// instead of waiting forever.
			process.getOutputStream().close();
			final InputStream errorStream = process.getErrorStream();
			final List<String> error = new ArrayList<String>();
			// If one thread read both streams, the program could stall once the unread pipe buffer
			// filled.
			Thread errorReader = new Thread() {
				public void run() {
					try {
						error.addAll(readLines(errorStream));
					} catch (IOException exception) {
						// A read failure is kept as an error line rather than lost inside the
						// thread.
						error.add(exception.toString());
					}
				}
			};
			errorReader.start();
			List<String> input = readLines(process.getInputStream());
			// Joined before building the Feedback, so the error list is complete and visible to
			// this thread.
			errorReader.join();
			// Only the exit code marks failure; error lines with exit code 0 do not.
			return new Feedback(input, error, process.waitFor() != 0);
		} catch (IOException exception) {
			throw new CommandException(exception);
		} catch (InterruptedException exception) {
			// Restores the interrupt flag so callers can still see the interruption.
			Thread.currentThread().interrupt();
			throw new CommandException(exception);
		}
	}

	private static List<String> readLines(InputStream stream) throws IOException {
		List<String> lines = new ArrayList<String>();
		// Decodes with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				lines.add(line);
			}
		} finally {
			// Closing the reader also closes the process stream.
			reader.close();
		}
		return lines;
	}
}
