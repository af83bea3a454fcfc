package zen.scm.objects;

import zen.scm.enums.Kind;

/**
 * <p>
 * A node of a repository listing: its kind and its path.
 * </p>
 */
public class NodeObject {

	/**
	 * Both fields stay null until set.
	 */
	private Kind kind;
	private String path;

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
