/*
 * Each field is null until its setter runs, with no checks or defaults. The revision number is a
 * boxed Long, so an unset one reads as null rather than zero, and the timestamp holds the Date as
 * given.
 */
package zen.scm.objects;

import java.util.Date;

/**
 * <p>
 * A revision of a path: its number, author, timestamp and log message.
 * </p>
 */
public class RevisionObject {

	private String path;
	private Long revision;
	private String author;
	private Date timestamp;
	private String message;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
