package app.autos;

import java.util.ArrayList;

import sigue.com.privada.api.responses.old_api.OldApiAutosResponse;

import u9.b_2;
import u9.d_2;
import u9.u_2;

public class AutoListCallback implements d_2<OldApiAutosResponse> {
    public final RequestContext model;

    @Override
    public void onFailure(b_2<OldApiAutosResponse> call, Throwable th) {
        // A failed call reports an empty list with the exception message.
        this.model.listener.onAutosLoaded(new ArrayList<>(), false, th.getMessage());
    }

    @Override
    public void onResponse(b_2<OldApiAutosResponse> call, u_2<OldApiAutosResponse> response) {
        // Success needs both a successful response and a non-null body; otherwise an empty list is
        // reported with no message.
        if (response.a()) {
            Object body = response.b;
            if (body != null) {
                this.model.listener.onAutosLoaded(((OldApiAutosResponse) body).getDatosAutHogarList(), true, null);
                return;
            }
        }
        this.model.listener.onAutosLoaded(new ArrayList<>(), false, null);
    }

    public AutoListCallback(RequestContext requestContext) {
        this.model = requestContext;
    }
}
