/*
 * Adapts the user-configuration request to onConfigLoaded: success passes the Config with a true
 * flag and no message, and failure passes a null config, a false flag and the error text.
 */
package app.ui.dialogs;

import sigue.com.privada.api.models.Config;
import sigue.com.privada.api.responses.CustomResource;

public final class ConfigLoadCallback implements CustomResource {
    public final ConfigRepository repository;


    @Override
    public void onError(String error) {
        repository.listener.onConfigLoaded(null, false, error);
    }

    @Override
    public void onSuccess(Object o) {
        Config data = (Config) o;
        repository.listener.onConfigLoaded(data, true, null);
    }

    public ConfigLoadCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
