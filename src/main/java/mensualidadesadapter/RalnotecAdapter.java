/*
 * Renders monthly receipts in a RecyclerView. Each row shows when the receipt was sent, the months
 * it covers joined into one line, and a status whose label, text colour and card background change
 * together. Each holder gets its row click listener when it is created, and every bind reads the
 * list by position.
 */
package mensualidadesadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.clicks.ActionClickListener;
import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;
import styles.TextColors;
import utils.DateUtilsKt;

/** One row per monthly receipt: date sent, months paid and status; a tap shows the receipt. */
public class RalnotecAdapter extends RecyclerView.Adapter<RalnotecAdapter.MensualidadViewHolder> {
    public Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public List<Mensualidad> ralnotec;
    public Listener fragment;

    public RalnotecAdapter(Context context, List<Mensualidad> ralnotec, Listener fragment) {
        this.context = context;
        this.ralnotec = ralnotec;
        this.fragment = fragment;
    }

    @Override
    public MensualidadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_productos_row, parent, false);
        MensualidadViewHolder holder = new MensualidadViewHolder(view);
        // The listener is attached once, when the holder is created, so the same listener serves
        // every item later bound to that holder.
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(MensualidadViewHolder holder, int position) {
        Mensualidad mensualidad = ralnotec.get(position);
        // formatDate is given the pattern yyyy-MM-dd'T'HH:mm, the format held in misc_format_fecha
        // and the receipt's fecha.
        holder.textViewFecha.setText(DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_fecha), mensualidad.fecha));
        StringBuilder meses = new StringBuilder();
        for (Mensualidad.MesPagado mes : mensualidad.meses) {
            // A separator goes before every month but the first. For example, months 3 and 4 of
            // year Y become the name of month 3, a space and Y, then ", " and the same for month
            // 4.
            if (meses.length() > 0) {
                meses.append(", ");
            }
            meses.append(DateUtilsKt.monthName(mes.mes)).append(" ").append(mes.anio);
        }
        holder.textViewMonto.setText(meses.toString());
        // Pending is the default, so any status other than A or R, null included, shows the
        // pending label and colours.
        int text = R.string.comprobantes_estados_pendiente;
        int color = R.color.comprobante_status_pendiente;
        int background = R.color.comprobante_bg_pendiente;
        if (mensualidad.status == Mensualidad.Status.A) {
            text = R.string.comprobantes_estados_aceptado;
            color = R.color.comprobante_status_aceptado;
            background = R.color.comprobante_bg_aceptado;
        } else if (mensualidad.status == Mensualidad.Status.R) {
            text = R.string.comprobantes_estados_rechazado;
            color = R.color.comprobante_status_rechazado;
            background = R.color.comprobante_bg_rechazado;
        }
        holder.textViewStatus.setText(context.getString(text));
        TextColors.applyTextColor(context, color, holder.textViewStatus);
        // The background comes from the same status branch as the label and the text colour, so
        // the three always match.
        holder.mainCardLayout.setBackgroundColor(context.getResources().getColor(background));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return ralnotec == null ? 0 : ralnotec.size();
    }

    public static class MensualidadViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainCardLayout;
        public final TextView textViewFecha;
        public final TextView textViewMonto;
        public final TextView textViewStatus;

        public MensualidadViewHolder(View itemView) {
            super(itemView);
            // The row layout fragment_productos_row must contain these four ids; a missing id
            // leaves its field null.
            mainCardLayout = itemView.findViewById(R.id.mainCardLayout);
            textViewFecha = itemView.findViewById(R.id.textViewFecha);
            textViewMonto = itemView.findViewById(R.id.textViewMonto);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
        }
    }

    /** The screen that shows the list. */
    public interface Listener {
    }
}
