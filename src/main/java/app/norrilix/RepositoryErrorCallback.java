/*
 * Reports a failed action on a pending request back to the presenter through onPendingResult with
 * status 2. It passes along the request and list position given at construction, and uses the
 * default message when the error text is null.
 */
package app.norrilix;

import network.ErrorCallback;
import app.vecinos.models.PendingRequest;

public final class RepositoryErrorCallback implements ErrorCallback
{
    public final NorriLixRepository repository;
    public final PendingRequest request;
    public final int position;
    public final String defaultMessage;

    public RepositoryErrorCallback(final NorriLixRepository repository, final PendingRequest request, final int position, final String defaultMessage) {
        this.repository = repository;
        this.request = request;
        this.position = position;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public final void onError(final String error) {
        this.repository.presenter.onPendingResult(this.request, this.position, 2, (error == null) ? this.defaultMessage : error);
    }
}
