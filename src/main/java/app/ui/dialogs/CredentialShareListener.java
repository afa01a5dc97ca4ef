/*
 * Closes the menu dialog and shares a credential as plain text through DateUtilsKt.shareText,
 * built from the title, serial and code given at construction plus two localized strings.
 */
package app.ui.dialogs;

import android.view.View;

import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;
import utils.DateUtilsKt;

public final class CredentialShareListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String title;
    public final String serial;
    public final String code;


    @Override
    public final void onClick(View v) {
        MainActivity act = this.activity;
        String title = this.title;
        String serial = this.serial;
        String code = this.code;

        act.menuDialog.dismiss();

        // Lines are joined with CRLF; e.g. title "Visit", serial "A7" and code "4821" give
        // "Visit\r\nA7\r\n<code label> 4821\r\n<notice>", where the label and the notice come from
        // string resources.
        StringBuilder _builder = new StringBuilder();
        String str1 = title;
        _builder.append(str1);
        String str2 = "\r\n";
        _builder.append(str2);
        String str3 = serial;
        _builder.append(str3);
        String str4 = "\r\n";
        _builder.append(str4);
        String str5 = act.getString(R.string.misc_codigo);
        _builder.append(str5);
        String str6 = " ";
        _builder.append(str6);
        String str7 = code;
        _builder.append(str7);
        String str8 = "\r\n";
        _builder.append(str8);
        String str9 = act.getString(R.string.misc_obligatorio_mostrar_credencial);
        _builder.append(str9);
        String str = _builder.toString();

        DateUtilsKt.shareText(act, str);
    }

    public CredentialShareListener(MainActivity activity_, String title_, String serial_, String code_) {
        activity = activity_;
        title = title_;
        serial = serial_;
        code = code_;
    }
}
