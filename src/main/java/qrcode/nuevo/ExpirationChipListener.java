/*
 * Handles a change of checked chip on the new-QR-code screen, in one of two roles chosen by mode.
 * In mode 0 the checked chip sets the visit type on the activity's NuevoCodigo. In any other mode
 * it sets an expiry length in hours, turns on loading and queues a request for the current date
 * and time of the stored fraccionamiento. Both reply paths of that request go to
 * NuevoCodigoResponseListener in modes 2 and 3. Those call the repository's host onSuccess, with
 * the date-time string on success or with the error.
 */
package qrcode.nuevo;

import android.content.SharedPreferences;

import com.google.android.material.chip.ChipGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import network.MultipartRequestFactory;

import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.models.NuevoCodigo;
import sigue.com.privada.codigos_qr.nuevo.NuevoCodigoQrActivity;

import qr.QrTicketRenderer;

public final class ExpirationChipListener implements ChipGroup.OnCheckedChangeListener {
    public final NuevoCodigoQrActivity activity;
    /**
     * 0 selects the visit-type chip role; any other value selects the expiry role.
     */
    public final int mode;

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (mode) {
            case 0:
                NuevoCodigo codigo = activity.nuevoCodigo;
                NuevoCodigo.Tipo tipo = null;
                // Any other id, including -1 when the ChipGroup is cleared, leaves tipo null, and
                // the save click then rejects it with the visit-type alert.
                if (checkedId != R.id.chipTipoVisitaProveedor) {
                    if (checkedId == R.id.chipTipoVisitaVisita) {
                        tipo = NuevoCodigo.Tipo.VISITA;
                    }
                } else {
                    tipo = NuevoCodigo.Tipo.PROVEEDOR;
                }

                codigo.tipo = tipo;
                break;
            default:
                NuevoCodigo nuevoCodigo = activity.nuevoCodigo;
                // An id that matches no case leaves horas null, which makes the save click show
                // the expiration alert.
                Integer horas = null;
                switch (checkedId) {
                    case R.id.chipExpiracion1:
                       horas = 1;
                        break;
                    case R.id.chipExpiracion2:
                        horas = 2;
                        break;
                    case R.id.chipExpiracion3:
                       horas = 3;
                        break;
                    case R.id.chipExpiracion4:
                        horas = 4;
                        break;
                    case R.id.chipExpiracion6:
                        horas = 6;
                        break;
                    case R.id.chipExpiracion12:
                        horas = 12;
                        break;
                    case R.id.chipExpiracion24:
                        horas = 24;
                        break;
                    // Example: checking chipExpiracion12 stores 12 in horasCaptura.
                    case R.id.chipExpiracion48:
                        horas = 48;
                }

                nuevoCodigo.horasCaptura = horas;
                NuevoCodigoPresenter presenter = activity.presenter;
                // Loading is switched on before the request goes out; here the presenter's
                // onSuccess switches it off again.
                presenter.view.setLoading(true);
                QrTicketRenderer repository = presenter.repository;

                // Falls back to 0 when no id is stored, so the URL then ends in
                // "/fraccionamientos/0/fechahora".
                String idFraccionamiento = String.valueOf(((SharedPreferences)repository.rangoExpChunked).getInt(App.fraccionamientoIdKey(), 0));
                String url = (String)repository.footerLines + "/mobile-back/fraccionamientos/" + idFraccionamiento + "/fechahora";
                Request<JSONObject> request = (new MultipartRequestFactory()).createRequest((SharedPreferences)repository.rangoExpChunked, 0, url, new NuevoCodigoResponseListener(repository, 2), new NuevoCodigoResponseListener(repository, 3));
                // The same tag is used by the save request, so a Volley cancelAll with this tag
                // stops both kinds of request.
                request.setTag("NuevoCodigoQrRepository");
                ((RequestQueue)repository.calleNumeroChunked).add(request);
        }

    }

    public ExpirationChipListener(NuevoCodigoQrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
