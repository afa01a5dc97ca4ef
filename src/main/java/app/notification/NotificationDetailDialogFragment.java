/*
 * Shows one notification in an AlertDialog built from the "notificacion" and "position" arguments,
 * with a delete button and a cancel button. The delete button hands the notification and its
 * position back to the target fragment, and cancel dismisses. The attachment text opens the link.
 * The button handlers are attached in onShow, once the dialog exists, so they replace the dialog's
 * default close-on-click.
 */
package app.notification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import views.ViewFinder;

import binding.LoginFormViews;
import app.notification.models.Notificacion2;
import sigue.com.privada.R;

public class NotificationDetailDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int ACTION_NONE = 0;

    /**
     * Read from the arguments in onCreateDialog, and read again by DialogClickListener when a
     * button or the attachment is tapped.
     */
    public Notificacion2 notification;
    public int position;
    public LoginFormViews binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton returns null until the dialog is shown, so the wiring happens here rather than
        // in onCreateDialog.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE, the delete button, and -2 is BUTTON_NEGATIVE,
            // cancel.
            Button button = alertDialog.getButton(-1);
            Button button2 = alertDialog.getButton(-2);
            button.setOnClickListener(new DialogClickListener(this, 1));
            button2.setOnClickListener(new DialogClickListener(this, 2));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title;
        Bundle bundle = getArguments();
        // The arguments must hold a Serializable Notificacion2 under "notificacion". If there are
        // no arguments at all, this throws NullPointerException. A missing "position" reads as 0.
        this.notification = (Notificacion2) bundle.getSerializable("notificacion");
        this.position = bundle.getInt("position");
        // tipMensaje 1 selects the notification title. Every other type uses the message title.
        if (this.notification.tipMensaje == 1) {
            title = getString(R.string.notificacion_titulo);
        } else {
            title = getString(R.string.mensaje_titulo);
        }
        // Both buttons get null listeners here. The real handlers are set in onShow.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setPositiveButton(getString(R.string.misc_borrar), null).setNegativeButton(getString(android.R.string.cancel), null);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_view_notificacion, null, false);
        // i always holds the id currently being looked up. For example, if txtFecha is missing,
        // the exception at the end names txtFecha.
        int i = R.id.textViewVerAdjunto;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.textViewVerAdjunto);
        if (textView != null) {
            i = R.id.txtBody;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtBody);
            if (textView2 != null) {
                i = R.id.txtFecha;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtFecha);
                if (textView3 != null) {
                    i = R.id.txtTitle;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtTitle);
                    if (textView4 != null) {
                        this.binding = new LoginFormViews((LinearLayout) inflate, textView, textView2, textView3, textView4);
                        builder.setView(this.binding.getRoot());
                        AlertDialog create = builder.create();
                        // The fragment is its own show listener, so onShow runs once the dialog is
                        // displayed.
                        create.setOnShowListener(this);
                        ((TextView) this.binding.titleView).setText(this.notification.titulo);
                        ((TextView) this.binding.bodyView).setText(this.notification.mensaje);
                        ((TextView) this.binding.dateView).setText(this.notification.fecha);
                        // The attachment view is hidden (8 is View.GONE) when there is no link or
                        // when the type is 1. Otherwise tapping it opens the link.
                        if (this.notification.link == null || this.notification.tipMensaje == 1) {
                            ((TextView) this.binding.attachmentView).setVisibility(8);
                        } else {
                            ((TextView) this.binding.attachmentView).setOnClickListener(new DialogClickListener(this, 0));
                        }
                        return create;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
