/*
 * Receives the results of the file-picker and camera launches of NuevoComprobanteProductosActivity
 * and turns a valid result into the activity's current attachment. It works directly on the
 * activity's fields. It resets attachmentState, dismisses the activity's dialog, records the name,
 * extension and size of the chosen content, and asks validateFile whether to accept it. On success
 * it sets the state to ARCHIVO_SELECCIONADO or FOTO_TOMADA, which ClickHandler later reads to
 * decide what to submit or delete. It then swaps the attach button for a card showing an icon and
 * the name.
 */
package app.comprobantes.productos;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import utils.DateUtilsKt;
import utils.FileUtils;

public final class ActivityResultHandler
    implements ActivityResultCallback<ActivityResult>
{

    public final int mode;
    public final NuevoComprobanteProductosActivity activity;

    public ActivityResultHandler(NuevoComprobanteProductosActivity nuevocomprobanteproductosactivity, int i)
    {
        mode = i;
        activity = nuevocomprobanteproductosactivity;
    }

    // Mode 0 handles a picked file, any other mode a photo taken with the camera.
    @Override
    public final void onActivityResult(ActivityResult result)
    {
        NuevoComprobanteProductosActivity nuevocomprobanteproductosactivity = activity;
        switch (mode)
        {
        case 0:
        {
            // The state is cleared before anything else, so a cancelled or rejected result leaves
            // no attachment selected, even if one was chosen earlier.
            nuevocomprobanteproductosactivity.attachmentState = NuevoComprobanteProductosActivity.AttachmentState.NINGUNO;
            // -1 is Activity.RESULT_OK; any other code, such as a cancel, ends here with the state
            // already cleared.
            if (result.getResultCode() == -1)
            {
                Dialog dialog = nuevocomprobanteproductosactivity.dialog;
                if (dialog != null && dialog.isShowing())
                {
                    nuevocomprobanteproductosactivity.dialog.dismiss();
                }
                Intent intent = result.getData();
                // A successful result with no data Intent shows an error alert and leaves the
                // state at NINGUNO.
                if (intent == null)
                {
                    DateUtilsKt.showAlert(nuevocomprobanteproductosactivity, nuevocomprobanteproductosactivity.getString(R.string.misc_error), nuevocomprobanteproductosactivity.getString(R.string.comprobantes_error_obtener_archivo), 1);
                } else
                {
                    Uri uri = intent.getData();
                    nuevocomprobanteproductosactivity.fileName = FileUtils.getFileName(nuevocomprobanteproductosactivity, uri);
                    nuevocomprobanteproductosactivity.fileExtension = FileUtils.getFileExtension(nuevocomprobanteproductosactivity, uri);
                    // The size is divided twice by 1024 to give megabytes for validateFile; for
                    // example 3,145,728 bytes becomes 3.0.
                    float f = FileUtils.getFileSize(nuevocomprobanteproductosactivity, uri) / 1024F / 1024F;
                    Log.d("DEBUG", uri.toString() + " -- " + nuevocomprobanteproductosactivity.fileName + " -- " + nuevocomprobanteproductosactivity.fileExtension + " -- " + f);
                    // Only content that validateFile accepts becomes the attachment; on rejection
                    // nothing else changes here.
                    if (nuevocomprobanteproductosactivity.validateFile(nuevocomprobanteproductosactivity.fileName, nuevocomprobanteproductosactivity.fileExtension, f))
                    {
                        nuevocomprobanteproductosactivity.attachmentState = NuevoComprobanteProductosActivity.AttachmentState.ARCHIVO_SELECCIONADO;
                        // fileUri is stored only after validation, and ClickHandler reads it when
                        // submitting a picked file.
                        nuevocomprobanteproductosactivity.fileUri = uri;
                        int j;
                        // The icon depends only on the extension: pdf in any letter case gets the
                        // PDF icon, everything else gets the image icon.
                        if (nuevocomprobanteproductosactivity.fileExtension.equalsIgnoreCase("pdf"))
                        {
                            j = R.drawable.ic_baseline_picture_as_pdf_24;
                        } else
                        {
                            j = R.drawable.ic_baseline_image_24;
                        }
                        ((MaterialButton) nuevocomprobanteproductosactivity.binding.attachButton).setVisibility(8);
                        ((CardView) nuevocomprobanteproductosactivity.binding.attachmentCard).setVisibility(0);
                        ((ImageView) nuevocomprobanteproductosactivity.binding.attachmentIcon).setImageResource(j);
                        // The calls above use 8 for View.GONE and 0 for View.VISIBLE, hiding the
                        // attach button and showing the attachment card, whose name label is set
                        // here.
                        nuevocomprobanteproductosactivity.binding.attachmentName.setText(nuevocomprobanteproductosactivity.fileName);
                    }
                }
            }
            return;
        }

        default:
        {
            nuevocomprobanteproductosactivity.attachmentState = NuevoComprobanteProductosActivity.AttachmentState.NINGUNO;
            if (result.getResultCode() == -1)
            {
                Dialog dialog = nuevocomprobanteproductosactivity.dialog;
                if (dialog != null && dialog.isShowing())
                {
                    nuevocomprobanteproductosactivity.dialog.dismiss();
                }
                // photoUri is not taken from the result: ClickHandler creates the file and sets
                // photoUri before launching the camera, and the camera writes into that URI.
                nuevocomprobanteproductosactivity.photoName = FileUtils.getFileName(nuevocomprobanteproductosactivity, nuevocomprobanteproductosactivity.photoUri);
                nuevocomprobanteproductosactivity.photoExtension = FileUtils.getFileExtension(nuevocomprobanteproductosactivity, nuevocomprobanteproductosactivity.photoUri);
                // Same megabyte conversion as the picked-file branch, applied to the photo.
                float f = FileUtils.getFileSize(nuevocomprobanteproductosactivity, nuevocomprobanteproductosactivity.photoUri) / 1024F / 1024F;
                Log.d("DEBUG", nuevocomprobanteproductosactivity.photoPath + " --  -- " + nuevocomprobanteproductosactivity.photoUri.toString() + " -- " + nuevocomprobanteproductosactivity.photoName + " -- " + nuevocomprobanteproductosactivity.photoExtension + " -- " + f);
                if (nuevocomprobanteproductosactivity.validateFile(nuevocomprobanteproductosactivity.photoName, nuevocomprobanteproductosactivity.photoExtension, f))
                {
                    // FOTO_TOMADA tells ClickHandler to submit the photo fields and to delete the
                    // photo files when the attachment is removed.
                    nuevocomprobanteproductosactivity.attachmentState = NuevoComprobanteProductosActivity.AttachmentState.FOTO_TOMADA;
                    int j;
                    if (nuevocomprobanteproductosactivity.photoExtension.equalsIgnoreCase("pdf"))
                    {
                        j = R.drawable.ic_baseline_picture_as_pdf_24;
                    } else
                    {
                        j = R.drawable.ic_baseline_image_24;
                    }
                    ((MaterialButton) nuevocomprobanteproductosactivity.binding.attachButton).setVisibility(8);
                    ((CardView) nuevocomprobanteproductosactivity.binding.attachmentCard).setVisibility(0);
                    ((ImageView) nuevocomprobanteproductosactivity.binding.attachmentIcon).setImageResource(j);
                    nuevocomprobanteproductosactivity.binding.attachmentName.setText(nuevocomprobanteproductosactivity.photoName);
                }
            }
            return;
        }
        }
    }
}
