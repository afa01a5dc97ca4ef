/*
 * Turns the outcome of a Retrofit delete call into one onDeleteResult call on the presenter in the
 * shared RequestContext. The call carries the list index that was fixed when the callback was
 * built.
 */
package app.autos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

public class IndexedResultCallback implements Callback<OldApiExitoMsgResponse> {

    public final RequestContext context;
    public final int index;

    public IndexedResultCallback(RequestContext c, int i) {
        this.context = c;
        this.index = i;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable throwable) {
        // A network or conversion failure reports false with the throwable's message.
        this.context.presenter.onDeleteResult(this.index, false, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // Only a 2xx status counts as success, and the response body is ignored. Every other code
        // reports false with a null message.
        if (response.isSuccessful()) {
            this.context.presenter.onDeleteResult(this.index, true, null);
        } else {
            this.context.presenter.onDeleteResult(this.index, false, null);
        }
    }
}
