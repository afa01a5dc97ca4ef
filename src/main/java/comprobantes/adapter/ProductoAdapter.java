/*
 * Lists the products of a single receipt, one card per product. onCreateViewHolder inflates the
 * row, checks that its five child views exist and wraps them in a TextRowHolder. onBindViewHolder
 * writes the product description, unit price, quantity text and line total into that holder's
 * views. Amounts pass through formatMoney and carry an MXN suffix.
 */
package comprobantes.adapter;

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

import utils.DateUtilsKt;

import java.util.List;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;


public class ProductoAdapter extends RecyclerView.Adapter{
    public List<ComprobanteProductos.Producto> productos;
    public Context context;

    public ProductoAdapter(Context context, List<ComprobanteProductos.Producto> items) {
        this.context=context;
        productos=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is not attached here; RecyclerView attaches the returned row itself.
        View v =LayoutInflater.from(context).inflate(R.layout.activity_comprobante_productos_row,viewGroup,false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(v, R.id.cardView);
        if (cardView != null) {
            missingId = R.id.textViewCantidad;
            TextView textViewCantidad = (TextView) ViewBindings.findChildViewById(v, R.id.textViewCantidad);
            if (textViewCantidad != null) {
                missingId = R.id.textViewPrecioUnitario;
                TextView textViewPrecioUnitario = (TextView) ViewBindings.findChildViewById(v, R.id.textViewPrecioUnitario);
                if (textViewPrecioUnitario != null) {
                    missingId = R.id.textViewProducto;
                    TextView textViewProducto = (TextView) ViewBindings.findChildViewById(v, R.id.textViewProducto);
                    if (textViewProducto != null) {
                        missingId = R.id.textViewTotal;
                        TextView textViewTotal = (TextView) ViewBindings.findChildViewById(v, R.id.textViewTotal);
                        if (textViewTotal != null) {
                            // The holder is built only after all five views are found. Otherwise
                            // control falls through to the throw below, which names the first
                            // absent id.
                            LinearLayout root = (LinearLayout) v;
                            TextRowHolder binding = new TextRowHolder(root, cardView, textViewCantidad, textViewPrecioUnitario, textViewProducto, textViewTotal, 1);
                            return new ProductoViewHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductoViewHolder itemHolder = (ProductoViewHolder) holder;
        ComprobanteProductos.Producto item=productos.get(position);
        // The unit price text is $, the formatted price, MXN and the
        // comprobantes_productos_cada_uno string. The quantity goes through the
        // comprobantes_productos_cantidad format string.
        String priceText=new StringBuilder("$").append(DateUtilsKt.formatMoney(item.precio)).append(" MXN ").append(context.getString(R.string.comprobantes_productos_cada_uno)).toString();
        String cantidadText=context.getString(R.string.comprobantes_productos_cantidad,item.cantidad);
        // The line total is quantity times price as a float. For example, 3 at 12.5 gives 37.5,
        // shown as $ plus formatMoney(37.5) and MXN.
        float total=item.cantidad*item.precio;
        String totalText=new StringBuilder("$").append(DateUtilsKt.formatMoney(total)).append(" MXN").toString();


        itemHolder.binding.detailView.setText(item.producto.descr);
        itemHolder.binding.valueView.setText(priceText);
        itemHolder.binding.labelView.setText(cantidadText);
        itemHolder.binding.footerView.setText(totalText);
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, so later changes to that list show
        // only after the adapter is notified.
        return productos.size();
    }
    /**
     * Keeps the TextRowHolder so binding code reaches the views directly; its root becomes the
     * item view.
     */
    public static class ProductoViewHolder extends RecyclerView.ViewHolder{
        public TextRowHolder binding;
        public ProductoViewHolder(TextRowHolder itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}
