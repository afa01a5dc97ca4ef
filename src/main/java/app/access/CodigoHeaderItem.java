/*
 * Header row for a CodigoListItem list, carrying only a message string.
 */
package app.access;

public final class CodigoHeaderItem extends CodigoListItem {
    public final String message;

    public CodigoHeaderItem(String message) {
        this.message = message;
    }
}
