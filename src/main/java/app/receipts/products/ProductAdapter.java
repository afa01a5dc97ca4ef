/*
 * Shows products in a RecyclerView, each row with its quantity, unit price and subtotal. The
 * adapter keeps the caller's list itself rather than a copy. ProductActionListener edits that same
 * list when a row's minus, plus or delete control is pressed, then notifies this adapter and the
 * ProductListener. onCreateViewHolder builds a row binding once per holder and wires its three
 * controls, and onBindViewHolder fills in the text for whichever product now sits at the row's
 * position.
 */
package app.receipts.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import metadata.mapping.ProductRowBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;

import utils.DateUtilsKt;

public class ProductAdapter extends RecyclerView.Adapter {
    public Context context;
    public ProductListener listener;
    public List<Producto> products;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's child views found in onCreateViewHolder, so binding a row needs no view
         * lookups.
         */
        public ProductRowBinding binding;

        public ProductViewHolder(ProductRowBinding productRowBinding) {
            super(productRowBinding.getRoot());
            this.binding = productRowBinding;
        }
    }

    /**
     * Called after every quantity change or removal with the full list, already modified.
     */
    public interface ProductListener {
        void onProductosChanged(List<Producto> productos);
    }

    /**
     * The list is stored by reference, so the caller sees the same edits the row controls make.
     */
    public ProductAdapter(Context context, List<Producto> list, ProductListener productListener) {
        this.context = context;
        this.products = list;
        this.listener = productListener;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int mode) {
        // mode here is the row's position in products, not an action code.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        Producto producto = this.products.get(mode);
        StringBuilder sb = new StringBuilder();
        // Unit price line: a precio of 12.5 gives "$", then formatMoney(12.5), then " MXN" and the
        // per-unit label.
        sb.append("$").append(DateUtilsKt.formatMoney(producto.precio)).append(" MXN ").append(this.context.getString(R.string.comprobantes_productos_cada_uno));
        String result = sb.toString();
        // Subtotal is quantity times unit price, computed as a float; for example 3 × 12.5 = 37.5
        // before formatting.
        float cantidad = producto.cantidad * producto.precio;
        // Empties the builder so the subtotal text can reuse it without the unit price text.
        sb.setLength(0);
        sb.append("$").append(DateUtilsKt.formatMoney(cantidad)).append(" MXN");
        String subtotal = sb.toString();
        ((TextView) productViewHolder.binding.textViewProducto).setText(producto.descr);
        ((TextView) productViewHolder.binding.textViewCantidad).setText(String.valueOf(producto.cantidad));
        ((TextView) productViewHolder.binding.textViewPrecioUnitario).setText(result);
        ((TextView) productViewHolder.binding.textViewSubtotal).setText(subtotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int mode) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.activity_nuevo_comprobante_productos_row, viewGroup, false);
        // id always names the view currently being looked up, so when a lookup fails the exception
        // below reports the first missing view.
        int id = R.id.buttonMas;
        MaterialButton buttonMas = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonMas);
        if (buttonMas != null) {
            id = R.id.buttonMenos;
            MaterialButton buttonMenos = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonMenos);
            if (buttonMenos != null) {
                id = R.id.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
                if (cardView != null) {
                    id = R.id.imageViewEliminar;
                    ImageView imageViewEliminar = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewEliminar);
                    if (imageViewEliminar != null) {
                        id = R.id.textViewCantidad;
                        TextView textViewCantidad = (TextView) ViewBindings.findChildViewById(view, R.id.textViewCantidad);
                        if (textViewCantidad != null) {
                            id = R.id.textViewPrecioUnitario;
                            TextView textViewPrecioUnitario = (TextView) ViewBindings.findChildViewById(view, R.id.textViewPrecioUnitario);
                            if (textViewPrecioUnitario != null) {
                                id = R.id.textViewProducto;
                                TextView textViewProducto = (TextView) ViewBindings.findChildViewById(view, R.id.textViewProducto);
                                if (textViewProducto != null) {
                                    id = R.id.textViewSubtotal;
                                    TextView textViewSubtotal = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSubtotal);
                                    if (textViewSubtotal != null) {
                                        // The root of the row layout must be a LinearLayout,
                                        // because the binding takes it as its root.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        ProductRowBinding productRowBinding = new ProductRowBinding(linearLayout, buttonMas, buttonMenos, cardView, imageViewEliminar, textViewCantidad, textViewPrecioUnitario, textViewProducto, textViewSubtotal);
                                        // Listeners are attached once per holder, not on every
                                        // bind. They read the current position when clicked, so
                                        // they stay correct when the holder is reused for another
                                        // product.
                                        ProductViewHolder productViewHolder = new ProductViewHolder(productRowBinding);
                                        ((MaterialButton) productViewHolder.binding.buttonMenos).setOnClickListener(new ProductActionListener(this, productViewHolder, 0));
                                        ((MaterialButton) productViewHolder.binding.buttonMas).setOnClickListener(new ProductActionListener(this, productViewHolder, 1));
                                        ((ImageView) productViewHolder.binding.imageViewEliminar).setOnClickListener(new ProductActionListener(this, productViewHolder, 2));
                                        return productViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout;
        // getResourceName turns the id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
