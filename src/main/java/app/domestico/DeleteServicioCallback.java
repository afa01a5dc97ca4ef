/*
 * Turns the Retrofit outcome of a domestic worker delete into a single onServicioDeleted call on
 * the dispatcher. The call is keyed by the list position captured when the request was sent.
 */
package app.domestico;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

/** Reports the result of deleting a domestic worker to the dispatcher. */
public class DeleteServicioCallback implements Callback<OldApiExitoMsgResponse> {
    public final DomesticoRepository repository;
    public final int position;

    public DeleteServicioCallback(DomesticoRepository repository, int position) {
        this.repository = repository;
        this.position = position;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable throwable) {
        // A transport failure reports false, with the throwable's message as the reason.
        repository.dispatcher.onServicioDeleted(position, false, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // Any HTTP reply lands here, so an error status still arrives as false, but with a null
        // message; the body is not read.
        repository.dispatcher.onServicioDeleted(position, response.isSuccessful(), null);
    }
}
