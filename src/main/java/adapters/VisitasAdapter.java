/*
 * Binds Visita items to row_visita rows through a CheckableRowBinding assembled by hand, with the
 * joined name and a box checked for Visita.Status.A. A row tap opens EditVisitaDialog with the
 * visit, its position and the fragment's params under "parametrosCajuela". The delete icon
 * confirms before DeleteVisitListener runs, and the box goes to ItemClickListener. Both click
 * handlers that reach the screen cast listener to VisitasFragment, so the constructor must receive
 * that fragment.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.ui.CheckableRowBinding;
import app.visitas.EditVisitaDialog;
import autos.ItemClickListener;
import sigue.com.privada.R;
import sigue.com.privada.visitas.model.Visita;
import visit.DeleteVisitListener;
import visit.VisitasFragment;

/** Rows of the visits list: full name and an "active" box (status A). */
public class VisitasAdapter extends RecyclerView.Adapter<VisitasAdapter.VisitaViewHolder> {
    public Context context;
    public ArrayList<Visita> items;
    public VisitaItemListener listener;

    public VisitasAdapter(Context context, ArrayList<Visita> items, VisitaItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Rebinds every row without item animations. It is the only change notice this adapter itself
     * sends, since none of its methods change items.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public VisitaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_visita, parent, false);
        CheckableRowBinding binding = new CheckableRowBinding((LinearLayout) view,
                (CardView) ViewBindings.findChildViewById(view, R.id.card_view),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewEliminar),
                (CheckBox) ViewBindings.findChildViewById(view, R.id.swActivo),
                (TextView) ViewBindings.findChildViewById(view, R.id.txtNombre), 2);
        return new VisitaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VisitaViewHolder holder, int position) {
        Visita item = items.get(position);
        holder.binding.titleView.setText(item.nombre + " " + item.paterno + " " + item.materno);
        // The enum is compared by identity, so a null status leaves the box unchecked without
        // throwing.
        holder.binding.checkBox.setChecked(item.status == Visita.Status.A);
        holder.binding.checkBox.setOnClickListener(new ItemClickListener(this, item, holder, position));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The cast runs at click time, not in the constructor, so a listener that is not a
            // VisitasFragment fails only on the first tap.
            VisitasFragment fragment = (VisitasFragment) listener;
            EditVisitaDialog dialog = new EditVisitaDialog();
            dialog.setTargetFragment(fragment, 1);
            Bundle args = new Bundle();
            args.putSerializable("visita", item);
            args.putInt("position", position);
            // fragment.params is read when the row is tapped, so the dialog gets its value at that
            // moment, not at bind time.
            args.putSerializable("parametrosCajuela", fragment.params);
            dialog.setArguments(args);
            dialog.show(fragment.getParentFragmentManager(), "");
        });
        holder.binding.iconView.setOnClickListener(v -> {
            VisitasFragment fragment = (VisitasFragment) listener;
            // Same confirmation flow as the residents list. "No" only closes the dialog. "Yes"
            // passes the fragment, the item and the bind-time position to DeleteVisitListener.
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle(fragment.getString(R.string.visita_eliminar_confirmacion_titulo))
                    .setMessage(fragment.getString(R.string.visita_eliminar_confirmacion_msg, item.nombre))
                    .setNegativeButton(fragment.getString(android.R.string.no), null)
                    .setPositiveButton(fragment.getString(android.R.string.yes), new DeleteVisitListener(fragment, item, position))
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen that hosts the list. */
    public interface VisitaItemListener {
    }

    public static class VisitaViewHolder extends RecyclerView.ViewHolder {
        public final CheckableRowBinding binding;

        public VisitaViewHolder(CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
