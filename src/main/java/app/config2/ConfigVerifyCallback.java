/*
 * Handles the access-code check and the save that follows it. In mode 0, a reply whose
 * data.codigoExiste is 1 posts code 4, and any other value starts updateConfig with the same
 * Config. If that field is missing, the reply posts code 3. In any other mode a reply posts code
 * 2, meaning saved, and every error in any mode posts code 3. Each event carries the Config being
 * saved.
 */
package app.config2;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorCallback;
import network.ResponseCallback;

import sigue.com.privada.configuracion.model.Config;

public final class ConfigVerifyCallback implements ResponseCallback, ErrorCallback {
    public final int mode;
    public final ConfigRepository repository;
    public final Config config;

    @Override
    public void onError(String message) {
        switch (mode) {
            case 0: {
                repository.postEvent(3, null, config);
                return;
            }
            default: {
                repository.postEvent(3, null, config);
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0: {
                try {
                    JSONObject data = response.getJSONObject("data");
                    // org.json's getInt also accepts a numeric string, so "1" counts as taken,
                    // while 0 or 2 both count as free.
                    if (data.getInt("codigoExiste") == 1) {
                        repository.postEvent(4, null, config);
                    } else {
                        // Chains the save directly from the check, so the presenter sees only the
                        // final event of the two requests.
                        repository.updateConfig(config);
                    }
                } catch (JSONException e) {
                    repository.postEvent(3, null, config);
                }
                return;
            }
            default:
                repository.postEvent(2, null, config);
                return;
        }
    }

    public ConfigVerifyCallback(ConfigRepository repository, Config config, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.config = config;
    }
}
