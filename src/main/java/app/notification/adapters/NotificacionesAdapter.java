/*
 * Binds a list of Notificacion2 to fragment_notificacion_row rows, showing title and date and
 * making the title bold while status is 0. The click listener is attached once per holder at
 * creation, given the adapter and the holder rather than a position. getNotificaciones hands it
 * the same list the rows are built from.
 */
package app.notification.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.clicks.ActionClickListener;
import app.notification.models.Notificacion2;
import sigue.com.privada.R;

/** One row per notification: title and date, bold while unread; a tap opens it. */
public class NotificacionesAdapter extends RecyclerView.Adapter<NotificacionesAdapter.NotificacionViewHolder> {
    /**
     * The same list backs getItemCount, binds and getNotificaciones, so edits to it show only
     * after the adapter is notified.
     */
    public List<Notificacion2> items;
    public OnItemClickListener fragment;

    public NotificacionesAdapter(List<Notificacion2> items, OnItemClickListener fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    /** The rows, as app.clicks.ActionClickListener reads them (adapter.notificaciones). */
    public List<Notificacion2> getNotificaciones() {
        return items;
    }

    @Override
    public NotificacionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_notificacion_row, parent, false);
        NotificacionViewHolder holder = new NotificacionViewHolder(view);
        // Set here rather than in onBindViewHolder, so a recycled holder keeps its single listener
        // and no position is fixed into it.
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificacionViewHolder holder, int position) {
        Notificacion2 notificacion = items.get(position);
        holder.txtTitle.setText(notificacion.titulo);
        holder.txtFecha.setText(notificacion.fecha);
        // The typeface is set on every bind, both ways, so a recycled row never keeps bold from an
        // earlier unread item.
        holder.txtTitle.setTypeface(null, notificacion.status == 0 ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NotificacionViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtTitle;
        public final TextView txtFecha;

        public NotificacionViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtFecha = itemView.findViewById(R.id.txtFecha);
        }
    }

    /** The screen that shows the list. */
    public interface OnItemClickListener {
    }
}
