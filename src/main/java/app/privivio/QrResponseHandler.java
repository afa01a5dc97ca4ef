/*
 * Turns the repository's network reply into an onListResult call on the renderer's host. The
 * "data" array is parsed into a List<CodigoQr> with the Moshi instance held in fechaExpStrChunked.
 * A missing key, bad JSON or mismatched fields yield an empty list, success false and a null
 * message, so the screen shows its default error. onError forwards its message with an empty list.
 * The constructor's int is not stored.
 */
package app.privivio;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import qr.QrTicketRenderer;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class QrResponseHandler implements ResponseCallback, ErrorCallback {
    public final QrTicketRenderer repository;

    @Override // network.ResponseCallback
    public void onResponse(JSONObject response) {
        QrTicketRenderer qrTicketRenderer = this.repository;
        Intrinsics.checkNotNullParameter(qrTicketRenderer, "this$0");
        try {
            String data = response.getJSONArray("data").toString();
            Intrinsics.checkNotNullExpressionValue(data, "response.getJSONArray(\"data\").toString()");
            // Builds the type List<CodigoQr> so that Moshi knows the element type to decode.
            ParameterizedType listType = Types.newParameterizedType(List.class, CodigoQr.class);
            Object parsed = ((Moshi) qrTicketRenderer.fechaExpStrChunked).adapter(listType).fromJson(data);
            Intrinsics.checkNotNull(parsed);
            List codigos = (List) parsed;
            ((QrResultListener) qrTicketRenderer.host).onListResult(codigos, true, null);
        } catch (JSONException | IOException | JsonDataException e) {
            e.printStackTrace();
            ((QrResultListener) qrTicketRenderer.host).onListResult(new ArrayList<>(), false, null);
        }
    }

    @Override // network.ErrorCallback
    public void onError(String message) {
        QrTicketRenderer qrTicketRenderer = this.repository;
        Intrinsics.checkNotNullParameter(qrTicketRenderer, "this$0");
        ((QrResultListener) qrTicketRenderer.host).onListResult(new ArrayList<>(), false, message);
    }

    public QrResponseHandler(QrTicketRenderer repository, int i) {
        this.repository = repository;
    }
}
