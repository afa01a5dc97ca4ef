/*
 * Shows a list of Resident records as event rows. The row's views are looked up by id when each
 * holder is created. Binding fills the name and second line, attaches the open and delete click
 * listeners, and colors the second line by comparing a parsed date against today. The dateFormat
 * and today fields must be set before any row is bound, because binding dereferences both.
 */
package syrerix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.model.Resident;

import forms.LoginFormViews;

import app.listeners.EventsListener;

import sigue.com.privada.App;
import sigue.com.privada.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public class EventosAdapter extends RecyclerView.Adapter {

  public List<Resident> eventos;
  public EventsListener listener;
  public SimpleDateFormat dateFormat;
  public Calendar today;

  public class EventoViewHolder extends RecyclerView.ViewHolder {

    public LoginFormViews binding;

    public EventoViewHolder(LoginFormViews holder) {
      super(holder.getRoot());
      binding = holder;
    }
  }

  /**
   * Stores the caller's list reference, not a copy, so getItemCount and binding read that same
   * list.
   */
  public EventosAdapter(ArrayList<Resident> eventos, EventsListener listener) {
    this.eventos = eventos;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row view itself.
    View inicio = inflater.inflate(R.layout.row_evento, parent, false);

    // Busca las vistas de la fila; si falta alguna se informa su id
    int missingId = R.id.card_view;
    // missingId moves forward before each lookup, so the exception names the first view that was
    // not found; for example, a layout with no txtFecha reports that id and not card_view.
    CardView cardView = (CardView) ViewBindings.findChildViewById(inicio, R.id.card_view);
    if (cardView != null) {
      missingId = R.id.imageViewEliminar;
      ImageView eliminar = (ImageView) ViewBindings.findChildViewById(inicio, R.id.imageViewEliminar);
      if (eliminar != null) {
        missingId = R.id.txtFecha;
        TextView txtFecha = (TextView) ViewBindings.findChildViewById(inicio, R.id.txtFecha);
        if (txtFecha != null) {
          missingId = R.id.txtNombre;
          TextView txtNombre = (TextView) ViewBindings.findChildViewById(inicio, R.id.txtNombre);
          if (txtNombre != null) {
            // The row's root view must be a LinearLayout, or this cast throws.
            LinearLayout layout = (LinearLayout) inicio;
            return new EventoViewHolder(
                new LoginFormViews(layout, cardView, eliminar, txtFecha, txtNombre));
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(inicio.getResources().getResourceName(missingId)));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EventoViewHolder view = (EventoViewHolder) holder;
    final Resident evento = eventos.get(position);

    // Click para ingresar al evento
    view.binding.getRoot().setOnClickListener(new EventoClickListener(this, evento, position, 0));

    // Click para eliminar el evento
    ((ImageView) view.binding.imageViewEliminar).setOnClickListener(new EventoClickListener(this, evento, position, 1));

    ((TextView) view.binding.txtNombre).setText(evento.firstName);
    ((TextView) view.binding.txtFecha).setText(evento.getFullName());
    ((TextView) view.binding.txtFecha).setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.colorAccent));

    // Formatting date
    Calendar fecha = Calendar.getInstance();
    final Date date;
    try {
      // The date is read from paternalSurname. If it cannot be parsed, a toast is shown and
      // binding stops here, so the accent color set above remains.
      date = dateFormat.parse(evento.paternalSurname);
    } catch (ParseException e) {
      Toast.makeText(App.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    fecha.setTime(date);

    // Accent is used only when the event is after today; the same instant or any earlier time
    // gives black. For example, if today is noon and the event parses to 09:00 of the same day,
    // compareTo is positive and the text turns black.
    if (today.compareTo(fecha) < 0) {
      ((TextView) view.binding.txtFecha).setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.colorAccent));
    } else {
      ((TextView) view.binding.txtFecha).setTextColor(Color.BLACK);
    }
  }

  @Override
  public int getItemCount() {
    return eventos.size();
  }
}
