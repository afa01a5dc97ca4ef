/*
 * Receives the receipt screen's two activity results: kind 0 for the file picker and any other
 * kind for the camera. Both first reset selectionState to NINGUNO, so a cancelled or rejected
 * result leaves no attachment even if one was chosen before. On RESULT_OK they close the
 * activity's dialog if it is showing and read the file's name, extension and size. Only if
 * validateFile accepts them is the new state recorded and the select button swapped for a preview
 * icon and file name. ComprobanteClickListener later submits or deletes using these fields.
 */
package comprobantes.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import utils.DateUtilsKt;
import utils.FileUtils;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;

public final class ImagePickResultListener implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final NuevoComprobanteMensualidadActivity activity;

    public ImagePickResultListener(NuevoComprobanteMensualidadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.kind;
        // Generic image icon by default; a "pdf" extension switches to the PDF icon. No thumbnail
        // of the content is shown.
        int iconRes = R.drawable.ic_baseline_image_24;
        switch (i) {
            case 0:
                NuevoComprobanteMensualidadActivity activity = this.activity;
                ActivityResult result = obj;
                int i2 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                activity.selectionState = NuevoComprobanteMensualidadActivity.SelectionState.NINGUNO;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Dialog dialog = activity.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    Intent data = result.getData();
                    // Without a data intent there is no Uri, so an error is shown and the state
                    // stays NINGUNO.
                    if (data == null) {
                        DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_obtener_archivo), 1);
                    } else {
                        Uri uri = data.getData();
                        activity.pickedName = FileUtils.getFileName(activity, uri);
                        activity.pickedExtension = FileUtils.getFileExtension(activity, uri);
                        // Bytes become MiB by dividing by 1024 twice in float: 3,145,728 bytes
                        // gives 3.0, and 524,288 bytes gives 0.5 rather than 0.
                        float size = (FileUtils.getFileSize(activity, uri) / 1024.0f) / 1024.0f;
                        Log.d("DEBUG", uri.toString() + " -- " + activity.pickedName + " -- " + activity.pickedExtension + " -- " + size);
                        if (activity.validateFile(activity.pickedName, activity.pickedExtension, size)) {
                            activity.selectionState = NuevoComprobanteMensualidadActivity.SelectionState.ARCHIVO_SELECCIONADO;
                            // pickedUri is stored only after validation. A rejected file leaves
                            // the old Uri in place, but the NINGUNO state stops submission from
                            // using it.
                            activity.pickedUri = uri;
                            String extension = activity.pickedExtension;
                            int iconRes2 = iconRes;
                            if (extension.equalsIgnoreCase("pdf")) {
                                iconRes2 = R.drawable.ic_baseline_picture_as_pdf_24;
                            }
                            ((MaterialButton) activity.binding.selectButton).setVisibility(View.GONE);
                            activity.binding.previewLayout.setVisibility(View.VISIBLE);
                            ((ImageView) activity.binding.previewImage).setImageResource(iconRes2);
                            activity.binding.fileNameText.setText(activity.pickedName);
                        }
                    }
                }
                return;
            default:
                NuevoComprobanteMensualidadActivity activity2 = this.activity;
                ActivityResult result2 = obj;
                int i3 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity2);
                activity2.selectionState = NuevoComprobanteMensualidadActivity.SelectionState.NINGUNO;
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    Dialog dialog2 = activity2.dialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        activity2.dialog.dismiss();
                    }
                    // A camera result carries no Uri. The image was written to the photoUri the
                    // click listener set before launch, so photoUri must already be set here.
                    activity2.photoName = FileUtils.getFileName(activity2, activity2.photoUri);
                    activity2.photoExtension = FileUtils.getFileExtension(activity2, activity2.photoUri);
                    float size2 = (FileUtils.getFileSize(activity2, activity2.photoUri) / 1024.0f) / 1024.0f;
                    Log.d("DEBUG", activity2.photoPath + " --  -- " + activity2.photoUri.toString() + " -- " + activity2.photoName + " -- " + activity2.photoExtension + " -- " + size2);
                    if (activity2.validateFile(activity2.photoName, activity2.photoExtension, size2)) {
                        activity2.selectionState = NuevoComprobanteMensualidadActivity.SelectionState.FOTO_TOMADA;
                        int iconRes3 = iconRes;
                        if (activity2.photoExtension.equalsIgnoreCase("pdf")) {
                            iconRes3 = R.drawable.ic_baseline_picture_as_pdf_24;
                        }
                        ((MaterialButton) activity2.binding.selectButton).setVisibility(View.GONE);
                        activity2.binding.previewLayout.setVisibility(View.VISIBLE);
                        ((ImageView) activity2.binding.previewImage).setImageResource(iconRes3);
                        activity2.binding.fileNameText.setText(activity2.photoName);
                    }
                }
                return;
        }
    }
}
