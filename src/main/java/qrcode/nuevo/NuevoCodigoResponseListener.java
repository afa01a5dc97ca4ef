/*
 * Handles a Volley reply or error for one of the screen's requests and forwards it to the
 * repository's host as a RequestCallback. In mode 0 it reads the reply's data object with Moshi
 * and passes the qr field to onFailure with the flag true. In other modes it passes
 * data.fechaHoraActual to onSuccess. The routing is fixed by mode, not by outcome: results of QR
 * creation always arrive through onFailure, and date-time results through onSuccess.
 */
package qrcode.nuevo;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import network.ErrorCallback;
import network.ResponseCallback;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.codigos_qr.models.NuevoCodigoResponse;

import qr.QrTicketRenderer;

public final class NuevoCodigoResponseListener implements ResponseCallback, ErrorCallback {
    public final QrTicketRenderer repository;
    public final int mode;

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0:
                try {
                    String data = response.getJSONObject("data").toString();
                    NuevoCodigoResponse codigoResponse = (NuevoCodigoResponse) ((Moshi) repository.fechaExpStrChunked).adapter(NuevoCodigoResponse.class).fromJson(data);
                    RequestCallback callback = (RequestCallback) repository.host;
                    // Errors caught below give onFailure a false flag and no message, so the view
                    // falls back to showError(null).
                    Objects.requireNonNull(codigoResponse);
                    callback.onFailure(codigoResponse.qr, true, (String)null);
                } catch (JSONException | IOException | JsonDataException e) {
                    ((RequestCallback) repository.host).onFailure((String)null, false, (String)null);
                }
                break;
            default:
                // A JSONException here is not handled: it goes to the caller, unchecked.
                String fechaHora;
                try {
                    fechaHora = response.getJSONObject("data").getString("fechaHoraActual");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                ((RequestCallback) repository.host).onSuccess(fechaHora, true, (String)null);
        }

    }

    @Override
    public void onError(String error) {
        // Mode 1 is the error side of the creation request and goes to onFailure; modes 2 and 3
        // (date-time) go to onSuccess with a false flag.
        switch (mode) {
            case 1:
                ((RequestCallback) repository.host).onFailure((String)null, false, error);
                break;
            default:
                ((RequestCallback) repository.host).onSuccess((String)null, false, error);
        }

    }

    public NuevoCodigoResponseListener(QrTicketRenderer repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }
}
