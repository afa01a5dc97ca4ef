/*
 * Second stage of the connectivity check: a failed fetch reports error code 1, and any HTTP
 * response, whatever its status, reports code 2.
 */
package app.ui.dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PingCallback implements Callback<Void> {
    public final ConfigRepository repository;


    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        repository.listener.showErrorCode(1);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        repository.listener.showErrorCode(2);
    }

    public PingCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
