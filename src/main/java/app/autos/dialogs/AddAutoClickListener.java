/*
 * Routes a press on one of the add dialog's buttons back to its fragment, replacing the dialog's
 * built-in handler for that button.
 */
package app.autos.dialogs;

import android.view.View;

// Action 0 validates and submits the form; any other action dismisses the dialog.
public final class AddAutoClickListener implements View.OnClickListener {
    public final int action;
    public final AddAutoDialogFragment owner;

    public AddAutoClickListener(AddAutoDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // onShow passes 0 for the positive button and 1 for the negative.
        switch(this.action) {
            case 0:
                ((AddAutoDialogFragment)this.owner).onClickPositiveButton();
                break;
            default:
                ((AddAutoDialogFragment)this.owner).onClickNegativeButton();
        }
    }
}
