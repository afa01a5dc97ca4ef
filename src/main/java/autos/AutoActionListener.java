/*
 * Handles a click on one vehicle row, and kind chooses between opening an edit dialog and asking
 * to confirm a deletion. Both branches reach the hosting AutoListFragment by casting the adapter's
 * listener, so the adapter must be built with that fragment as its listener. The Auto and its list
 * position go to the dialog as arguments, or to ConfirmDeleteListener if the user says yes.
 */
package autos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.autos.AutoListFragment;
import autolist.ConfirmDeleteListener;
import app.autos.dialogs.EditAutoDialogFragment;

import java.util.Objects;

import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;

public final class AutoActionListener implements View.OnClickListener {
    // 0 opens the edit dialog, any other kind asks to confirm the deletion
    public final int kind;
    public final AutoAdapter adapter;
    public final Auto auto;
    /**
     * Adapter position captured when the row was bound; onClick uses this stored value and does
     * not ask the adapter again.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AutoAdapter autoAdapter = adapter;
                Auto item = auto;
                int position = this.position;
                // A listener of another type throws ClassCastException here; a null listener
                // passes the cast and is then rejected by requireNonNull.
                AutoListFragment fragment = (AutoListFragment) ((Object) autoAdapter.listener);
                Objects.requireNonNull(fragment);
                boolean isTagCortado = item.getStatus() == Auto.Status.C;
                // No dialog opens when isTarjetaPinValido is true or the status is C, so the click
                // is ignored for those rows.
                if (!item.isTarjetaPinValido() && !isTagCortado) {
                    EditAutoDialogFragment dialog = new EditAutoDialogFragment();
                    // Request code 1 tags the result the dialog sends back to the fragment set as
                    // its target.
                    dialog.setTargetFragment(fragment, 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("auto", item);
                    bundle.putInt("position", position);
                    dialog.setArguments(bundle);
                    dialog.show(fragment.getParentFragmentManager(), "");
                }
                return;
            }
            default:
                AutoAdapter autoAdapter = adapter;
                Auto auto = this.auto;
                int position = this.position;
                AutoListFragment fragment = (AutoListFragment) ((Object) autoAdapter.listener);
                Objects.requireNonNull(fragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle((CharSequence) fragment.getString(R.string.autos_eliminar_confirmacion_titulo));
                builder.setMessage((CharSequence) fragment.getString(R.string.autos_eliminar_confirmacion_msg, auto.getDescripcion()));
                // A null listener makes the No button only dismiss the dialog.
                builder.setNegativeButton((CharSequence) fragment.getString(android.R.string.no), (DialogInterface.OnClickListener) null);
                builder.setPositiveButton((CharSequence) fragment.getString(android.R.string.yes),
                        new ConfirmDeleteListener(fragment, auto, position));
                builder.show();
                return;
        }
    }

    public AutoActionListener(final AutoAdapter autoAdapter, final Auto auto, final int position, final int kind) {
        this.kind = kind;
        adapter = autoAdapter;
        this.auto = auto;
        this.position = position;
    }
}
