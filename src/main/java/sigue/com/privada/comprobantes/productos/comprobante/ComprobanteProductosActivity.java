/*
 * Shows one receipt passed in the launching intent as a serialized ComprobanteProductos; it never
 * reloads it. onCreate fills the date, a status label and the product list. It shows the delete
 * button only for status E, where a confirmation dialog hands the receipt to ActionClickListener.
 * A TaskDispatcher is created with this view, and showLoading toggles one shared progress dialog.
 */
package sigue.com.privada.comprobantes.productos.comprobante;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comprobantes.detalle.ComprobanteProductosView;
import app.dispatch.TaskDispatcher;
import app.privivio.ActionClickListener;
import comprobantes.adapter.ProductoAdapter;
import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;
import utils.DateUtilsKt;

/**
 * One product receipt (extra "comprobante"): its date, status and lines. A pending receipt can be
 * deleted; then the screen finishes with RESULT_OK.
 */
public class ComprobanteProductosActivity extends AppCompatActivity implements ComprobanteProductosView {
    public ComprobanteProductos comprobante;
    public TaskDispatcher presenter;
    public Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprobante_productos);
        // The extra is required: without it comprobante is null and the date line below throws.
        comprobante = (ComprobanteProductos) getIntent().getSerializableExtra("comprobante");
        presenter = new TaskDispatcher(this);
        ((TextView) findViewById(R.id.textViewFecha)).setText(DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", getString(R.string.misc_format_fecha), comprobante.fecha));
        // Pending is the default, so E, a null status and any value other than A or R all show the
        // pending label.
        int status = R.string.comprobantes_estados_pendiente;
        if (comprobante.status == ComprobanteProductos.Status.A) {
            status = R.string.comprobantes_estados_aceptado;
        } else if (comprobante.status == ComprobanteProductos.Status.R) {
            status = R.string.comprobantes_estados_rechazado;
        }
        ((TextView) findViewById(R.id.textViewStatus)).setText(getString(status));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ProductoAdapter(this, comprobante.productos));
        View buttonEliminar = findViewById(R.id.buttonEliminar);
        // Only status E shows the button; A and R receipts offer no delete here.
        buttonEliminar.setVisibility(comprobante.status == ComprobanteProductos.Status.E ? View.VISIBLE : View.GONE);
        // Cancel just closes the dialog; only the positive button passes the receipt to
        // ActionClickListener.
        buttonEliminar.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(getString(R.string.misc_confirmacion))
                .setMessage(getString(R.string.comprobantes_eliminar_confirmacion))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(getString(R.string.comprobantes_eliminar_confirmacion_si), new ActionClickListener(this, comprobante))
                .show());
    }

    public void showLoading(boolean show) {
        if (show) {
            // A new dialog is made only when none is showing, so repeated show calls don't stack
            // dialogs; hiding dismisses the last one made and does nothing if none was ever shown.
            if (loading == null || !loading.isShowing()) {
                loading = DateUtilsKt.showProgressDialog(this, getString(R.string.misc_por_favor_espere));
            }
        } else if (loading != null) {
            loading.dismiss();
        }
    }
}
