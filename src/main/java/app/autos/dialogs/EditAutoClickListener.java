/*
 * Routes a press on one of the edit dialog's buttons back to its fragment, replacing the dialog's
 * built-in handler for that button.
 */
package app.autos.dialogs;

import android.view.View;

// Action 0 validates and submits the form; any other action dismisses the dialog.
public final class EditAutoClickListener implements View.OnClickListener {
    public final int action;
    public final EditAutoDialogFragment owner;

    public EditAutoClickListener(EditAutoDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // onShow passes 0 for the positive button and 1 for the negative.
        switch(this.action) {
            case 0:
                ((EditAutoDialogFragment)this.owner).onClickPositiveButton();
                break;
            default:
                ((EditAutoDialogFragment)this.owner).onClickNegativeButton();
        }
    }
}
