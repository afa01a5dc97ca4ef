/*
 * Handles a button tap on the new-QR-code screen, in one of two roles chosen by action. Action 0
 * hides the keyboard and checks the form in order: alias not blank, then visit type, then expiry
 * hours. It stops at the first failure with a field error or an alert. Once all three pass, it
 * turns on loading and queues a JSON request to create the code, with replies going to
 * NuevoCodigoResponseListener in modes 0 and 1. Any other action value closes the activity.
 */
package qrcode.nuevo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import kotlin.text.StringsKt;

import network.MultipartRequestFactory;
import utils.DateUtilsKt;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import qr.QrTicketRenderer;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.models.NuevoCodigo;
import sigue.com.privada.codigos_qr.nuevo.NuevoCodigoQrActivity;

public final class QrActionClickListener implements View.OnClickListener {
    public final NuevoCodigoQrActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                NuevoCodigoQrActivity activity = this.activity;
                // Without a focused view there is no window token to use, so the keyboard step is
                // skipped.
                if (activity.getCurrentFocus() != null) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }

                // A null or empty alias skips the whole block and lands on the alias field error
                // below.
                if (activity.nuevoCodigo.alias != null && activity.nuevoCodigo.alias.length() != 0) {
                    String alias = activity.nuevoCodigo.alias;
                    Objects.requireNonNull(alias);
                    // An alias made only of whitespace is rejected as well.
                    if (StringsKt.trim(alias).toString().length() != 0) {
                        // Type is checked before expiry, so only one alert shows per tap, type
                        // first.
                        if (activity.nuevoCodigo.tipo == null) {
                            DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.codigos_qr_crear_validacion_tipo_visita), 1);
                            return;
                        }

                        if (activity.nuevoCodigo.horasCaptura == null) {
                            DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), activity.getString(R.string.codigos_qr_crear_validacion_expiracion), 1);
                            return;
                        }

                        NuevoCodigo codigo = activity.nuevoCodigo;
                        NuevoCodigoPresenter presenter = activity.presenter;
                        presenter.view.setLoading(true);
                        QrTicketRenderer repository = presenter.repository;
                        String idFraccionamiento = String.valueOf(((SharedPreferences)repository.rangoExpChunked).getInt(App.fraccionamientoIdKey(), 0));
                        // Like the fraccionamiento id, this falls back to 0 when nothing is
                        // stored.
                        String idVivienda = String.valueOf(((SharedPreferences)repository.rangoExpChunked).getInt(App.housingIdKey(), 0));
                        String url = (String)repository.footerLines + "/mobile-back/viviendas/codigo/qr";
                        NuevoCodigo.Tipo tipoCodigo = codigo.tipo;
                        // Null was rejected above, so "P" here can only mean PROVEEDOR.
                        String tipo = tipoCodigo == NuevoCodigo.Tipo.VISITA ? "V" : "P";
                        JSONObject body = new JSONObject();

                        try {
                            body.put("idFraccionamiento", idFraccionamiento);
                            body.put("idVivienda", idVivienda);
                            body.put("alias", codigo.alias);
                            body.put("tipo", tipo);
                            // horasCaptura is an Integer and goes in as a JSON number, for example
                            // "horasCaptura": 12.
                            body.put("horasCaptura", codigo.horasCaptura);
                        } catch (JSONException e) {
                            ((RequestCallback)repository.host).onFailure((String)null, false, (String)null);
                        }

                        // Mode 0 handles the reply and mode 1 the error; both report through the
                        // host's onFailure.
                        Request<JSONObject> request = new MultipartRequestFactory().createRequest((SharedPreferences)repository.rangoExpChunked, 1, url, body, new NuevoCodigoResponseListener(repository, 0), new NuevoCodigoResponseListener(repository, 1));
                        request.setTag("NuevoCodigoQrRepository");
                        ((RequestQueue)repository.calleNumeroChunked).add(request);
                        // Returning here keeps a valid form from reaching the alias error line.
                        return;
                    }
                }

                // Reached for an alias that is null, empty or only whitespace.
                activity.binding.alias.setError(activity.getString(R.string.codigos_qr_crear_validacion_alias));
                break;
            // Any action other than 0 closes the screen without checking anything.
            default:
                Activity current = this.activity;
                current.finish();
        }

    }

    public QrActionClickListener(NuevoCodigoQrActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
