/*
 * Handles a click on one mensualidad row and picks the action by the kind given at construction:
 * kind 0 opens the row's docto address in whatever app can view it, and any other kind asks for
 * confirmation before the delete handled by ActionClickListener.
 */
package app.ralnotec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.privivio.ActionClickListener;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;

public final class DoctoClickListener implements View.OnClickListener {
    public final int kind;
    public final RalnotecFragment fragment;
    public final Mensualidad mensualidad;

    public DoctoClickListener(RalnotecFragment fragment, Mensualidad mensualidad, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.mensualidad = mensualidad;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // show mensualidad docto
            case 0:
                Fragment fragment = this.fragment;
                Mensualidad mensualidad = this.mensualidad;
                int DEFAULT_MODE = RalnotecFragment.DEFAULT_MODE;
                Uri targetUrl = Uri.parse(mensualidad.docto);
                MimeTypeMap.getFileExtensionFromUrl(mensualidad.docto);
                // ACTION_VIEW with the parsed docto URI lets the system pick the viewer, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW, targetUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                break;
            default:
                // ask before deleting the mensualidad
                RalnotecFragment fragment2 = this.fragment;
                Mensualidad mensualidad2 = this.mensualidad;
                int DEFAULT_MODE2 = RalnotecFragment.DEFAULT_MODE;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.getContext());
                builder.setTitle(fragment2.getString(R.string.misc_confirmacion));
                builder.setMessage(fragment2.getString(R.string.comprobantes_eliminar_confirmacion));
                // Only the positive button gets a listener, an ActionClickListener bound to this
                // fragment and row; the cancel button just closes the dialog.
                builder.setPositiveButton(fragment2.getString(R.string.comprobantes_eliminar_confirmacion_si), new ActionClickListener(fragment2, mensualidad2));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
        }
    }
}
