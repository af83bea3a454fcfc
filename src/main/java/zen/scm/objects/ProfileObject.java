package zen.scm.objects;

import zen.scm.enums.Scm;

/**
 * <p>
 * The profile that the SCM commands run on: the SCM, the repository URL (http), the
 * repository folder on disk (path), and the user name and password.
 * </p>
 */
public class ProfileObject {

	private Scm scm;
	private String http;
	/**
	 * The repository folder that svnadmin commands run on, while http is the repository URL.
	 */
	private String path;
	/**
	 * Passed to svn only when non-empty; the password is passed only together with it.
	 */
	private String username;
	private String password;

	public Scm getScm() {
		return scm;
	}

	public void setScm(Scm scm) {
		this.scm = scm;
	}

	public String getHttp() {
		return http;
	}

	public void setHttp(String http) {
		this.http = http;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
