/*
 * Sits between the QR screen and its repository. load, and the delete path in ActionClickListener,
 * set loading, show the spinner and call the repository. The repository's callbacks land in
 * onListResult or onDeleteResult, which clear the flag. The list is shown even on failure, before
 * the error; a successful delete reloads the list.
 */
package app.privivio;

import java.util.List;

import qr.QrTicketRenderer;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class QrPresenter implements QrResultListener {

    public final QrView view;
    public final QrTicketRenderer repository;
    public boolean loading;

    public QrPresenter(QrView view) {
        this.view = view;
        this.repository = new QrTicketRenderer(this);
    }

    @Override
    public void onListResult(List<CodigoQr> qrs, boolean success, String message) {
        loading = false;
        view.showLoading(false);
        view.showQrs(qrs);
        if (!success) {
            view.showLoadError(message);
        }
    }

    @Override
    public void onDeleteResult(CodigoQr qr, boolean success, String message) {
        loading = false;
        view.showLoading(false);
        if (success) {
            view.showDeleted();
            // loading was cleared above, so load's guard lets this reload through.
            load();
        } else {
            view.showDeleteError(message);
        }
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading(true);
        repository.fetchActiveCodes();
    }
}
