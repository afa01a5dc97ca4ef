package app.choosers;

import db.Account;

/**
 * The stored accounts in the order the chooser lists them.
 */
public final class ItemChooser {
    public final Account[] items;

    public ItemChooser(Account[] items) {
        // The array is kept, not copied; its index order is the chooser's order.
        this.items = items;
    }
}
