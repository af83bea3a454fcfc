package zen.scm.objects;

import java.util.Date;

import zen.scm.enums.Kind;

/**
 * <p>
 * The information on a path: its URL, kind and revision, and the author and timestamp of
 * its last change.
 * </p>
 */
public class InfoObject {

	private String path;
	private String url;
	/**
	 * Null when svn reports a kind other than dir or file.
	 */
	private Kind kind;
	private Long revision;
	/**
	 * Stays null when the commit has no author.
	 */
	private String author;
	/**
	 * Read as UTC from svn's XML output.
	 */
	private Date timestamp;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	public Long getRevision() {
		return revision;
	}

	public void setRevision(Long revision) {
		this.revision = revision;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
}
