/*
 * Closes the given dialog fragment on click and returns no result; both resident dialogs use it
 * for their negative button.
 */
package residente;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class CancelClickListener implements View.OnClickListener {


    public final DialogFragment dialog;

    public CancelClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
