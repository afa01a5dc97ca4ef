package app.access;

/**
 * A row of the code list: a CodigoHeaderItem or a CodigoItem.
 */
public abstract class CodigoListItem {
}
