/*
 * Holds six string values fixed at construction and exposes each only through a getter, with no
 * setters; Example builds one with an empty name and phone and hands it to Validator.validate.
 */
package example;

/**
 * A plain bean that validation/person.xml validates.
 */
public class Person {

	private final String name;
	private final String ssn;
	private final String email;
	private final String phone;
	private final String password;
	private final String confirm;

	/**
	 * Arguments are taken in the order name, ssn, email, phone, password, confirm, and none is
	 * checked or trimmed here.
	 */
	public Person(String name, String ssn, String email, String phone, String password, String confirm) {
		this.name = name;
		this.ssn = ssn;
		this.email = email;
		this.phone = phone;
		this.password = password;
		this.confirm = confirm;
	}

	public String getName() {
		return name;
	}

	public String getSsn() {
		return ssn;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getPassword() {
		return password;
	}

	public String getConfirm() {
		return confirm;
	}
}
