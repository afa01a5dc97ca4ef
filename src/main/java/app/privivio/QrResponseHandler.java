package app.privivio;

import b6.c0_2;
import b6.y_2;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorCallback;
import app.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import qr.QrTicketRenderer;

import sigue.com.privada.codigos_qr.models.CodigoQr;

/**
 * Handles the list response; the int constructor argument is not kept.
 */
public final class QrResponseHandler implements ResponseCallback, ErrorCallback {
    public final QrTicketRenderer repository;

    @Override // app.util.ResponseCallback
    public void onSuccess(JSONObject response) {
        QrTicketRenderer qrTicketRenderer = this.repository;
        q6.h_2.e(qrTicketRenderer, "this$0");
        try {
            // A missing or non-array "data" field is treated like a failed load with an empty list
            // and a default message.
            String data = response.getJSONArray("data").toString();
            q6.h_2.d(data, "response.getJSONArray(\"data\").toString()");
            ParameterizedType listType = c0_2.e(List.class, CodigoQr.class);
            Object parsed = ((y_2) qrTicketRenderer.expiryDateLines).b(listType).fromJson(data);
            // Fails if the parser returns null, for example for a JSON null.
            q6.h_2.c(parsed);
            List codigos = (List) parsed;
            ((QrResultListener) qrTicketRenderer.root).onListResult(codigos, true, null);
        } catch (JSONException e) {
            e.printStackTrace();
            ((QrResultListener) qrTicketRenderer.root).onListResult(new ArrayList<>(), false, null);
        }
    }

    @Override // app.util.ErrorCallback
    public void onError(String message) {
        QrTicketRenderer qrTicketRenderer = this.repository;
        q6.h_2.e(qrTicketRenderer, "this$0");
        ((QrResultListener) qrTicketRenderer.root).onListResult(new ArrayList<>(), false, message);
    }

    public QrResponseHandler(QrTicketRenderer repository, int i) {
        this.repository = repository;
    }
}
