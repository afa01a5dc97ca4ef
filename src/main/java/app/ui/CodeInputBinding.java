package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_config_codigo: the access-code field of the settings dialog.
 */
public final class CodeInputBinding {
    public final EditText editText;

    /**
     * Only editText is kept. The root layout and the TextInputLayout wrapper are accepted and
     * dropped, so this binding gives no access to either.
     */
    public CodeInputBinding(
        LinearLayout root,
        EditText editText,
        TextInputLayout inputLayout) {
        this.editText = editText;
    }

}
