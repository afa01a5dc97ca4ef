package qrcode.nuevo;

import b6.y_2;

import common.ErrorCallback;
import common.ResponseCallback;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.codigos_qr.models.NuevoCodigoResponse;

import qr.QrTicketRenderer;

public final class NuevoCodigoResponseListener implements ResponseCallback, ErrorCallback {
    public final QrTicketRenderer repository;
    public final int mode;

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // Mode 0 parses the created code; every other mode reads the server time.
        switch (mode) {
            case 0:
                try {
                    String data = response.getJSONObject("data").toString();
                    NuevoCodigoResponse codigoResponse = (NuevoCodigoResponse) ((y_2) repository.moshi).a(NuevoCodigoResponse.class).fromJson(data);
                    RequestCallback callback = (RequestCallback) repository.callback;
                    // A JSON null data object is turned into an exception here instead of a null
                    // QR.
                    Objects.requireNonNull(codigoResponse);
                    callback.onFailure(codigoResponse.qr, true, (String)null);
                } catch (JSONException e) {
                    ((RequestCallback) repository.callback).onFailure((String)null, false, (String)null);
                }
                break;
            default:
                // A JSONException here is not caught and goes to the caller.
                String fechaHora = response.getJSONObject("data").getString("fechaHoraActual");
                ((RequestCallback) repository.callback).onSuccess(fechaHora, true, (String)null);
        }

    }

    @Override
    public void onError(String error) {
        switch (mode) {
            // Only the create request, mode 1, reports errors through onFailure; the others use
            // onSuccess with success false.
            case 1:
                ((RequestCallback) repository.callback).onFailure((String)null, false, error);
                break;
            default:
                ((RequestCallback) repository.callback).onSuccess((String)null, false, error);
        }

    }

    public NuevoCodigoResponseListener(QrTicketRenderer repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }
}
