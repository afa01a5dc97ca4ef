package residente;

import android.view.View;

import base.BaseDialogFragment;

/**
 * Closes a dialog without sending any result to its target.
 */
public final class CancelClickListener implements View.OnClickListener {


    public final BaseDialogFragment dialog;

    public CancelClickListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismissInternal(false, false);
    }
}
