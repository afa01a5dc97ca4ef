/*
 * Shows one row per product receipt. onCreateViewHolder inflates the row and wraps its four child
 * views in a ComprobanteRowBinding held by ProductoViewHolder. onBindViewHolder fills that row
 * with the formatted date, a total summed over the receipt's products and a status label.
 * updateStatusColor sets the status text, text colour and card background together from a single
 * status case.
 */
package comprobantes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;
import app.ui.ComprobanteRowBinding;

import styles.TextColors;

import utils.DateUtilsKt;

import java.util.List;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;


public class ProductAdapter extends RecyclerView.Adapter{
    public List<ComprobanteProductos> items;
    public Context context;
    public ItemClickListener listener;

    public ProductAdapter(Context context, List<ComprobanteProductos> feeds, ItemClickListener listener) {
        this.context=context;
        this.listener=listener;
        items=feeds;
    }

    /**
     * Maps the receipt's status to a label, a text colour and a card background: E selects the
     * pendiente resources, A the aceptado ones and R the rechazado ones. Any other status leaves
     * all three as the bound row already had them.
     */
    private void updateStatusColor(ProductoViewHolder holder,ComprobanteProductos status){
        if(status.status== ComprobanteProductos.Status.E){
            holder.binding.textViewStatus.setText(context.getString(R.string.comprobantes_estados_pendiente));
            TextColors.applyTextColor(context, R.color.comprobante_status_pendiente,holder.binding.textViewStatus);
            holder.binding.mainCardLayout.setBackgroundColor(context.getResources().getColor(R.color.comprobante_bg_pendiente));
        }else if(status.status== ComprobanteProductos.Status.A){
            holder.binding.textViewStatus.setText(context.getString(R.string.comprobantes_estados_aceptado));
            TextColors.applyTextColor(context, R.color.comprobante_status_aceptado,holder.binding.textViewStatus);
            holder.binding.mainCardLayout.setBackgroundColor(context.getResources().getColor(R.color.comprobante_bg_aceptado));
        }else if(status.status==ComprobanteProductos.Status.R){
            holder.binding.textViewStatus.setText(context.getString(R.string.comprobantes_estados_rechazado));
            TextColors.applyTextColor(context, R.color.comprobante_status_rechazado,holder.binding.textViewStatus);
            holder.binding.mainCardLayout.setBackgroundColor(context.getResources().getColor(R.color.comprobante_bg_rechazado));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so its layout params apply, but the row is not attached, because
        // RecyclerView attaches the returned row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.fragment_productos_row,viewGroup,false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.mainCardLayout;
        LinearLayout mainCardLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.mainCardLayout);
        if (mainCardLayout != null) {
            missingId = R.id.textViewFecha;
            TextView textViewFecha = (TextView) ViewBindings.findChildViewById(v, R.id.textViewFecha);
            if (textViewFecha != null) {
                missingId = R.id.textViewMonto;
                TextView textViewMonto = (TextView) ViewBindings.findChildViewById(v, R.id.textViewMonto);
                if (textViewMonto != null) {
                    missingId = R.id.textViewStatus;
                    TextView textViewStatus = (TextView) ViewBindings.findChildViewById(v, R.id.textViewStatus);
                    if (textViewStatus != null) {
                        LinearLayout root = (LinearLayout) v;
                        ComprobanteRowBinding binding = new ComprobanteRowBinding(root, mainCardLayout, textViewFecha, textViewMonto, textViewStatus, 2);
                        ProductoViewHolder holder=new ProductoViewHolder(binding);
                        // The click handler is set once per created holder rather than on each
                        // bind, so a recycled row keeps the same handler.
                        holder.itemView.setOnClickListener(new ActionClickListener(this,holder));
                        return  holder;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, so a
        // layout without textViewMonto fails with that resource name in the message.
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductoViewHolder itemHolder = (ProductoViewHolder) holder;
        ComprobanteProductos item=items.get(position);
        // formatDate receives the fixed input pattern, the display pattern from misc_format_fecha
        // and the raw fecha.
        String date= DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_fecha), item.fecha);
        itemHolder.binding.textViewFecha.setText(date);
        // The total is the float sum of quantity times price over all products. For example, 2 at
        // 10.5 and 1 at 4 give 25.0, shown as $ followed by formatMoney(25.0). An empty product
        // list shows 0.
        float monto=0.0f;
        for(ComprobanteProductos.Producto producto:item.productos){
            monto+=producto.cantidad*producto.precio;
        }
        String montoText=new StringBuilder("$").append(DateUtilsKt.formatMoney(monto)).toString();
        itemHolder.binding.textViewMonto.setText(montoText);
        updateStatusColor(itemHolder,item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows.
        if(items==null)return 0;
        return items.size();
    }

    /**
     * Holds the binding so binding code reaches the row's views without looking them up again; the
     * item view is the binding's root.
     */
    public static class ProductoViewHolder extends RecyclerView.ViewHolder{
        public ComprobanteRowBinding binding;
        public ProductoViewHolder(ComprobanteRowBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }
    public interface ItemClickListener{
    }
}
