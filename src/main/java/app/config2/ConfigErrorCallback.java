/*
 * Turns request outcomes for the configuration screen into ConfigRepository events. A successful
 * response has its "data" object parsed into a Config with the repository's Moshi instance and is
 * posted as code 1. Parse failures and errors post code 0 with a message, except in mode 2, where
 * the error goes straight to the presenter's dialog. Only onError uses mode; onResponse behaves
 * the same in every mode.
 */
package app.config2;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorCallback;
import network.ResponseCallback;

import sigue.com.privada.configuracion.model.Config;

public final class ConfigErrorCallback implements ResponseCallback, ErrorCallback {
    public final int mode;
    public final ConfigRepository repository;
    public final String fallbackMessage;

    @Override
    public void onError(String message) {
        // In every branch a null message falls back to fallbackMessage, so the posted text is
        // whatever the callback was built with.
        switch (mode) {
            case 0: {
                String msg = message == null ? fallbackMessage : message;
                repository.postEvent(0, msg, null);
                return;
            }
            case 1: {
                String msg = message == null ? fallbackMessage : message;
                repository.postEvent(0, msg, null);
                return;
            }
            case 2: {
                String msg = message == null ? fallbackMessage : message;
                ((ConfigPresenter) repository.presenter).showError(msg);
                return;
            }
            default: {
                String msg = message == null ? fallbackMessage : message;
                repository.postEvent(0, msg, null);
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            String json = data.toString();
            Config model = repository.moshi
                    .adapter(Config.class)
                    .fromJson(json);
            repository.postEvent(1, null, model);
        } catch (JSONException | IOException | JsonDataException e) {
            e.printStackTrace();
            repository.postEvent(0, fallbackMessage, null);
        }
    }

    public ConfigErrorCallback(ConfigRepository repository, String fallbackMessage, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.fallbackMessage = fallbackMessage;
    }
}
