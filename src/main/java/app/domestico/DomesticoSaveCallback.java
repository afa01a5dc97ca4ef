/*
 * Retrofit callback for the add request that reports the outcome to the repository dispatcher's
 * onServicioSaved as a success flag and an optional message.
 */
package app.domestico;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

public class DomesticoSaveCallback implements Callback<OldApiExitoMsgResponse> {
    public final DomesticoRepository presenter;
    public DomesticoSaveCallback(DomesticoRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, 
    Throwable error) {
        this.presenter.dispatcher.onServicioSaved(false, error.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, 
    Response<OldApiExitoMsgResponse> response) {
        // Only the HTTP status decides success; the body is not read, and no message is passed.
        this.presenter.dispatcher.onServicioSaved(response.isSuccessful(), null);
    }
}
