/*
 * Holds the views of one code row so other code can reach them through fields instead of repeated
 * lookups; the constructor only stores the references it is given, so every field is exactly the
 * view passed in, or null if null was passed, and none can be reassigned.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The views of row_codigo_sin_guardia, one field per id.
 */
public final class RowCodigoBinding {
    /**
     * The row's top-level view; the other views are passed in separately, so the binding never
     * searches inside it.
     */
    public final LinearLayout root;
    public final CardView cardView;
    public final ChipGroup chipGroupTipoVisita;
    /**
     * Each visit kind has its own Chip field, and the ChipGroup is kept as a field of its own.
     */
    public final Chip chipTipoVisitaProveedor;
    public final Chip chipTipoVisitaTrabajadorObra;
    public final Chip chipTipoVisitaVisita;
    /**
     * Both image views are kept as given; the binding attaches no listeners itself.
     */
    public final ImageView imageViewEliminar;
    public final ImageView imageViewShare;
    public final LinearLayout linearLayoutAuto;
    public final TextView textViewAuto;
    public final TextView textViewCodigo;
    public final TextView textViewExpiracion;
    public final TextView textViewNombre;

    public RowCodigoBinding(LinearLayout root, CardView cardView, ChipGroup chipGroupTipoVisita,
            Chip chipTipoVisitaProveedor, Chip chipTipoVisitaTrabajadorObra, Chip chipTipoVisitaVisita,
            ImageView imageViewEliminar, ImageView imageViewShare, LinearLayout linearLayoutAuto,
            TextView textViewAuto, TextView textViewCodigo, TextView textViewExpiracion, TextView textViewNombre) {
        this.root = root;
        this.cardView = cardView;
        this.chipGroupTipoVisita = chipGroupTipoVisita;
        this.chipTipoVisitaProveedor = chipTipoVisitaProveedor;
        this.chipTipoVisitaTrabajadorObra = chipTipoVisitaTrabajadorObra;
        this.chipTipoVisitaVisita = chipTipoVisitaVisita;
        this.imageViewEliminar = imageViewEliminar;
        this.imageViewShare = imageViewShare;
        this.linearLayoutAuto = linearLayoutAuto;
        this.textViewAuto = textViewAuto;
        this.textViewCodigo = textViewCodigo;
        this.textViewExpiracion = textViewExpiracion;
        this.textViewNombre = textViewNombre;
    }
}
