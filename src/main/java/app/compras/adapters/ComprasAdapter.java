/*
 * Binds each Compra in the given list to a row with its date and its total formatted as currency.
 * The date is reformatted from the "yyyy-MM-dd'T'HH:mm" input pattern into the pattern held in
 * misc_format_fecha. Each bind attaches an ActionClickListener carrying the listener and that
 * purchase. The list is the constructor's own reference, so changes made to it elsewhere show up
 * only after the adapter is notified.
 */
package app.compras.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.clicks.ActionClickListener;
import sigue.com.privada.R;
import sigue.com.privada.finanzas.compras.models.Compra;
import utils.DateUtilsKt;

/** One row per purchase: its date and total; a tap opens the purchase. */
public class ComprasAdapter extends RecyclerView.Adapter<ComprasAdapter.CompraViewHolder> {
    public Context context;
    public List<Compra> compras;
    public OnCompraClickListener listener;

    public ComprasAdapter(Context context, List<Compra> compras, OnCompraClickListener listener) {
        this.context = context;
        this.compras = compras;
        this.listener = listener;
    }

    @Override
    public CompraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than parent.getContext(), so rows take that
        // context's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_finanzas_compras_compra, parent, false);
        return new CompraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompraViewHolder holder, int position) {
        Compra compra = compras.get(position);
        // fecha is read with a literal T between date and time and no seconds field, then
        // rewritten with the pattern from misc_format_fecha.
        holder.textViewFecha.setText(DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_fecha), compra.fecha));
        holder.textViewMonto.setText(DateUtilsKt.formatCurrency(compra.total));
        // A new listener per bind ties the tap to this purchase object rather than to a position,
        // so later row moves do not redirect it.
        holder.itemView.setOnClickListener(new ActionClickListener(listener, compra));
    }

    @Override
    public int getItemCount() {
        return compras.size();
    }

    public static class CompraViewHolder extends RecyclerView.ViewHolder {
        public final TextView textViewFecha;
        public final TextView textViewMonto;

        public CompraViewHolder(View itemView) {
            super(itemView);
            textViewFecha = itemView.findViewById(R.id.textViewFecha);
            textViewMonto = itemView.findViewById(R.id.textViewMonto);
        }
    }

    public interface OnCompraClickListener {
    }
}
