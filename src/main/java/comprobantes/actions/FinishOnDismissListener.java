/*
 * Closes the receipt activity whenever the dialog it watches is dismissed, however the dismissal
 * happened. Kinds 0 and 1 only finish. Any other kind first sets RESULT_OK, so the screen that
 * launched this one gets a success result.
 */
package comprobantes.actions;

import android.app.Activity;
import android.content.DialogInterface;

import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final NuevoComprobanteMensualidadActivity activity;

    public FinishOnDismissListener(NuevoComprobanteMensualidadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                int i = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                activity.finish();
                return;
            case 1:
                Activity activity2 = this.activity;
                int i2 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                activity2.finish();
                return;
            default:
                Activity activity3 = this.activity;
                int i3 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                // setResult has to come before finish, because the result is handed back when the
                // activity finishes.
                activity3.setResult(Activity.RESULT_OK);
                activity3.finish();
                return;
        }
    }
}
