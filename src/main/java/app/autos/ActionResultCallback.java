package app.autos;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

import u9.b_2;
import u9.d_2;
import u9.u_2;

public class ActionResultCallback implements d_2<OldApiExitoMsgResponse> {
    public final RequestContext model;

    @Override
    public void onFailure(b_2<OldApiExitoMsgResponse> call, Throwable th) {
        // A transport failure reports the exception message to the presenter.
        this.model.listener.onStatusResult(false, th.getMessage());
    }

    @Override
    public void onResponse(b_2<OldApiExitoMsgResponse> call, u_2<OldApiExitoMsgResponse> response) {
        AutoPresenter presenter;
        boolean z;
        if (response.a()) {
            presenter = this.model.listener;
            z = true;
        } else {
            presenter = this.model.listener;
            z = false;
        }
        // An unsuccessful HTTP response gives no message, so the presenter shows a toast with
        // nothing to display.
        presenter.onStatusResult(z, null);
    }

    public ActionResultCallback(RequestContext requestContext) {
        this.model = requestContext;
    }
}
