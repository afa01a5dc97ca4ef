/*
 * Serializable resident record whose getFullName joins only the two surnames with a space,
 * omitting firstName.
 */
package app.model;

import java.io.Serializable;

public class Resident implements Serializable {

    public int residentNumber;
    public String firstName;
    public String paternalSurname;
    public String maternalSurname;
    public int status;

    public String getFullName() {
        return paternalSurname + " " + maternalSurname;
    }
}
