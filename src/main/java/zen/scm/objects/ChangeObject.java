package zen.scm.objects;

import zen.scm.enums.Change;
import zen.scm.enums.Kind;

/**
 * <p>
 * A change to a path: its kind, the change made, whether the file or its properties were
 * modified, and the path and revision it was copied from.
 * </p>
 */
public class ChangeObject {

	private String path;
	private Kind kind;
	private Change change;
	/**
	 * Separate flags: a change may touch the file content, its properties, both or neither; both
	 * start false.
	 */
	private boolean modifiedFile;
	private boolean modifiedProperty;
	/**
	 * Both copy fields stay null unless set, as for a path that was not copied.
	 */
	private String fromPath;
	/**
	 * Long rather than long, so an absent revision is null instead of 0.
	 */
	private Long fromRevision;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	public Change getChange() {
		return change;
	}

	public void setChange(Change change) {
		this.change = change;
	}

	public boolean isModifiedFile() {
		return modifiedFile;
	}

	public void setModifiedFile(boolean modifiedFile) {
		this.modifiedFile = modifiedFile;
	}

	public boolean isModifiedProperty() {
		return modifiedProperty;
	}

	public void setModifiedProperty(boolean modifiedProperty) {
		this.modifiedProperty = modifiedProperty;
	}

	public String getFromPath() {
		return fromPath;
	}

	public void setFromPath(String fromPath) {
		this.fromPath = fromPath;
	}

	public Long getFromRevision() {
		return fromRevision;
	}

	public void setFromRevision(Long fromRevision) {
		this.fromRevision = fromRevision;
	}
}
