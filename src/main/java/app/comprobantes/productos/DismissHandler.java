/*
 * Closes NuevoComprobanteProductosActivity when a dialog it shows is dismissed, with the mode
 * fixed per instance.
 */
package app.comprobantes.productos;

import android.content.DialogInterface;

import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener
{
    public final int mode;
    public final NuevoComprobanteProductosActivity activity;

    public DismissHandler(NuevoComprobanteProductosActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    // Modes 0 and 1 just close the screen; any other mode also reports RESULT_OK.
    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        switch (mode)
        {
        case 0: // '\0'
            activity.finish();
            return;

        case 1: // '\001'
            activity.finish();
            return;

        default:
            // -1 is Activity.RESULT_OK and is set before finish so the caller receives it as this
            // screen's result; modes 0 and 1 leave whatever result was set before.
            activity.setResult(-1);
            activity.finish();
            return;
        }
    }
}
