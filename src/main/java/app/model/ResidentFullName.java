/*
 * Serializable name record whose getFullName joins all three name parts with spaces.
 */
package app.model;

import java.io.Serializable;

public class ResidentFullName implements Serializable {

	public int residentNumber;
	public String firstName;
	public String paternalSurname;
	public String maternalSurname;

	public String getFullName() {

		// Null surnames are overwritten with empty strings in the fields themselves, so calling
		// this changes the object.
		if(paternalSurname == null) {
			paternalSurname = "";
		}

		if(maternalSurname == null) {
			maternalSurname = "";
		}

		return firstName + " " + paternalSurname + " " + maternalSurname;
	}
}
