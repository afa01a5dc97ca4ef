/*
 * Turns the Retrofit outcome of a domestic worker update into a single onServicioUpdated call. It
 * passes back the edited worker and its list position, together with a success flag and an error
 * text.
 */
package app.domestico;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.models.ServicioDomestico;
import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

/** Reports the result of updating a domestic worker to the dispatcher. */
public class UpdateServicioCallback implements Callback<OldApiExitoMsgResponse> {
    public final DomesticoRepository repository;
    public final ServicioDomestico domestico;
    public final int position;

    public UpdateServicioCallback(DomesticoRepository repository, ServicioDomestico domestico, int position) {
        this.repository = repository;
        this.domestico = domestico;
        this.position = position;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable throwable) {
        // A transport failure reports false plus the throwable's message.
        repository.dispatcher.onServicioUpdated(domestico, position, false, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // An HTTP reply counts by its status alone: 2xx gives true, any other code false, and the
        // message is null either way.
        repository.dispatcher.onServicioUpdated(domestico, position, response.isSuccessful(), null);
    }
}
