/*
 * Shows a list of Auto records as RecyclerView rows inflated from row_auto. onCreateViewHolder
 * finds each child view and packs them into a ProductRowBinding held by AutoViewHolder.
 * onBindViewHolder fills in the description and status, shows or hides the delete area, and wires
 * three click handlers: the row and the delete icon through AutoActionListener, and the checkbox
 * through ItemClickListener. Those handlers read items and listener from this adapter and cast the
 * listener to AutoListFragment.
 */
package autos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import metadata.mapping.ProductRowBinding;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;
import androidx.core.content.ContextCompat;

public class AutoAdapter extends RecyclerView.Adapter<AutoAdapter.AutoViewHolder> {
    /**
     * Backing list: its size is the item count and an index here equals an adapter position. The
     * constructor stores the caller's list itself, so later changes to that list are what gets
     * bound.
     */
    public List<Auto> items;
    /**
     * Click handlers cast this to AutoListFragment, so that fragment must be what is passed in.
     */
    public AutoAdapterListener listener;

    @Override
    public void onBindViewHolder(AutoViewHolder holder, int position) {
        final Auto auto = items.get(position);
        // Listeners are rebuilt on every bind, so a recycled view never keeps the previous row's
        // Auto or position; kind 0 edits and kind 1 on the delete icon confirms deletion.
        holder.binding.getRoot().setOnClickListener(new AutoActionListener(this, auto, position, 0));

        ((ImageView) holder.binding.imageViewEliminar).setOnClickListener(new AutoActionListener(this, auto, position, 1));
        ((TextView) holder.binding.textViewAuto).setText(auto.getDescripcion());
        ((CheckBox) holder.binding.checkBoxActivo).setEnabled(true);
        // B and C show the box checked with red text, and D shows it unchecked with green text; a
        // status outside B, C and D leaves both views as they were.
        if (auto.getStatus() == Auto.Status.B || auto.getStatus() == Auto.Status.C) {
            ((CheckBox) holder.binding.checkBoxActivo).setChecked(true);
            ((TextView) holder.binding.textViewStatus).setText("Bloqueado");
            ((TextView) holder.binding.textViewStatus).setTextColor(Color.RED);
        }
        else if (auto.getStatus() == Auto.Status.D) {
            ((CheckBox) holder.binding.checkBoxActivo).setChecked(false);
            ((TextView) holder.binding.textViewStatus).setText("Desbloqueado");
            ((TextView) holder.binding.textViewStatus).setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.auto_green_color));
        }

        if(auto.getStatus() == Auto.Status.C){
        }

        // When isTarjetaPinValido is true, the delete area is hidden and the spacer and linked
        // label are shown instead, so that row has no delete icon to click.
        if(auto.isTarjetaPinValido()){
            ((LinearLayout) holder.binding.linearLayoutEliminar).setVisibility(View.GONE);
            ((LinearLayout) holder.binding.linearLayoutSpacing).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.textViewVinculado).setVisibility(View.VISIBLE);
        }else{
            ((LinearLayout) holder.binding.linearLayoutEliminar).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.binding.linearLayoutSpacing).setVisibility(View.GONE);
            ((TextView) holder.binding.textViewVinculado).setVisibility(View.GONE);
        }

        ((CheckBox) holder.binding.checkBoxActivo).setOnClickListener(
                new ItemClickListener(this,auto,holder,position));
    }

    @Override
    public AutoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto, parent, false);
        // Each child is looked up by id; the first missing one is reported by its resource name
        int missingId = R.id.card_view;
        CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            missingId = R.id.checkBoxActivo;
            CheckBox checkBoxActivo = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxActivo);
            if (checkBoxActivo != null) {
                missingId = R.id.imageViewEliminar;
                ImageView imageViewEliminar = (ImageView) ViewFinder.findChildViewById(view, R.id.imageViewEliminar);
                if (imageViewEliminar != null) {
                    missingId = R.id.linearLayoutEliminar;
                    LinearLayout linearLayoutEliminar = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutEliminar);
                    if (linearLayoutEliminar != null) {
                        missingId = R.id.linearLayoutSpacing;
                        LinearLayout linearLayoutSpacing = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutSpacing);
                        if (linearLayoutSpacing != null) {
                            missingId = R.id.textViewAuto;
                            TextView textViewAuto = (TextView) ViewFinder.findChildViewById(view, R.id.textViewAuto);
                            if (textViewAuto != null) {
                                missingId = R.id.textViewStatus;
                                TextView textViewStatus = (TextView) ViewFinder.findChildViewById(view, R.id.textViewStatus);
                                if (textViewStatus != null) {
                                    missingId = R.id.textViewVinculado;
                                    TextView textViewVinculado = (TextView) ViewFinder.findChildViewById(view, R.id.textViewVinculado);
                                    if (textViewVinculado != null) {
                                        // The cast requires the top element of row_auto to be a
                                        // LinearLayout.
                                        LinearLayout root = (LinearLayout) view;
                                        ProductRowBinding binding = new ProductRowBinding(root, cardView, checkBoxActivo,
                                                imageViewEliminar, linearLayoutEliminar, linearLayoutSpacing, textViewAuto,
                                                textViewStatus, textViewVinculado);
                                        return new AutoViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId was set just before that lookup, so,
        // for example, an absent textViewStatus leaves missingId at R.id.textViewStatus and its
        // resource name goes into the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public AutoAdapter(ArrayList<Auto> items, AutoAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Has no methods; the adapter only stores it, and the click handlers cast it to the fragment.
     */
    public interface AutoAdapterListener {

    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class AutoViewHolder extends RecyclerView.ViewHolder {
        public ProductRowBinding binding;

        public AutoViewHolder(ProductRowBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
