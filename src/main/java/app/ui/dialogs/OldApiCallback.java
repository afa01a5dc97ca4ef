/*
 * Turns the old-style response of a save request into onConfigSaved, always with a null message,
 * so ConfigPresenter hides loading, shows an error when the save failed and then reloads.
 */
package app.ui.dialogs;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OldApiCallback implements Callback<OldApiExitoMsgResponse> {
    public final ConfigRepository repository;


    @Override
    public void onFailure(Call<OldApiExitoMsgResponse> call, Throwable t) {
        // Network or conversion failures are reported as an unsuccessful save.
        repository.listener.onConfigSaved(false, null);
    }

    @Override
    public void onResponse(Call<OldApiExitoMsgResponse> call, Response<OldApiExitoMsgResponse> response) {
        // Only a successful body with exito == 1 reports success; other responses report
        // failure.
        if (response.isSuccessful() && response.body() != null && response.body().getExito() == 1)
            repository.listener.onConfigSaved(true, null);
        else
            repository.listener.onConfigSaved(false, null);
    }

    public OldApiCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
