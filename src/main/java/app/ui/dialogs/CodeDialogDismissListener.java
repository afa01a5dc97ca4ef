/*
 * Runs when the access-code dialog closes, whether after a save or a cancel: it hides the keyboard
 * from the code field's window and then reloads the configuration through the presenter, so the
 * screen reflects any code that was saved.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;

import sigue.com.privada.main.MainActivity;
import app.store.CodeDialogViews;

public final class CodeDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final CodeDialogViews dialogViews;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity act = this.activity;
        CodeDialogViews cdv = this.dialogViews;

        // Hide the keyboard when dismissing
        View view = (TextInputLayout) cdv.fourth;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Reloading on every dismiss covers both outcomes, since this listener cannot tell a save
        // from a cancel.
        act.configPresenter.loadMessages();
    }

    public CodeDialogDismissListener(MainActivity activity_, CodeDialogViews cdv) {
        activity = activity_;
        dialogViews = cdv;
    }
}
