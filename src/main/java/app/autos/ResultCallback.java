/*
 * Maps a Retrofit call's outcome to a single onAutoStatusUpdated call. No item position is passed,
 * because the status applies to the whole request.
 */
package app.autos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

public class ResultCallback implements Callback<OldApiExitoMsgResponse> {

    public final RequestContext context;

    public ResultCallback(RequestContext c) {
        this.context = c;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable throwable) {
        // A failure before any response arrives passes the throwable's message.
        this.context.presenter.onAutoStatusUpdated(false, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // A 2xx status reports true. Any other status reports false with a null message.
        if (response.isSuccessful()) {
            this.context.presenter.onAutoStatusUpdated(true, null);
        } else {
            this.context.presenter.onAutoStatusUpdated(false, null);
        }
    }
}
