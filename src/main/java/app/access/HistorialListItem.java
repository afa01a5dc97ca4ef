package app.access;

/**
 * A row of the history list: a HistorialHeaderItem or a HistorialItem.
 */
public abstract class HistorialListItem {
}
