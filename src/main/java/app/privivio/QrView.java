/*
 * Screen operations QrPresenter drives; PriviVioFragment treats a null error message as its
 * default text.
 */
package app.privivio;

import java.util.List;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public interface QrView {
    void showLoading(boolean loading);
    void showLoadError(String message);
    void showDeleted();
    void showDeleteError(String message);
    void showQrs(List<CodigoQr> qrs);
}
