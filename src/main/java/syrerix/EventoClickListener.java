/*
 * Handles taps on an event row. Type 0 opens the event in SecondaryActivity, and any other type
 * starts deletion. Both branches take the host fragment from the adapter's listener, so that
 * listener must be a non-null EventsFragment. Deletion is refused with an alert when the event's
 * status is above 0. Otherwise the user is asked to confirm, and the actual removal is handed to
 * EliminarClickListener.
 */
package syrerix;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.autos.EliminarClickListener;
import app.events.EventsFragment;
import app.model.Resident;

import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

import utils.DateUtilsKt;

/**
 * Handlers de una fila de eventos: {@code type} 0 = fila (abre el evento), 1 = eliminar
 * (confirma y borra).
 */
public final class EventoClickListener implements View.OnClickListener {
  public final int type;
  public final EventosAdapter adapter;
  public final Resident evento;
  /**
   * Adapter position captured at bind time; it is passed on to the opened screen and to the delete
   * handler.
   */
  public final int position;

  public EventoClickListener(EventosAdapter adapter, Resident evento, int position, int type) {
    this.type = type;
    this.adapter = adapter;
    this.evento = evento;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        // Ingresamos al evento
        EventsFragment binder = (EventsFragment) adapter.listener;
        // A missing listener throws here, before any Intent is built.
        Objects.requireNonNull(binder);
        Intent intent = new Intent(binder.getActivity(), SecondaryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The extras carry the request code under proceso, the event itself and its position; the
        // activity is started without expecting a result back.
        intent.putExtra("proceso", EventsFragment.REQUEST_CODE);
        intent.putExtra("evento", evento);
        intent.putExtra("position", position);
        binder.startActivity(intent);
        break;
      }
      default: {
        // Eliminar evento
        final EventsFragment binder = (EventsFragment) adapter.listener;
        Objects.requireNonNull(binder);
        // Check if guests exists
        final boolean statusFound = evento.status > 0;
        if (statusFound) {
          DateUtilsKt.showAlert(
              binder.getContext(),
              binder.getString(R.string.eventos_eliminar_error_invitados_titulo),
              binder.getString(R.string.eventos_eliminar_error_invitados_msg),
              Toast.LENGTH_LONG);
        } else {
          final AlertDialog.Builder builder = new AlertDialog.Builder(binder.getContext());
          builder.setTitle(binder.getString(R.string.eventos_eliminar_confirmacion_titulo));
          builder.setMessage(binder.getString(R.string.eventos_eliminar_confirmacion_msg, evento.firstName));
          // The negative button has no listener, so it only closes the dialog.
          builder.setNegativeButton(binder.getString(android.R.string.no), null);
          builder.setPositiveButton(
              binder.getString(android.R.string.yes), new EliminarClickListener(binder, evento, position));
          builder.show();
        }
        break;
      }
    }
  }
}
