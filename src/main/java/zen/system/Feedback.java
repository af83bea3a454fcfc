package zen.system;

import java.util.List;

import zen.xml.XmlDocument;
import zen.xml.XmlException;

/**
 * <p>
 * What one run of a program gave: its output lines, its error lines, and
 * whether it failed.
 * </p>
 */
public class Feedback {

	/** Output lines of the program. */
	private final List<String> input;

	/** Error lines of the program. */
	private final List<String> error;

	/** True when the program exited non-zero. */
	private final boolean failed;

	/**
	 * <p>
	 * Constructs the feedback of a finished program.
	 * </p>
	 * 
	 * @param input
	 *            the lines the program wrote to its output
	 * @param error
	 *            the lines the program wrote to its error stream
	 * @param failed
	 *            true when the program exited non-zero
	 */
	public Feedback(List<String> input, List<String> error, boolean failed) {
		// The lists are kept as given, not copied.
		this.input = input;
		this.error = error;
		this.failed = failed;
	}

	public List<String> getInput() {
		return input;
	}

	public List<String> getError() {
		return error;
	}

	public boolean isError() {
		// Set from the exit code alone; error lines may exist even when this is false.
		return failed;
	}

	/**
	 * <p>
	 * Reads the output lines as one XML document.
	 * </p>
	 * 
	 * @return XmlDocument
	 * 
	 * @throws XmlException
	 *             when the output is not XML
	 */
	public XmlDocument getInputAsXmlDocument() throws XmlException {
		StringBuffer text = new StringBuffer();
		for (String line : input) {
			// Each line gets back the newline that reading removed, including the last one.
			text.append(line).append('\n');
		}
		// A failed run can still reach here; its output is parsed the same way.
		return new XmlDocument(text);
	}
}
