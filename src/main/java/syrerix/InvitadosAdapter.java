/*
 * Shows guests as rows, each with a name and a delete icon. Holders are built by looking up the
 * row's views by id, and creation fails at once with the resource name of the first missing view.
 * Binding sets the name and attaches the edit and delete listeners, each of which carries the
 * guest and its position.
 */
package syrerix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ResidentFullName;

import app.store.CodeDialogViews;

import app.listeners.GuestsListener;

import sigue.com.privada.R;
import androidx.viewbinding.ViewBindings;

public class InvitadosAdapter extends RecyclerView.Adapter {

  public GuestsListener listener;
  public List<ResidentFullName> invitados;

  public class InvitadoViewHolder extends RecyclerView.ViewHolder {

    public CodeDialogViews binding;

    public InvitadoViewHolder(CodeDialogViews holder) {
      super(holder.getLayout());
      this.binding = holder;
    }
  }

  /**
   * The eventos parameter becomes the guest list; the reference is stored, not copied.
   */
  public InvitadosAdapter(ArrayList<ResidentFullName> eventos, GuestsListener listener) {
    this.invitados = eventos;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row itself.
    View inicio = inflater.inflate(R.layout.row_invitado, parent, false);

    // Busca las vistas de la fila; si falta alguna se informa su id
    int missingId = R.id.card_view;
    // missingId is updated before each lookup, so a layout with no txtNombre reports that id
    // rather than card_view.
    CardView cardView = (CardView) ViewBindings.findChildViewById(inicio, R.id.card_view);
    if (cardView != null) {
      missingId = R.id.imageViewEliminar;
      ImageView eliminar = (ImageView) ViewBindings.findChildViewById(inicio, R.id.imageViewEliminar);
      if (eliminar != null) {
        missingId = R.id.txtNombre;
        TextView txtNombre = (TextView) ViewBindings.findChildViewById(inicio, R.id.txtNombre);
        if (txtNombre != null) {
          // The root must be a LinearLayout, or the cast throws.
          LinearLayout layout = (LinearLayout) inicio;
          return new InvitadoViewHolder(new CodeDialogViews(layout, cardView, eliminar, txtNombre));
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(inicio.getResources().getResourceName(missingId)));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    InvitadoViewHolder view = (InvitadoViewHolder) holder;
    // The listeners capture this position at bind time and keep it until the row is bound again.
    final ResidentFullName invitado = invitados.get(position);

    // Click para editar el invitado
    view.binding.getLayout().setOnClickListener(new InvitadoClickListener(this, invitado, position, 0));

    // Click para eliminar el invitado
    ((ImageView) view.binding.third).setOnClickListener(new InvitadoClickListener(this, invitado, position, 1));
    ((TextView) view.binding.fourth).setText(invitado.getFullName());
  }

  @Override
  public int getItemCount() {
    // The row count follows the current size of the stored list.
    return invitados.size();
  }
}
