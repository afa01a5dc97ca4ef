/*
 * Binds each ContratoModel to a row_residente row through a CheckableRowBinding that is assembled
 * by hand from child views found by id. A tap on the row opens EditResidenteDialog, targeted at
 * the ResidenteFragment. The box hands off to ItemClickListener. The delete icon asks for
 * confirmation before EliminarClickListener takes over. The items list is the constructor's own
 * reference, so changes made to it elsewhere show up only after the adapter is notified.
 */
package adapters;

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

import app.autos.EliminarClickListener;
import app.ui.CheckableRowBinding;
import autos.ItemClickListener;
import models.ContratoModel;
import residente.EditResidenteDialog;
import residente.ResidenteFragment;
import sigue.com.privada.R;

/** Rows of the residents list: full name and an "active" box (status A). */
public class ContratosAdapter extends RecyclerView.Adapter<ContratosAdapter.ContratoViewHolder> {
    public ArrayList<ContratoModel> items;
    public ResidenteFragment listener;

    public ContratosAdapter(ArrayList<ContratoModel> items, ResidenteFragment listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ContratoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_residente, parent, false);
        CheckableRowBinding binding = new CheckableRowBinding((LinearLayout) view,
                (CardView) ViewBindings.findChildViewById(view, R.id.card_view),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewEliminar),
                (CheckBox) ViewBindings.findChildViewById(view, R.id.swActivo),
                (TextView) ViewBindings.findChildViewById(view, R.id.txtNombre), 1);
        return new ContratoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContratoViewHolder holder, int position) {
        ContratoModel item = items.get(position);
        // The three name parts are joined with single spaces, so a null part shows as the text
        // "null", e.g. "Ana Ruiz null".
        holder.binding.titleView.setText(item.nombre + " " + item.paterno + " " + item.materno);
        // "A".equals keeps a null status from throwing, and any value other than exactly "A"
        // leaves the box unchecked.
        holder.binding.checkBox.setChecked("A".equals(item.status));
        holder.binding.checkBox.setOnClickListener(new ItemClickListener(this, holder, item, position));
        holder.binding.getRoot().setOnClickListener(v -> {
            EditResidenteDialog dialog = new EditResidenteDialog();
            // The dialog reports to ResidenteFragment under request code 1 and gets the item with
            // the position captured at bind time. That position can be stale if rows have moved
            // since this bind.
            dialog.setTargetFragment(listener, 1);
            Bundle args = new Bundle();
            args.putSerializable("residente", item);
            args.putInt("position", position);
            dialog.setArguments(args);
            dialog.show(listener.getParentFragmentManager(), "");
        });
        // The message uses only the first name. "No" just closes the dialog. "Yes" passes the
        // fragment, the item and the bind-time position to EliminarClickListener with kind 2.
        holder.binding.iconView.setOnClickListener(v -> new AlertDialog.Builder(listener.getContext())
                .setTitle(listener.getString(R.string.residente_eliminar_confirmacion_titulo))
                .setMessage(listener.getString(R.string.residente_eliminar_confirmacion_msg, item.nombre))
                .setNegativeButton(listener.getString(android.R.string.no), null)
                .setPositiveButton(listener.getString(android.R.string.yes), new EliminarClickListener(listener, item, position))
                .show());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ContratoViewHolder extends RecyclerView.ViewHolder {
        public final CheckableRowBinding binding;

        public ContratoViewHolder(CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
