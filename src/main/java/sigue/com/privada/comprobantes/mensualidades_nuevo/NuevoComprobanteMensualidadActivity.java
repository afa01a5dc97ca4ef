/*
 * Collects the months to pay and one attachment, then sends them. TaskDispatcher, built with this
 * activity, loads data at the end of onCreate and cancels its requests in onDestroy. The chooser
 * dialog, the remove and send buttons and the camera path use ComprobanteClickListener objects
 * told apart by an index. Camera and file results go to ImagePickResultListener with indexes 1 and
 * 0. Files are checked through acceptsFile, and showLoading keeps at most one progress dialog on
 * screen.
 */
package sigue.com.privada.comprobantes.mensualidades_nuevo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;

import app.comprobantes.mensualidades.NuevaMensualidadView;
import app.dispatch.TaskDispatcher;
import comprobantes.actions.ActionClickListener;
import comprobantes.actions.ComprobanteClickListener;
import comprobantes.actions.ImagePickResultListener;
import monthlypayments.MesAdapter;
import sigue.com.privada.R;
import utils.DateUtilsKt;

/**
 * Sends a monthly-fee receipt: the months to pay (one run from the first) and a photo or file of
 * the payment. Finishes with RESULT_OK once the receipt is sent.
 */
public class NuevoComprobanteMensualidadActivity extends AppCompatActivity implements MesAdapter.OnMesClickListener, NuevaMensualidadView {
    public static final int REQUEST_CODE = 1;

    public enum SelectionState {
        NINGUNO, ARCHIVO_SELECCIONADO, FOTO_TOMADA
    }

    public Binding binding;
    public TaskDispatcher presenter;
    public MesAdapter mesAdapter;
    public SelectionState selectionState = SelectionState.NINGUNO;
    /** The photo-or-file chooser. */
    public Dialog dialog;
    /**
     * Kept so showLoading can dismiss it and avoid opening a second dialog.
     */
    public Dialog loading;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> filePickerLauncher;
    public Uri photoUri;
    public String photoPath;
    public File photoFile;
    public String photoName;
    public String photoExtension;
    public Uri pickedUri;
    public String pickedName;
    public String pickedExtension;

    /** The views of activity_nuevo_comprobante_mensualidad. */
    public static final class Binding {
        public final TextView cuotaText;
        public final RecyclerView mesesList;
        public final MaterialButton selectButton;
        public final View previewLayout;
        public final ImageView previewImage;
        public final TextView fileNameText;
        public final View removeButton;
        public final MaterialButton sendButton;

        /**
         * Must be built after setContentView, because it looks up views in the current layout;
         * before that, findViewById would return null.
         */
        Binding(AppCompatActivity activity) {
            cuotaText = activity.findViewById(R.id.textViewCuota);
            mesesList = activity.findViewById(R.id.recyclerView);
            selectButton = activity.findViewById(R.id.buttonAdjuntar);
            previewLayout = activity.findViewById(R.id.linearLayoutArchivo);
            previewImage = activity.findViewById(R.id.imageViewArchivo);
            fileNameText = activity.findViewById(R.id.textViewArchivo);
            removeButton = activity.findViewById(R.id.imageViewEliminar);
            sendButton = activity.findViewById(R.id.buttonEnviar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_comprobante_mensualidad);
        binding = new Binding(this);
        // Starts with an empty month list. This activity is both the context and the month click
        // listener.
        mesAdapter = new MesAdapter(this, new ArrayList<>(), this);
        binding.mesesList.setLayoutManager(new LinearLayoutManager(this));
        binding.mesesList.setAdapter(mesAdapter);
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultListener(this, 1));
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultListener(this, 0));
        binding.previewLayout.setVisibility(View.GONE);
        binding.selectButton.setOnClickListener(v -> {
            // The chooser is inflated fresh on each tap with new listeners; dialog keeps only the
            // latest one.
            View chooser = getLayoutInflater().inflate(R.layout.dialog_adjuntar_comprobante, null, false);
            chooser.findViewById(R.id.textViewTomarFoto).setOnClickListener(new ComprobanteClickListener(this, 0));
            chooser.findViewById(R.id.textViewElegirArchivo).setOnClickListener(new ComprobanteClickListener(this, 4));
            dialog = new AlertDialog.Builder(this).setView(chooser).setNegativeButton(android.R.string.cancel, null).show();
        });
        binding.removeButton.setOnClickListener(new ComprobanteClickListener(this, 1));
        binding.sendButton.setOnClickListener(new ComprobanteClickListener(this, 2));
        // Created after the views and launchers exist, so loadData runs last in onCreate.
        presenter = new TaskDispatcher(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests as the screen goes away, so none outlives it.
        presenter.cancelRequests();
    }

    public void openCamera() {
        // Runs the index-3 listener's action directly, with no view passed.
        new ComprobanteClickListener(this, 3).onClick(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result shows one alert offering settings and stops there. The camera opens
        // only if none is denied, which includes an empty grantResults. requestCode is not
        // checked.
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
        openCamera();
    }

    public boolean validateFile(String name, String extension, float sizeMb) {
        // The name is ignored; only the extension and the size decide.
        return acceptsFile(this, extension, sizeMb);
    }

    /**
     * jpg, png or pdf (the types the uploads send) up to 5 MB; anything else is refused with an alert.
     * Both send screens check their files here.
     */
    public static boolean acceptsFile(android.content.Context context, String extension, float sizeMb) {
        // A null extension becomes empty and is refused, and case is ignored. "PDF" at 5.0 MB
        // passes, "jpeg" is refused, and "png" at 5.1 MB is refused.
        String ext = extension == null ? "" : extension.toLowerCase();
        if ((ext.equals("jpg") || ext.equals("png") || ext.equals("pdf")) && sizeMb <= 5f) {
            return true;
        }
        DateUtilsKt.showAlert(context, context.getString(R.string.misc_error), context.getString(R.string.comprobantes_error_archivo_invalido), 1);
        return false;
    }

    public void showLoading(boolean show) {
        if (show) {
            // A new dialog opens only when none is showing, so repeated true calls keep a single
            // dialog.
            if (loading == null || !loading.isShowing()) {
                loading = DateUtilsKt.showProgressDialog(this, getString(R.string.misc_por_favor_espere));
            }
        } else if (loading != null) {
            // The reference stays after dismissing; the next true call sees it is not showing and
            // opens a new one.
            loading.dismiss();
        }
    }
}
