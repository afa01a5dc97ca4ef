package app.ui.dialogs;

import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;

/**
 * Ping outcome: code 1 when the request could not complete, code 2 when any response came back.
 */
public final class PingCallback implements ApiCallback<Void> {
    public final ConfigRepository repository;


    @Override
    public void onFailure(ApiCall<Void> call, Throwable t) {
        repository.listener.showErrorCode(1);
    }

    @Override
    public void onResponse(ApiCall<Void> call, ApiResponse<Void> response) {
        repository.listener.showErrorCode(2);
    }

    public PingCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
