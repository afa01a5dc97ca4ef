/*
 * Lists the breakdown lines of a payment in a RecyclerView, one row per DesgloseItem. Row creation
 * resolves five views of the activity_cuota_row layout into a TextRowHolder and fails fast when
 * one is absent. Binding writes the description and the signed MXN amount, then shows or hides the
 * footer and detail views according to the item's tipo.
 */
package installments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.TextRowHolder;

import java.util.List;


import utils.DateUtilsKt;

import sigue.com.privada.R;
import sigue.com.privada.finanzas.cuotas.models.DesgloseItem;

public class DesgloseAdapter extends RecyclerView.Adapter<DesgloseAdapter.DesgloseViewHolder> {

    public List<DesgloseItem> items;
    public Context context;

    public DesgloseAdapter(Context context, List<DesgloseItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DesgloseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.activity_cuota_row, viewGroup, false);
        // Tracks the view being looked up so the exception at the end names the first one that is
        // absent.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
        if (cardView != null) {
            missingId = R.id.textViewCantidad;
            TextView textViewCantidad = (TextView) ViewBindings.findChildViewById(view, R.id.textViewCantidad);
            if (textViewCantidad != null) {
                missingId = R.id.textViewConcepto;
                TextView textViewConcepto = (TextView) ViewBindings.findChildViewById(view, R.id.textViewConcepto);
                if (textViewConcepto != null) {
                    missingId = R.id.textViewDescuento;
                    TextView textViewDescuento = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDescuento);
                    if (textViewDescuento != null) {
                        missingId = R.id.textViewPenalizacion;
                        TextView textViewPenalizacion = (TextView) ViewBindings.findChildViewById(view, R.id.textViewPenalizacion);
                        if (textViewPenalizacion != null) {
                            TextRowHolder binding = new TextRowHolder((LinearLayout) view, cardView, textViewCantidad, textViewConcepto, textViewDescuento, textViewPenalizacion, 2);
                            return new DesgloseViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(final DesgloseViewHolder holder, int i) {
        final DesgloseItem item = this.items.get(i);
        String subTotal = DateUtilsKt.formatMoney(item.monto) + " MXN";
        // A DESCUENTO amount gets a minus after formatting, so a formatted amount X is shown as -X
        // MXN; every other tipo keeps the unsigned text.
        if(item.tipo == DesgloseItem.Tipo.DESCUENTO){
            subTotal = "-" + subTotal;
        }
        holder.binding.valueView.setText(item.descripcion);
        holder.binding.labelView.setText(subTotal);

        // Every branch sets the visibilities explicitly, because recycled holders keep whatever a
        // previous item set: PENALIZACION shows only the footer, DESCUENTO only the detail view,
        // any other tipo neither.
        if(item.tipo == DesgloseItem.Tipo.PENALIZACION){
            holder.binding.footerView.setVisibility(View.VISIBLE);
        } else if(item.tipo == DesgloseItem.Tipo.DESCUENTO){
            holder.binding.footerView.setVisibility(View.GONE);
            holder.binding.detailView.setVisibility(View.VISIBLE);
            // Returns early so the shared hide below does not undo the detail view just shown for
            // a discount.
            return;
        } else{
            holder.binding.footerView.setVisibility(View.GONE);
        }
        holder.binding.detailView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DesgloseViewHolder extends RecyclerView.ViewHolder{

        public TextRowHolder binding;

        /**
         * The binding's root becomes itemView, giving the holder direct access to the row's views
         * without further lookups.
         */
        public DesgloseViewHolder(final TextRowHolder binding){
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
