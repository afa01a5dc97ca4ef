/*
 * Handles the three controls of a product row: mode 0 lowers the quantity, mode 1 raises it, and
 * any other value deletes the product. Each action edits the adapter's shared products list in
 * place, tells the RecyclerView which row changed or was removed, then passes the whole list to
 * the adapter's ProductListener.
 */
package app.receipts.products;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;

public final class ProductActionListener implements View.OnClickListener {
    public final int mode;
    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;

    @Override
    public final void onClick(View view) {
        // A row on its way out has no position, and its buttons do nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (mode) {
            case 0:
                ProductAdapter adapter = this.adapter;
                ProductAdapter.ProductViewHolder holder = this.holder;
                Objects.requireNonNull(adapter);
                // The position is read at click time, not when the listener was made, because
                // holders are reused and rows shift after a removal.
                int adapterPosition = holder.getAdapterPosition();
                Producto producto = adapter.products.get(adapterPosition);
                int cantidad = producto.cantidad;
                // A quantity of 3 becomes 2 and the row is redrawn; at 1 the click is ignored and
                // the listener is not called, so removing the product is left to the delete
                // control.
                if (cantidad != 1) {
                    producto.cantidad = cantidad - 1;
                    adapter.notifyItemChanged(adapterPosition);
                    ProductAdapter.ProductListener productListener = adapter.listener;
                    List<Producto> productos = adapter.products;
                    productListener.onProductosChanged(productos);
                    return;
                }
                return;
            case 1:
                ProductAdapter adapter2 = this.adapter;
                ProductAdapter.ProductViewHolder holder2 = this.holder;
                Objects.requireNonNull(adapter2);
                int adapterPosition2 = holder2.getAdapterPosition();
                // Raises the count in place with no upper limit, for example from 2 to 3.
                adapter2.products.get(adapterPosition2).cantidad++;
                adapter2.notifyItemChanged(adapterPosition2);
                ProductAdapter.ProductListener productListener2 = adapter2.listener;
                List<Producto> productos2 = adapter2.products;
                productListener2.onProductosChanged(productos2);
                return;
            default:
                ProductAdapter adapter3 = this.adapter;
                ProductAdapter.ProductViewHolder holder3 = this.holder;
                Objects.requireNonNull(adapter3);
                int adapterPosition3 = holder3.getAdapterPosition();
                Producto producto2 = adapter3.products.get(adapterPosition3);
                // notifyItemRemoved, rather than a full refresh, removes just this row and keeps
                // the positions of later rows in step with the list.
                adapter3.products.remove(adapterPosition3);
                adapter3.notifyItemRemoved(adapterPosition3);
                ProductAdapter.ProductListener productListener3 = adapter3.listener;
                List<Producto> productos3 = adapter3.products;
                productListener3.onProductosChanged(productos3);
                return;
        }
    }

    public ProductActionListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder productViewHolder, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.holder = productViewHolder;
    }
}
