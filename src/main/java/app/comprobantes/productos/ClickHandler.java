/*
 * Handles the clicks of NuevoComprobanteProductosActivity's attachment and submit controls, one
 * fixed mode per instance, working on the activity's shared fields. Attaching first checks camera
 * and storage permissions. Taking a photo creates a file and a content URI before launching the
 * camera, and picking a file opens a chooser; both results arrive through the activity's
 * launchers. Removing resets the attachment and deletes any photo files, and submitting reads the
 * current attachment's bytes and passes them with the product list to the presenter.
 */
package app.comprobantes.productos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.IOException;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import utils.DateUtilsKt;
import utils.FileUtils;

public final class ClickHandler implements android.view.View.OnClickListener
{
    public final int mode;
    public final NuevoComprobanteProductosActivity activity;

    public ClickHandler(NuevoComprobanteProductosActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    // 0: attach (needs permissions), 1: remove attachment, 2: submit, 3: take photo, other: pick file.
    @Override
    public final void onClick(View view)
    {
        boolean flag;
        boolean flag1;
        flag = true;
        switch (mode)
        {
        case 0: // '\0'
        {
            String as[] = new String[2];
            as[0] = "android.permission.CAMERA";
            as[1] = "android.permission.READ_EXTERNAL_STORAGE";
            // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the
            // permission is held; flag1 tracks the camera permission and flag tracks the storage
            // one.
            if (ContextCompat.checkSelfPermission(activity, as[0]) != 0)
            {
                flag1 = false;
            } else
            {
                flag1 = true;
            }
            if (ContextCompat.checkSelfPermission(activity, as[1]) != 0)
            {
                flag = false;
            }
            if (flag1 && flag)
            {
                activity.onPermissionsGranted();
                return;
            } else
            {
                // Otherwise both permissions are requested together, even if one is already held,
                // and request code 1 identifies this request in the activity's permission result
                // callback.
                ActivityCompat.requestPermissions(activity, as, 1);
                return;
            }
        }

        case 1: // '\001'
        {
            ((MaterialButton) activity.binding.attachButton).setVisibility(0);
            ((CardView) activity.binding.attachmentCard).setVisibility(8);
            // Only a taken photo is deleted from storage: the content URI's path, the recorded
            // absolute path and the photoFile object are each deleted, while a picked file is only
            // forgotten by the state reset below.
            if (activity.attachmentState == NuevoComprobanteProductosActivity.AttachmentState.FOTO_TOMADA)
            {
                File file = new File(activity.photoUri.getPath());
                File file1 = new File(activity.photoPath);
                file.delete();
                file1.delete();
                activity.photoFile.delete();
            }
            activity.attachmentState = NuevoComprobanteProductosActivity.AttachmentState.NINGUNO;
            return;
        }

        case 2: // '\002'
        {
            // The checks run in order, first for at least one product and then for an attachment;
            // each failure shows an alert and stops before any bytes are read.
            if (activity.productAdapter.products.size() == 0)
            {
                DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_productos_error_agregue_producto), 1);
                return;
            }
            if (activity.attachmentState == NuevoComprobanteProductosActivity.AttachmentState.NINGUNO)
            {
                DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_adjunte_comprobante), 1);
                return;
            }
            byte abyte0[];
            Uri uri;
            String name;
            String extension;
            try
            {
                // Any state other than FOTO_TOMADA and NINGUNO uses the picked-file fields.
                if (activity.attachmentState == NuevoComprobanteProductosActivity.AttachmentState.FOTO_TOMADA)
                {
                    abyte0 = FileUtils.readBytes(activity, activity.photoUri);
                    uri = activity.photoUri;
                    name = activity.photoName;
                    extension = activity.photoExtension;
                } else
                {
                    abyte0 = FileUtils.readBytes(activity, activity.fileUri);
                    uri = activity.fileUri;
                    name = activity.fileName;
                    extension = activity.fileExtension;
                }
            }
            catch (IOException ioexception)
            {
                DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_enviar_comprobante), 1);
                return;
            }
            activity.presenter.submitComprobante(activity.productAdapter.products, uri, name, extension, abyte0);
            return;
        }

        case 3: // '\003'
        {
            try
            {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // resolveActivity returns null when no installed app handles IMAGE_CAPTURE, which
                // leads to the camera alert below.
                if (intent.resolveActivity(activity.getPackageManager()) != null)
                {
                    try
                    {
                        // The new file is kept in photoFile and its absolute path in photoPath;
                        // both are read later when the photo is removed.
                        activity.photoPath = (activity.photoFile = FileUtils.createImageFile(activity)).getAbsolutePath();
                    }
                    catch (IOException ioexception)
                    {
                        DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_generar_archivo), 1);
                    }
                    File file = activity.photoFile;
                    // The camera is launched only when photoFile is non-null.
                    if (file != null)
                    {
                        // "output" is MediaStore.EXTRA_OUTPUT: the FileProvider URI tells the
                        // camera where to write and is kept in photoUri for ActivityResultHandler.
                        // The authority must match the provider configured for the app.
                        intent.putExtra("output", activity.photoUri = FileProvider.getUriForFile(activity, "sigue.com.privada.fileprovider", file));
                        activity.cameraLauncher.launch(intent, null);
                    }
                } else
                {
                    DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_actividad_camara), 1);
                }
            }
            catch (ActivityNotFoundException activitynotfoundexception)
            {
                DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.comprobantes_error_actividad_camara), 1);
            }
            return;
        }

        default:
        {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            Intent chooser = Intent.createChooser(intent, activity.getString(R.string.comprobantes_elegir_archivo));
            activity.fileLauncher.launch(chooser, null);
            return;
        }
        }
    }
}
