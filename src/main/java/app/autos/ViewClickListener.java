/*
 * Serves click handling for several screens with one class. Each constructor pairs a target screen
 * with a fixed type code, and onClick switches on that code, casts target back to the matching
 * class and runs that screen's action. The actions are opening an add dialog targeted at a
 * fragment, launching a creation activity through the screen's launcher, sharing a code as an
 * image or as text, and closing the main menu to navigate. Type 11 has no case label and is
 * handled by the default branch.
 */
package app.autos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;


import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.codigos_qr.VerCodigoQrActivity;
import sigue.com.privada.codigos_qr.nuevo.NuevoCodigoQrActivity;
import sigue.com.privada.codigos_sin_guardia.CodigosSinGuardiaActivity;
import sigue.com.privada.codigos_sin_guardia.VerCodigoSinGuardiaActivity;
import sigue.com.privada.codigos_sin_guardia.nuevo.NuevoCodigoSinGuardiaActivity;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import sigue.com.privada.main.MainActivity;

import app.privivio.PriviVioFragment;
import app.autos.dialogs.AddAutoDialogFragment;
import app.domestico.AddDomesticoDialog;
import app.domestico.DomesticoFragment;
import app.events.EventoAddDialog;
import app.events.EventsFragment;
import app.ralnotec.RalnotecFragment;
import app.productos.ProductsFragment;
import qr.QrTicketRenderer;
import residente.AddResidenteDialog;
import residente.ResidenteFragment;
import utils.DateUtilsKt;
import utils.FileUtils;
import app.visit.AddVisitDialog;
import visit.VisitasFragment;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each value is set by exactly one constructor.
     */
    public final int type;
    /**
     * The screen the action runs on; its class always matches the one type expects, so the
     * branch's cast succeeds.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Stays null unless a ticket is rendered in the QR branch of case 4.
        Bitmap bitmap = null;
        // Fallback residence name used when none is stored.
        String residenceName = "";
        switch (type) {
            case 0:
                {
                    // The add-dialog cases share one pattern: setTargetFragment ties the dialog to the fragment
                    // with request code 1, which the fragment's onActivityResult checks for before
                    // reading the result.
                    Fragment fragment = (AutoListFragment) this.target;
                    AddAutoDialogFragment dialog = new AddAutoDialogFragment();
                    dialog.setTargetFragment(fragment, 1);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
            case 1:
                {
                    // Opens NuevoCodigoQrActivity through the fragment's qrLauncher, so the
                    // fragment receives that screen's result.
                    PriviVioFragment fragment = (PriviVioFragment) this.target;
                    Intent intent = new Intent(fragment.getContext(), NuevoCodigoQrActivity.class);
                    fragment.qrLauncher.launch(intent, null);
                    return;
                }
            case 2:
                {
                    // Shares the QR image the activity already holds; if it has not been rendered
                    // yet, the click does nothing.
                    VerCodigoQrActivity activity = (VerCodigoQrActivity) this.target;
                    Bitmap qrBitmap = activity.qrBitmap;
                    if (qrBitmap != null) {
                        // FileUtils turns the bitmap into a Uri, which the SEND intent carries as
                        // its stream extra with a PNG type and an added flag.
                        Uri uri = FileUtils.getBitmapUri(activity, qrBitmap);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.addFlags(1);
                        intent.setType("image/png");
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 3:
                {
                    // Opens NuevoCodigoSinGuardiaActivity through the activity's
                    // nuevoCodigoLauncher, which receives its result.
                    CodigosSinGuardiaActivity activity = (CodigosSinGuardiaActivity) this.target;
                    Intent intent = new Intent(activity, NuevoCodigoSinGuardiaActivity.class);
                    activity.nuevoCodigoLauncher.launch(intent, null);
                    return;
                }
            case 4:
                {
                    VerCodigoSinGuardiaActivity activity = (VerCodigoSinGuardiaActivity) this.target;
                    // Codes of type Q are shared as a rendered ticket image and codes of type M as
                    // plain text; other code types do nothing.
                    if (activity.codigo.getTipoCodigo() == Codigo.TipoCodigo.Q) {
                        // QR code: render an image and share it
                        SharedPreferences preferences = App.getPreferences();
                        String codigoStr = activity.codigo.getCodigo();
                        if (codigoStr == null) {
                            codigoStr = "";
                        }
                        // The stored residence name goes on the ticket; a null value keeps the
                        // empty fallback.
                        String string = preferences.getString(App.fraccionamientoNameKey(), "");
                        if (string != null) {
                            residenceName = string;
                        }
                        // Validity type U gets an expiry ticket; the expiry timestamp is parsed
                        // with seconds and reformatted with the resource pattern.
                        if (activity.codigo.getTipoVigencia() == Codigo.TipoVigencia.U) {
                            String title = activity.getString(R.string.fenterix_qr_expiracion_str);
                            String expiracionFormat = activity.getString(R.string.fenterix_qr_expiracion_fecha);
                            String expiracionStr = DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm:ss", expiracionFormat,
                                    activity.codigo.getFechaExpiracion());
                            QrTicketRenderer renderer = new QrTicketRenderer(activity);
                            bitmap = renderer.buildExpiryTicket(codigoStr, residenceName, title, expiracionStr);
                        } else if (activity.codigo.getTipoVigencia() == Codigo.TipoVigencia.R) {
                            String fechaFormat = activity.getString(R.string.misc_format_fecha2);
                            String fechaIni = DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", fechaFormat,
                                    activity.codigo.getFechaIni());
                            String fechaFormat2 = activity.getString(R.string.misc_format_fecha2);
                            String fechaFin = DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", fechaFormat2,
                                    activity.codigo.getFechaFin());
                            String horaFormat = activity.getString(R.string.misc_format_hora);
                            // Start and end times are bare clock values, so a fixed date is placed
                            // before them and seconds after to fit the parse pattern. Only the
                            // hour format of the result is kept.
                            String horaEntrada = DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", horaFormat,
                                    "2020-01-01T" + activity.codigo.getHoraIni() + ":00");
                            String horaFormat2 = activity.getString(R.string.misc_format_hora);
                            String horaSalida = DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", horaFormat2,
                                    "2020-01-01T" + activity.codigo.getHoraFin() + ":00");
                            // Fills the message with start date, end date, entry time and exit
                            // time, in that order.
                            String message = activity.getString(R.string.fenterix_para_acceder, fechaIni,
                                    fechaFin, horaEntrada, horaSalida);
                            bitmap = new QrTicketRenderer(activity).buildRangeTicket(codigoStr, residenceName, message);
                        }
                        // Shared the same way as case 2, using the freshly rendered ticket.
                        Uri uri = FileUtils.getBitmapUri(activity, bitmap);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.addFlags(1);
                        intent.setType("image/png");
                        activity.startActivity(intent);
                    } else if (activity.codigo.getTipoCodigo() == Codigo.TipoCodigo.M) {
                        // Manual code: share it as text
                        SharedPreferences preferences = App.getPreferences();
                        // The text has three CRLF-separated lines: the title-cased housing detail,
                        // the title-cased residence name, and the code label followed by a space
                        // and the code.
                        String string = preferences.getString(App.housingDetailKey(), "");
                        String displayName = string != null ? DateUtilsKt.toTitleCase(string) : null;
                        String string1 = preferences.getString(App.fraccionamientoNameKey(), "");
                        String residence = string1 != null ? DateUtilsKt.toTitleCase(string1) : null;
                        String codigoLine = activity.getString(R.string.misc_codigo) + ' ' + activity.codigo.getCodigo();
                        DateUtilsKt.shareText(activity, displayName + "\r\n" + residence + "\r\n" + codigoLine);
                    }
                    return;
                }
            case 5:
                {
                    RalnotecFragment fragment = (RalnotecFragment) this.target;
                    // Launches NuevoComprobanteMensualidadActivity through the fragment's
                    // activityResultLauncher, so the fragment receives its result.
                    Intent intent = new Intent(fragment.getContext(), NuevoComprobanteMensualidadActivity.class);
                    fragment.activityResultLauncher.launch(intent, null);
                    return;
                }
            case 6:
                {
                    ProductsFragment fragment = (ProductsFragment) this.target;
                    // Launches NuevoComprobanteProductosActivity through the fragment's
                    // editLauncher, so the fragment receives its result.
                    Intent intent = new Intent(fragment.getContext(), NuevoComprobanteProductosActivity.class);
                    fragment.editLauncher.launch(intent, null);
                    return;
                }
            case 7:
                {
                    Fragment fragment = (DomesticoFragment) this.target;
                    // Uses the same target pairing with request code 1 as case 0, here for
                    // DomesticoFragment.
                    AddDomesticoDialog dialog = new AddDomesticoDialog();
                    dialog.setTargetFragment(fragment, 1);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
            case 8:
                {
                    Fragment fragment = (EventsFragment) this.target;
                    // Uses the same dialog pairing as case 0, for EventsFragment.
                    EventoAddDialog dialog = new EventoAddDialog();
                    dialog.setTargetFragment(fragment, 1);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
            case 9:
                {
                    MainActivity activity = (MainActivity) this.target;
                    // Closes the menu and cancels its pending dismissRunnable so the runnable
                    // cannot fire later against the closed dialog, then calls navigateTo with 11.
                    activity.menuDialog.dismiss();
                    activity.handler.removeCallbacks(activity.dismissRunnable);
                    activity.navigateTo(11);
                    return;
                }
            case 10:
                {
                    Fragment fragment = (ResidenteFragment) this.target;
                    // Uses the same dialog pairing as case 0, for ResidenteFragment.
                    AddResidenteDialog dialog = new AddResidenteDialog();
                    dialog.setTargetFragment(fragment, 1);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
            default:
                {
                    // Reached only for type 11, which only the VisitasFragment constructor sets.
                    Fragment fragment = (VisitasFragment) this.target;
                    AddVisitDialog dialog = new AddVisitDialog();
                    dialog.setTargetFragment(fragment, 1);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
        }
    }

    /**
     * Type 0 serves the auto list's add button.
     */
    public ViewClickListener(AutoListFragment target) {
        type = 0;
        this.target = target;
    }

    public ViewClickListener(PriviVioFragment target) {
        type = 1;
        this.target = target;
    }

    public ViewClickListener(DomesticoFragment target) {
        type = 7;
        this.target = target;
    }

    public ViewClickListener(ResidenteFragment target) {
        type = 10;
        this.target = target;
    }

    public ViewClickListener(EventsFragment target) {
        type = 8;
        this.target = target;
    }

    public ViewClickListener(VisitasFragment target) {
        // Type 11 has no case label and falls to the default branch.
        type = 11;
        this.target = target;
    }

    public ViewClickListener(RalnotecFragment target) {
        type = 5;
        this.target = target;
    }

    public ViewClickListener(VerCodigoQrActivity target) {
        type = 2;
        this.target = target;
    }

    public ViewClickListener(CodigosSinGuardiaActivity target) {
        type = 3;
        this.target = target;
    }

    public ViewClickListener(VerCodigoSinGuardiaActivity target) {
        type = 4;
        this.target = target;
    }

    public ViewClickListener(MainActivity target) {
        // Type 9 closes the main menu and navigates.
        type = 9;
        this.target = target;
    }

    public ViewClickListener(ProductsFragment target) {
        type = 6;
        this.target = target;
    }
}
