/*
 * Handles the buttons of the monthly receipt screen. The kind fixed at construction picks the
 * action: 0 checks permissions, 1 clears the attachment, 2 validates and submits, 3 launches the
 * camera, and any other value opens a file picker. All branches read and write fields of the one
 * activity given. ImagePickResultListener shares those fields: selectionState says whether a
 * photo, a picked file or nothing is attached, and the photo and picked fields hold the matching
 * Uri, name and extension. Submitting therefore relies on that listener having filled the fields
 * for the current state.
 */
package comprobantes.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import utils.DateUtilsKt;
import utils.FileUtils;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.mensualidades_nuevo.models.Mes;

public final class ComprobanteClickListener implements View.OnClickListener {
    public final int kind;
    public final NuevoComprobanteMensualidadActivity activity;

    public ComprobanteClickListener(NuevoComprobanteMensualidadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        boolean allRequiredGranted = false;
        switch (i) {
            case 0:
                NuevoComprobanteMensualidadActivity activity = this.activity;
                int i2 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the permission
                // is held.
                if (ContextCompat.checkSelfPermission(activity, requiredPermissions[0]) == 0) {
                    allRequiredGranted = true;
                }
                boolean cameraAllowed = allRequiredGranted;
                // The same flag is reused, so it is reset here; otherwise the storage result would
                // inherit a granted camera result.
                allRequiredGranted = false;
                if (ContextCompat.checkSelfPermission(activity, requiredPermissions[1]) == 0) {
                    allRequiredGranted = true;
                }
                boolean storageAllowed = allRequiredGranted;
                // Both permissions are needed. If either is missing, both are requested with
                // request code 1, and the activity's permission callback decides what happens
                // next.
                if (cameraAllowed && storageAllowed) {
                    activity.openCamera();
                    return;
                } else {
                    ActivityCompat.requestPermissions(activity, requiredPermissions, 1);
                    return;
                }
            case 1:
                NuevoComprobanteMensualidadActivity activity2 = this.activity;
                ((MaterialButton) activity2.binding.selectButton).setVisibility(View.VISIBLE);
                activity2.binding.previewLayout.setVisibility(View.GONE);
                // Only a photo taken here is deleted from storage. A picked file is just dropped
                // by resetting the state below.
                if (activity2.selectionState == NuevoComprobanteMensualidadActivity.SelectionState.FOTO_TOMADA) {
                    File imgFile = new File(activity2.photoUri.getPath());
                    File pathFile = new File(activity2.photoPath);
                    // Delete results are ignored, so a file already gone does not stop the reset.
                    imgFile.delete();
                    pathFile.delete();
                    activity2.photoFile.delete();
                }
                activity2.selectionState = NuevoComprobanteMensualidadActivity.SelectionState.NINGUNO;
                return;
            case 2:
                NuevoComprobanteMensualidadActivity activity3 = this.activity;
                // This is the adapter's list, and isActive marks a month the user selected.
                List<Mes> meses = activity3.mesAdapter.meses;
                boolean selectedAny = false;
                int i3 = 0;
                while (true) {
                    // Stops at the first active month. An empty list counts as nothing selected
                    // and shows the alert.
                    if (i3 >= meses.size()) {
                        break;
                    } else if (meses.get(i3).isActive) {
                        selectedAny = true;
                        break;
                    } else {
                        i3++;
                    }
                }

                if (!selectedAny) {
                    DateUtilsKt.showAlert(activity3, activity3.getString(R.string.misc_error), activity3.getString(R.string.comprobantes_ralnotec_error_seleccione_mes), 1);
                    return;
                }

                // Selected months must form an unbroken run from the first month
                boolean nonConsecutive = false;
                // Worked cases: [on,on,off] sets no flag. [off,on] is flagged at j=0, because an
                // inactive month comes before an active one. [on,off,on] is flagged at j=1 and
                // again at j=2. The loop does not break, but repeated hits leave the same result.
                for (int j = 0; j < meses.size(); ++j) {
                    if (meses.get(j).isActive && j > 0 && !meses.get(j - 1).isActive) {
                        nonConsecutive = true;
                    } else if (!meses.get(j).isActive && j < meses.size() - 1 && meses.get(j + 1).isActive) {
                        nonConsecutive = true;
                    }
                }
                // Checks run in order: consecutive months, then an attachment present, then
                // reading the file.
                if (nonConsecutive) {
                    DateUtilsKt.showAlert(activity3, activity3.getString(R.string.misc_error), activity3.getString(R.string.comprobantes_ralnotec_error_seleccione_meses_consec), 1);
                } else if (activity3.selectionState == NuevoComprobanteMensualidadActivity.SelectionState.NINGUNO) {
                    DateUtilsKt.showAlert(activity3, activity3.getString(R.string.misc_error), activity3.getString(R.string.comprobantes_error_adjunte_comprobante), 1);
                } else {
                    try {
                        byte[] bytes;
                        Uri uri;
                        String name;
                        String mime;
                        // The photo fields are used only for FOTO_TOMADA; any other state that is
                        // not NINGUNO takes the picked-file fields.
                        if (activity3.selectionState == NuevoComprobanteMensualidadActivity.SelectionState.FOTO_TOMADA) {
                            // The whole file is read into memory first. If reading fails, the
                            // send-error alert is shown and nothing is submitted.
                            bytes = FileUtils.readBytes(activity3, activity3.photoUri);
                            uri = activity3.photoUri;
                            name = activity3.photoName;
                            // The value passed as mime is the stored extension, for example "pdf",
                            // not a MIME type.
                            mime = activity3.photoExtension;
                        } else {
                            bytes = FileUtils.readBytes(activity3, activity3.pickedUri);
                            uri = activity3.pickedUri;
                            name = activity3.pickedName;
                            mime = activity3.pickedExtension;
                        }
                        activity3.presenter.submitComprobante(meses, uri, name, mime, bytes);
                        return;
                    } catch (IOException e) {
                        DateUtilsKt.showAlert(activity3, activity3.getString(R.string.misc_error), activity3.getString(R.string.comprobantes_error_enviar_comprobante), 1);
                    }
                }
                return;
            case 3:
                NuevoComprobanteMensualidadActivity activity4 = this.activity;
                int i4 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity4);
                try {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // A null result means no installed app handles the capture intent. The catch
                    // below still covers a launch that fails anyway.
                    if (cameraIntent.resolveActivity(activity4.getPackageManager()) != null) {
                        try {
                            // photoFile and photoPath are set before launch so the result listener
                            // and the clear branch can find them. If creating the file fails, an
                            // alert is shown, and launching then depends on the photoFile check
                            // below.
                            File imgFile2 = FileUtils.createImageFile(activity4);
                            activity4.photoFile = imgFile2;
                            activity4.photoPath = imgFile2.getAbsolutePath();
                        } catch (IOException e) {
                            DateUtilsKt.showAlert(activity4, activity4.getString(R.string.misc_error), activity4.getString(R.string.comprobantes_error_generar_archivo), 1);
                        }

                        if (activity4.photoFile != null) {
                            // The camera app writes the full image to the content Uri given as the
                            // "output" extra. photoUri is saved so the result callback can read
                            // the image from it.
                            Uri createdPhotoUri = FileProvider.getUriForFile(activity4, "sigue.com.privada.fileprovider", activity4.photoFile);
                            activity4.photoUri = createdPhotoUri;
                            cameraIntent.putExtra("output", createdPhotoUri);
                            activity4.cameraLauncher.launch(cameraIntent, null);
                        }
                    } else {
                        DateUtilsKt.showAlert(activity4, activity4.getString(R.string.misc_error), activity4.getString(R.string.comprobantes_error_actividad_camara), 1);
                    }
                } catch (ActivityNotFoundException e2) {
                    DateUtilsKt.showAlert(activity4, activity4.getString(R.string.misc_error), activity4.getString(R.string.comprobantes_error_actividad_camara), 1);
                }
                return;
            default:
                NuevoComprobanteMensualidadActivity activity5 = this.activity;
                int i5 = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity5);
                Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
                fileIntent.addCategory("android.intent.category.OPENABLE");
                fileIntent.setType("*/*");
                Intent chooserIntent = Intent.createChooser(fileIntent, activity5.getString(R.string.comprobantes_elegir_archivo));
                activity5.filePickerLauncher.launch(chooserIntent, null);
                return;
        }
    }
}
