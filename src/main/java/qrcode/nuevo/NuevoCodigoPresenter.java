/*
 * Passes repository results to the view and turns off loading first in both cases. onSuccess shows
 * the data as info, and only when the flag is true and data is present. onFailure shows the data
 * as success, or else the error. The presenter makes its own repository and passes itself to it.
 */
package qrcode.nuevo;

import qr.QrTicketRenderer;

public final class NuevoCodigoPresenter implements RequestCallback {
    public final NuevoCodigoView view;
    public final QrTicketRenderer repository;

    @Override
    public void onSuccess(String data, boolean success, String error) {
        view.setLoading(false);
        if (success && data != null) {
            view.showInfo(data);
        }

    }

    @Override
    public void onFailure(String data, boolean success, String error) {
        view.setLoading(false);
        if (success && data != null) {
            view.showSuccess(data);
        } else {
            view.showError(error);
        }

    }

    public NuevoCodigoPresenter(NuevoCodigoView view) {
        this.view = view;
        this.repository = new QrTicketRenderer(this);
    }
}
