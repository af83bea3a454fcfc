package zen.file;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import zen.classpath.ClasspathUtility;
import zen.utility.Utility;

/**
 * The FileUtility Class is a utility class that provides methods that retrieve
 * both file-based <b>InputStreams</b> and <b>File</b> Objects.
 * 
 */
public final class FileUtility extends Utility {
	// Suppress default constructor for noninstantiability
	private FileUtility() {}
	
	
	/**
	 * This static method returns an InputStream that references the named file
	 * on the classpath.
	 * 
	 * @param filename
	 *            the name of the file referenced by this stream
	 * @return InputStream that references the named file
	 * @throws <b>FileException</b>
	 *             problem with locating and/or retrieving stream to file
	 */
	public static InputStream getStream(final String filename)
			throws FileException {
		// Wraps any lookup failure, including runtime exceptions, in FileException.
		InputStream stream = null;

		try {

			stream = ClasspathUtility.getInputStream(filename);

		} catch (Exception e) {
			throw new FileException(new StringBuilder(
					"Could not open stream to File [").append(filename)
					.append("]").toString(), e);
		}

		return stream;
	}
	

	/**
	 * This static method returns a File that references the named file on the
	 * classpath.
	 * 
	 * @param filename
	 *            the name of the file
	 * @return File that references the named file
	 * @throws <b>FileException</b>
	 *             the file could not be found on the classpath
	 */
	public static File getFile(final String filename) throws FileException,
			UnsupportedEncodingException {
		// Null means the name is not on the classpath.
		URL url = ClasspathUtility.getUrlPath(filename);

		if (url == null)
			throw new FileException(new StringBuilder("File [").append(filename)
					.append("] could not be found on the classpath.")
					.toString());

		// URL paths escape spaces as %20; decoding restores a usable file path. Inside a jar the
		// result is no real file.
		return new File(URLDecoder.decode(url.getPath(), "UTF-8"));
	}

	
	/**
	 * Same lookup as getFile, but lists a classpath folder.
	 */
	public static File[] getFiles(final String filename) throws FileException,
			UnsupportedEncodingException {
		URL url = ClasspathUtility.getUrlPath(filename);

		if (url == null)
			throw new FileException(new StringBuilder("Folder [").append(filename)
					.append("] could not be found on the classpath.")
					.toString());

		// listFiles returns null when the path is not a directory.
		return new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
	}
	
	
}
