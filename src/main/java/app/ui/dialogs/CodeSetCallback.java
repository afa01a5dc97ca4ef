/*
 * Last step of the access-code change: it turns the user update's outcome into one onCodeChecked
 * call, where true means the update reported success.
 */
package app.ui.dialogs;

import sigue.com.privada.api.responses.CustomResourceNoData;

public final class CodeSetCallback implements CustomResourceNoData {
    public final ConfigRepository repository;


    @Override
    public void onSuccess(boolean exito) {
        repository.listener.onCodeChecked(exito);
    }

    @Override
    public void onError(String error) {
        // A failed request is reported as an unchanged code.
        repository.listener.onCodeChecked(false);
    }

    public CodeSetCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
