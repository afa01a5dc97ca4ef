/*
 * Callbacks for an item at a position: selection toggled with its new state, or an action.
 */
package qr;

public interface ItemListener {
    void onItemToggle(v1.i_2 item, int position, boolean isSelected);
    void onItemAction(v1.i_2 item, int position);
}
