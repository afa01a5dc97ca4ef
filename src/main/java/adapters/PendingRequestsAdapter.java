/*
 * Lists received PendingRequest items. Each row shows the sender's name and the fraccionamiento
 * name of the sending vivienda, both in title case. The accept and reject buttons pass the row's
 * current position and a decision code, 1 for accept and 2 for reject, to
 * NotificationsFragment.showRequestDecisionDialog.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.norrilix.NotificationsFragment;
import app.vecinos.models.PendingRequest;
import sigue.com.privada.R;
import utils.DateUtilsKt;

/** One row per request received: who sends it and from where, with accept and reject buttons. */
public class PendingRequestsAdapter extends RecyclerView.Adapter<PendingRequestsAdapter.ViewHolder> {
    public List<PendingRequest> items = new ArrayList<>();
    public RequestActionListener fragment;

    public PendingRequestsAdapter(RequestActionListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_norrilix_pendiente_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Listeners are set once per holder, here rather than in onBindViewHolder, and they read
        // getAdapterPosition at click time, which is -1 (NO_POSITION) while the row is being
        // removed. The listener given to the constructor is cast to NotificationsFragment on each
        // click, so any other type throws ClassCastException.
        holder.buttonAceptar.setOnClickListener(v -> ((NotificationsFragment) fragment).showRequestDecisionDialog(holder.getAdapterPosition(), 1));
        holder.buttonRechazar.setOnClickListener(v -> ((NotificationsFragment) fragment).showRequestDecisionDialog(holder.getAdapterPosition(), 2));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PendingRequest request = items.get(position);
        holder.textViewNombre.setText(DateUtilsKt.toTitleCase(request.requester.profile.user.name));
        // Reads through solicitud.viviendaEmite.fraccionamiento, so a null link there throws
        // during binding.
        holder.textViewResidencial.setText(DateUtilsKt.toTitleCase(request.solicitud.viviendaEmite.fraccionamiento.nombre));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textViewNombre;
        public final TextView textViewResidencial;
        public final Button buttonAceptar;
        public final Button buttonRechazar;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewNombre = itemView.findViewById(R.id.textViewNombre);
            textViewResidencial = itemView.findViewById(R.id.textViewResidencial);
            buttonAceptar = itemView.findViewById(R.id.buttonAceptar);
            buttonRechazar = itemView.findViewById(R.id.buttonRechazar);
        }
    }

    /** The screen that answers the requests. */
    public interface RequestActionListener {
    }
}
