/*
 * Binds each ServicioDomestico to a row_domestico row through a CheckableRowBinding, showing the
 * full name and checking the box when the status is A. Each bind wires three actions: the check
 * box goes to an ItemClickListener, a tap on the row opens EditDomesticoDialog with the worker and
 * position as arguments, and the delete icon asks for confirmation before DeleteServicioListener
 * sends the delete. The listener passed in also serves as the host screen, so it must be a
 * DomesticoFragment.
 */
package app.domestico.adapters;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.ui.CheckableRowBinding;
import autos.ItemClickListener;
import sigue.com.privada.api.models.ServicioDomestico;
import app.domestico.DeleteServicioListener;
import app.domestico.DomesticoFragment;
import app.domestico.EditDomesticoDialog;
import sigue.com.privada.R;

/** Rows of the domestic workers list: full name and an "active" box (status A). */
public class ServicioDomesticoAdapter extends RecyclerView.Adapter<ServicioDomesticoAdapter.ServicioViewHolder> {
    /**
     * Backing list read directly by getItemCount and every bind, so changes to it show only after
     * the adapter is notified.
     */
    public ArrayList<ServicioDomestico> servicios;
    public Listener listener;

    public ServicioDomesticoAdapter(ArrayList<ServicioDomestico> servicios, Listener listener) {
        this.servicios = servicios;
        this.listener = listener;
    }

    @Override
    public ServicioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_domestico, parent, false);
        // Views are found by id in the inflated layout, and the root is cast to LinearLayout, so
        // the layout's top element must be one.
        CheckableRowBinding binding = new CheckableRowBinding((LinearLayout) view,
                (CardView) ViewBindings.findChildViewById(view, R.id.card_view),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewEliminar),
                (CheckBox) ViewBindings.findChildViewById(view, R.id.swActivo),
                (TextView) ViewBindings.findChildViewById(view, R.id.txtNombre), 0);
        return new ServicioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServicioViewHolder holder, int position) {
        ServicioDomestico item = servicios.get(position);
        holder.binding.titleView.setText(item.getNombreCompleto());
        // Any status other than A, including null, leaves the box unchecked.
        holder.binding.checkBox.setChecked(item.getStatus() == ServicioDomestico.Status.A);
        holder.binding.checkBox.setOnClickListener(new ItemClickListener(this, holder, item, position));
        // The position is captured at bind time, so the edit dialog and the delete both use the
        // index the row had when it was last bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            EditDomesticoDialog dialog = new EditDomesticoDialog();
            // The host fragment becomes the dialog's target with request code 1; this cast
            // requires the listener to be a Fragment.
            dialog.setTargetFragment((Fragment) listener, 1);
            Bundle args = new Bundle();
            args.putSerializable("domestico", item);
            args.putInt("position", position);
            dialog.setArguments(args);
            dialog.show(((Fragment) listener).getParentFragmentManager(), "");
        });
        holder.binding.iconView.setOnClickListener(v -> {
            DomesticoFragment fragment = (DomesticoFragment) listener;
            // Nothing is sent until Yes is pressed; No only closes the dialog, since its listener
            // is null.
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle(fragment.getString(R.string.domestico_eliminar_confirmacion_titulo))
                    .setMessage(fragment.getString(R.string.domestico_eliminar_confirmacion_msg, item.getNombreCompleto()))
                    .setNegativeButton(fragment.getString(android.R.string.no), null)
                    .setPositiveButton(fragment.getString(android.R.string.yes), new DeleteServicioListener(fragment, item, position))
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return servicios.size();
    }

    /** The screen that hosts the list. */
    public interface Listener {
    }

    public static class ServicioViewHolder extends RecyclerView.ViewHolder {
        public final CheckableRowBinding binding;

        public ServicioViewHolder(CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
