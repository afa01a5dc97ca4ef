/*
 * Runnable posted when the countdown finishes: it resets the panic button display, then shows a
 * confirmation dialog whose positive button hands this task to ActionClickListener, while cancel
 * only closes the dialog.
 */
package app.panic;

import android.app.AlertDialog;

import comprobantes.actions.ActionClickListener;

import sigue.com.privada.R;

public class PanicConfirmDialogTask implements Runnable {
    public final PanicFragment fragment;

    public PanicConfirmDialogTask(PanicFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // The reset comes first, so the countdown visuals are already cleared whether the user
        // confirms or cancels.
        fragment.resetButton();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(fragment.getString(R.string.boton_panico_confirmacion_titulo));
        builder.setMessage(fragment.getString(R.string.boton_panico_confirmacion_msg));

        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(R.string.boton_panico_confirmacion_enviar, new ActionClickListener(this));

        builder.show();
    }
}
