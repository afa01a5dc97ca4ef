/*
 * Reports the result of an add-auto request back to the presenter through onStatusResult. A
 * transport failure passes the throwable's message; an HTTP response passes its success flag, plus
 * the status message on failure. The presenter is reached through the shared RequestContext.
 */
package app.autos;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionResultCallback implements Callback<OldApiExitoMsgResponse> {
    public final RequestContext model;

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable th) {
        // Network or conversion failures arrive here. The message may be null, in which case the
        // fragment's toast shows nothing.
        this.model.presenter.onStatusResult(false, th.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        AutoPresenter presenter;
        boolean z;
        if (response.isSuccessful()) {
            presenter = this.model.presenter;
            z = true;
        } else {
            presenter = this.model.presenter;
            z = false;
        }
        // An unsuccessful HTTP response reports the HTTP status message to the presenter.
        presenter.onStatusResult(z, z ? null : response.message());
    }

    public ActionResultCallback(RequestContext requestContext) {
        this.model = requestContext;
    }
}
