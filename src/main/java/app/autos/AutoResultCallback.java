/*
 * Reports the outcome of a Retrofit call that updates one Auto to the shared presenter. Each
 * report carries the auto and its list position so the presenter can act on that one row.
 */
package app.autos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.models.Auto;
import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

public class AutoResultCallback implements Callback<OldApiExitoMsgResponse> {

    public final RequestContext context;
    public final Auto auto;
    public final int position;

    public AutoResultCallback(RequestContext c, Auto auto, int i) {
        this.context = c;
        this.auto = auto;
        this.position = i;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable throwable) {
        // A failure with no HTTP response at all reports false, along with the throwable's
        // message.
        this.context.presenter.onAutoUpdated(this.auto, this.position, false, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // isSuccessful is true only for 2xx codes, and the body is never read. Any other code
        // reports false with a null message.
        if (response.isSuccessful()) {
            this.context.presenter.onAutoUpdated(this.auto, this.position, true, null);
        } else {
            this.context.presenter.onAutoUpdated(this.auto, this.position, false, null);
        }
    }
}
