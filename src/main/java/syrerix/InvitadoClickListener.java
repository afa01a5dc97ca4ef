/*
 * Handles taps on a guest row. Type 0 opens an EditGuestDialog for the guest, and any other type
 * asks the user to confirm deletion. The host GuestsFragment comes from the adapter's listener and
 * must be non-null. The deletion itself runs in EliminarClickListener once the user confirms.
 */
package syrerix;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import app.autos.EliminarClickListener;
import app.events.EditGuestDialog;
import app.events.GuestsFragment;
import app.model.ResidentFullName;

import sigue.com.privada.R;

import utils.DateUtilsKt;

/**
 * Handlers de una fila de invitados: {@code type} 0 = fila (editar), 1 = eliminar (confirma y
 * borra).
 */
public final class InvitadoClickListener implements View.OnClickListener {
  public final int type;
  public final InvitadosAdapter adapter;
  public final ResidentFullName invitado;
  public final int position;

  public InvitadoClickListener(
      InvitadosAdapter adapter, ResidentFullName invitado, int position, int type) {
    this.type = type;
    this.adapter = adapter;
    this.invitado = invitado;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        // Abre el diálogo de edición del invitado
        GuestsFragment binder = (GuestsFragment) adapter.listener;
        Objects.requireNonNull(binder);
        EditGuestDialog newFragment = new EditGuestDialog();
        // Setting the fragment as target, with request code 1, gives the dialog a reference to the
        // fragment that opened it.
        newFragment.setTargetFragment(binder, 1);
        final Bundle args = new Bundle();
        // The guest and its row position travel in the arguments Bundle under the keys invitado
        // and position.
        args.putSerializable("invitado", invitado);
        args.putInt("position", position);
        newFragment.setArguments(args);
        newFragment.show(binder.getParentFragmentManager(), "");
        break;
      }
      default: {
        // Confirma y elimina el invitado
        final GuestsFragment binder = (GuestsFragment) adapter.listener;
        Objects.requireNonNull(binder);
        // Format string
        final String fullName = DateUtilsKt.toTitleCase(invitado.getFullName());
        final AlertDialog.Builder builder = new AlertDialog.Builder(binder.getContext());
        builder.setTitle(binder.getString(R.string.syrerix_eliminar_confirmacion_titulo));
        builder.setMessage(
            binder.getString(R.string.syrerix_eliminar_confirmacion_msg, fullName));
        builder.setNegativeButton(binder.getString(android.R.string.no), null);
        // Only the positive button deletes; the negative one just closes the dialog.
        builder.setPositiveButton(
            binder.getString(android.R.string.yes),
            new EliminarClickListener(binder, invitado, position));
        builder.show();
        break;
      }
    }
  }
}
