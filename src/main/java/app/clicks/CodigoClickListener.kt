/*
 * Forwards clicks on a code row to one of three adapter callbacks, chosen by the eventType given
 * at construction. The callback receives the Codigo of the row the view holder shows at click
 * time.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.access.CodigoItem
import sigue.com.privada.api.models.fenterix.Codigo

public class CodigoClickListener(adapter: CodigoAdapter, item: CodigoAdapter.CodigoViewHolder, eventType: Int) : View.OnClickListener
{
    @JvmField
    val type: Int
    @JvmField
    val adapter: CodigoAdapter
    @JvmField
    val item: CodigoAdapter.CodigoViewHolder
    override fun onClick(view: View)
    {
        // A row on its way out has no position, and a click on it does nothing.
        if (item.getAdapterPosition() == RecyclerView.NO_POSITION) return
        // 0 calls onItemClick, 1 calls onDeleteClick, and any other value calls onShareClick. A
        // null callback makes the click a no-op.
        val codigo: Codigo?
        when (type)
        {
            0 ->
            {
                // Each branch looks the item up again by the current position rather than caching
                // it.
                codigo = (adapter.getItem(item.getAdapterPosition()) as CodigoItem).code
                adapter.onItemClick?.invoke(codigo)
            }

            1 ->
            {
                codigo = (adapter.getItem(item.getAdapterPosition()) as CodigoItem).code
                adapter.onDeleteClick?.invoke(codigo)
            }

            else ->
            {
                codigo = (adapter.getItem(item.getAdapterPosition()) as CodigoItem).code
                adapter.onShareClick?.invoke(codigo)
            }
        }
    }

    init
    {
        this.adapter = adapter
        this.item = item
        type = eventType
    }
}
