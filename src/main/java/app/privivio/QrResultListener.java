/*
 * Callbacks for reporting list-fetch and delete outcomes; the message may be null.
 */
package app.privivio;

import java.util.List;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public interface QrResultListener {
    void onListResult(List<CodigoQr> qrs, boolean success, String message);
    void onDeleteResult(CodigoQr qr, boolean success, String message);
}
