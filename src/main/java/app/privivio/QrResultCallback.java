/*
 * Reports the outcome of a request about one QR code to the host of the given QrTicketRenderer,
 * which must be a QrResultListener. Success calls onDeleteResult with true and no message. Failure
 * passes false together with the error message.
 */
package app.privivio;

import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONObject;

import qr.QrTicketRenderer;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class QrResultCallback
        implements ResponseCallback, ErrorCallback {

    public final QrTicketRenderer owner;
    public final CodigoQr codigoQr;

    public QrResultCallback(QrTicketRenderer owner, CodigoQr codigoQr, int unused) {
        this.owner = owner;
        this.codigoQr = codigoQr;
    }

    @Override
    public void onResponse(JSONObject response) {
        QrTicketRenderer owner = this.owner;
        CodigoQr codigoQr = this.codigoQr;
        // The cast throws ClassCastException if the host is any other type.
        QrResultListener listener = (QrResultListener) owner.host;
        listener.onDeleteResult(codigoQr, true, null);
    }

    @Override
    public void onError(String message) {
        QrTicketRenderer owner = this.owner;
        CodigoQr codigoQr = this.codigoQr;
        QrResultListener listener = (QrResultListener) owner.host;
        // The message is passed on as received and may be null.
        listener.onDeleteResult(codigoQr, false, message);
    }
}
