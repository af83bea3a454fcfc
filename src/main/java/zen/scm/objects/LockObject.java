/*
 * Holds one lock as SVNLockCommand.list fills it: the path from its Path line, then the token,
 * owner and comment from the lines after it. Any field left unset stays null.
 */
package zen.scm.objects;

/**
 * <p>
 * A lock on a path: its token, owner and comment.
 * </p>
 */
public class LockObject {

	private String path;
	private String token;
	private String owner;
	private String comment;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
