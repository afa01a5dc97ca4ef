package db;

/**
 * One stored account: the session values saved for a user, kept as a JSON list in the
 * preferences.
 */
public class Account {
    /**
     * Logout finds the account by comparing user with equals.
     */
    public String user;
    public String password;
    public int housingId;
    public String housingName;
    public String housingDetail;
    public int fraccionamientoId;
    public String fraccionamientoName;
    /**
     * The whole object goes into the stored JSON list by field name, so a renamed field loses its
     * value in lists saved before the rename.
     */
    public int[] datePrefs;

    public Account(String user, String password, int housingId, String housingName,
                   String housingDetail, int fraccionamientoId, String fraccionamientoName,
                   int[] datePrefs) {
        this.user = user;
        this.password = password;
        this.housingId = housingId;
        this.housingName = housingName;
        this.housingDetail = housingDetail;
        this.fraccionamientoId = fraccionamientoId;
        this.fraccionamientoName = fraccionamientoName;
        this.datePrefs = datePrefs;
    }
}
