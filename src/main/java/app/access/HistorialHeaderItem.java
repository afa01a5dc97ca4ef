/*
 * Header row for a HistorialListItem list, carrying only a message string.
 */
package app.access;

public final class HistorialHeaderItem extends HistorialListItem {
    public final String message;

    public HistorialHeaderItem(String message) {
        this.message = message;
    }
}
