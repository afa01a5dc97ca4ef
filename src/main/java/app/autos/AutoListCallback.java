/*
 * Turns the response to the auto list request into exactly one onAutosLoaded call on the presenter
 * held by the shared RequestContext. It always passes a non-null list, so the presenter can read
 * its size safely.
 */
package app.autos;

import java.util.ArrayList;

import sigue.com.privada.api.responses.old_api.OldApiAutosResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoListCallback implements Callback<OldApiAutosResponse> {
    public final RequestContext model;

    @Override
    public void onFailure(Call<OldApiAutosResponse> call, Throwable th) {
        this.model.presenter.onAutosLoaded(new ArrayList<>(), false, th.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiAutosResponse> call, Response<OldApiAutosResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                // A successful response with a body hands its list over with no message.
                this.model.presenter.onAutosLoaded(((OldApiAutosResponse) body).getDatosAutHogarList(), true, null);
                return;
            }
        }
        // Reached for HTTP errors and for a successful response with no body; both count as
        // failure with an empty list and no message.
        this.model.presenter.onAutosLoaded(new ArrayList<>(), false, null);
    }

    public AutoListCallback(RequestContext requestContext) {
        this.model = requestContext;
    }
}
