/*
 * Builds a product receipt from products chosen in a dropdown plus one attachment, a camera photo
 * or a picked file. onCreate binds the views and registers two result launchers on one handler
 * class. It routes the chooser, remove and send taps through ClickHandler case numbers, then
 * creates the TaskDispatcher and calls loadData. The getters expose the dropdown and list adapters
 * to DropdownItemClickListener. onProductosChanged recomputes the total each time the chosen list
 * changes. A permission result either shows an error with a settings option or continues through
 * onPermissionsGranted.
 */
package sigue.com.privada.comprobantes.productos_nuevo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

import app.comprobantes.productos.ActivityResultHandler;
import app.comprobantes.productos.ClickHandler;
import app.comprobantes.productos.NuevoProductoView;
import app.dispatch.TaskDispatcher;
import app.receipts.products.ProductAdapter;
import comprobantes.actions.ActionClickListener;
import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import utils.DateUtilsKt;

/**
 * Sends a product receipt: the products bought (picked from the residential's list, with their
 * quantities) and a photo or file of the payment. Finishes with RESULT_OK once it is sent.
 */
public class NuevoComprobanteProductosActivity extends AppCompatActivity implements ProductAdapter.ProductListener, NuevoProductoView {
    public static final int REQUEST_CODE = 1;

    /**
     * The attachment held now; it starts at NINGUNO. The photo fields and the file fields below
     * are separate sets.
     */
    public enum AttachmentState {
        NINGUNO, ARCHIVO_SELECCIONADO, FOTO_TOMADA
    }

    public Binding binding;
    public TaskDispatcher presenter;
    public ProductAdapter productAdapter;
    public List<Producto> productos;
    public ArrayAdapter<Producto> productosAdapter;
    public AttachmentState attachmentState = AttachmentState.NINGUNO;
    /** The photo-or-file chooser. */
    public Dialog dialog;
    public Dialog loading;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> fileLauncher;
    public Uri photoUri;
    public String photoPath;
    public File photoFile;
    public String photoName;
    public String photoExtension;
    public Uri fileUri;
    public String fileName;
    public String fileExtension;

    /** The views of activity_nuevo_comprobante_productos. */
    public static final class Binding {
        public final TextInputLayout productoInput;
        public final RecyclerView productosList;
        public final TextView textViewTotal;
        public final MaterialButton attachButton;
        public final CardView attachmentCard;
        public final ImageView attachmentIcon;
        public final TextView attachmentName;
        public final View removeButton;
        public final MaterialButton sendButton;

        /**
         * Looks views up in the activity's content view, so it must be built after setContentView;
         * any id missing there leaves its field null.
         */
        Binding(AppCompatActivity activity) {
            productoInput = activity.findViewById(R.id.textInputLayoutProductos);
            productosList = activity.findViewById(R.id.recyclerView);
            textViewTotal = activity.findViewById(R.id.textViewTotal);
            attachButton = activity.findViewById(R.id.buttonAdjuntar);
            attachmentCard = activity.findViewById(R.id.cardViewArchivo);
            attachmentIcon = activity.findViewById(R.id.imageViewArchivo);
            attachmentName = activity.findViewById(R.id.textViewArchivo);
            removeButton = activity.findViewById(R.id.imageViewEliminar);
            sendButton = activity.findViewById(R.id.buttonEnviar);
        }

        /** DropdownItemClickListener reads the product field as textInputLayoutProductos. */
        public TextInputLayout getTextInputLayoutProductos() {
            return productoInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_comprobante_productos);
        binding = new Binding(this);
        binding.productosList.setLayoutManager(new LinearLayoutManager(this));
        // Both launchers must be registered here in onCreate, before the activity starts. One
        // ActivityResultHandler class serves both, told apart by the int: 1 for the camera
        // launcher, 0 for the file launcher.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        // The attachment card stays hidden until there is an attachment to show.
        binding.attachmentCard.setVisibility(View.GONE);
        binding.attachButton.setOnClickListener(v -> {
            // The chooser view is inflated anew on every tap, and dialog keeps only the latest
            // chooser shown.
            View chooser = getLayoutInflater().inflate(R.layout.dialog_adjuntar_comprobante, null, false);
            // ClickHandler serves each action of this screen by case number: 0 and 4 here in the
            // chooser, 1 for remove, 2 for send and 3 from onPermissionsGranted.
            chooser.findViewById(R.id.textViewTomarFoto).setOnClickListener(new ClickHandler(this, 0));
            chooser.findViewById(R.id.textViewElegirArchivo).setOnClickListener(new ClickHandler(this, 4));
            dialog = new AlertDialog.Builder(this).setView(chooser).setNegativeButton(android.R.string.cancel, null).show();
        });
        binding.removeButton.setOnClickListener(new ClickHandler(this, 1));
        binding.sendButton.setOnClickListener(new ClickHandler(this, 2));
        // The presenter is created last, once every view and launcher exists, and loadData starts
        // its first work right away.
        presenter = new TaskDispatcher(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel its requests once the screen is destroyed.
        presenter.cancelRequests();
    }

    /** DropdownItemClickListener reads the suggestions as dropdownAdapter. */
    public ArrayAdapter<Producto> getDropdownAdapter() {
        // Returns the field as is, so callers get null until it has been assigned.
        return productosAdapter;
    }

    /** DropdownItemClickListener reads the chosen products' adapter as productosRvAdapter. */
    public ProductAdapter getProductosRvAdapter() {
        return productAdapter;
    }

    public void onPermissionsGranted() {
        // Runs case 3 directly, with no view, as the step after every permission is granted.
        new ClickHandler(this, 3).onClick(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied result shows the error dialog and stops. An empty array, as after an
        // interrupted request, skips the loop and goes on to onPermissionsGranted. Every request
        // code is handled the same way.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.misc_error))
                        .setMessage(getString(R.string.comprobantes_error_permisos))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(getString(R.string.comprobantes_permisos_configuracion), new ActionClickListener(this))
                        .show();
                return;
            }
        }
        onPermissionsGranted();
    }

    /** The total of the chosen products. */
    @Override
    public void onProductosChanged(List<Producto> productos) {
        // Sums quantity times price over the list. Example: 2 at 15.5 and 1 at 10 give 41.0; an
        // empty list shows 0.
        float total = 0f;
        for (Producto producto : productos) {
            total += producto.cantidad * producto.precio;
        }
        binding.textViewTotal.setText(DateUtilsKt.formatCurrency(total));
    }

    public boolean validateFile(String name, String extension, float sizeMb) {
        // Only the extension and the size in megabytes are passed on; the acceptance rule lives in
        // NuevoComprobanteMensualidadActivity.acceptsFile.
        return NuevoComprobanteMensualidadActivity.acceptsFile(this, extension, sizeMb);
    }

    public void showLoading(boolean show) {
        if (show) {
            // Same guard as the other screens: a new progress dialog only when none is showing,
            // and hiding dismisses the last one made.
            if (loading == null || !loading.isShowing()) {
                loading = DateUtilsKt.showProgressDialog(this, getString(R.string.misc_por_favor_espere));
            }
        } else if (loading != null) {
            loading.dismiss();
        }
    }
}
