/*
 * Sends the configuration requests through the shared Volley queue and reports results as
 * ConfigState events on the app event bus. loadConfig fetches the user's Config, verifyCodigo asks
 * whether the chosen access code is active for the stored fraccionamiento and vivienda, and
 * updateConfig sends the Usuario part as JSON. The callbacks call back into updateConfig and
 * postEvent and read moshi, so this object's fields are shared with them. preferences must be set
 * by loadConfig, verifyCodigo or the presenter before updateConfig reads it.
 */
package app.config2;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import app.core.AppConfig;
import network.ErrorListenerAdapter;
import network.JsonBodyRequest;
import network.MultipartRequestFactory;
import network.ResponseListenerAdapter;
import network.ServiceLocator;

import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;

import requests.UploadRequestModel;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.configuracion.model.Config;

import app.config.ConfigState;

public class ConfigRepository {
    public AppConfig eventBus;
    public ConfigContract presenter;
    public RequestQueue requestQueue;
    public String baseUrl;
    public SharedPreferences preferences;
    public Moshi moshi;
    public Gson gson;

    /**
     * baseUrl is built once for each repository, and every request appends a "/mobile-back/..."
     * path to it.
     */
    public ConfigRepository(ConfigContract presenter) {
        moshi = new Moshi.Builder()
                .build();
        this.presenter = presenter;
        eventBus = AppConfig.AppEventBus.instance;
        requestQueue = ServiceLocator.getInstance().requestQueue;
        App app = App.instance;
        // the API base URL is kept XOR-encoded
        char[] key = "KEY_PLACEHOLDER".toCharArray();
        StringBuilder builder = new StringBuilder();
        // Rebuilds 18 characters, each XORed with one of the key's first four characters in turn
        // (i % 4). The key therefore needs at least four characters and the encoded string at
        // least 18.
        for (int i = 0; i < 18; i++) {
            builder.append((char) ("#7%6ql~5.$$5.1\u007f%$.".charAt(i) ^ key[i % 4]));
        }
        baseUrl = builder.toString();
        gson = new Gson();
    }

    /**
     * The user name is read from preferences under the key that App.getUserKey() returns. A
     * missing entry gives "", which leaves the URL ending in "/usuarios/v2/". Both callbacks get
     * the same message and differ only in mode 0 and 1, which ConfigErrorCallback handles
     * identically.
     */
    final void loadConfig() {
        this.preferences = App.getPreferences();
        String credentialPref = App.getUserKey();
        String URL = baseUrl + "/mobile-back/usuarios/v2/";
        String usuario = preferences.getString(credentialPref, "");
        URL += usuario;
        String errorMessage = App.instance.getString(R.string.config_get_error);
        UploadRequestModel request = new MultipartRequestFactory().createRequest(
                preferences,
                0,
                URL,
                new ConfigErrorCallback(ConfigRepository.this, errorMessage, 0),
                new ConfigErrorCallback(ConfigRepository.this, errorMessage, 1)
        );
        requestQueue.add(request);
    }

    /**
     * The ids come from preferences through the two readers, and the code comes from the Config
     * being saved. For example, code 1234, fracc 5 and viv 7 give
     * ".../verifica/activo/1234/fracc/5/viv/7".
     */
    public final void verifyCodigo(Config model) {
        preferences = App.getPreferences();
        String idFracc = FraccionamientoIdReader.read(preferences, 0);
        String idVivienda = ViviendaIdReader.read(preferences, 0);
        StringBuilder append = new StringBuilder().append(baseUrl).append("/mobile-back/viviendas/codigo/qr/verifica/activo/").append(model.getUsuario().getConfiguracion().getCodigoAcceso()).append("/fracc/");
        String URL = append.append(idFracc).append("/viv/").append(idVivienda).toString();
        UploadRequestModel request = new MultipartRequestFactory().createRequest(
                preferences,
                0,
                URL,
                new ConfigVerifyCallback(ConfigRepository.this, model, 0),
                new ConfigVerifyCallback(ConfigRepository.this, model, 1)
        );
        requestQueue.add(request);
    }

    /**
     * Only model.getUsuario() is serialized, with Gson, not the whole Config. A
     * ConfigVerifyCallback in mode 2 turns a reply into event 2. A single ConfigErrorCallback in
     * mode 3 is handed to both adapters; its onError falls to the default branch and posts code 0,
     * which the presenter handles like a load failure.
     */
    public final void updateConfig(Config model) {
        String errorMessage = App.instance.getString(R.string.config_get_error);
        String URL = baseUrl + "/mobile-back/usuarios";
        MultipartRequestFactory factory = new MultipartRequestFactory();
        // Uses preferences as it was last set by loadConfig, verifyCodigo or
        // ConfigPresenter.saveConfig; this method does not refresh it.
        SharedPreferences prefs = preferences;
        String jsonUsuario = gson.toJson(model.getUsuario());
        ConfigVerifyCallback onSuccess = new ConfigVerifyCallback(ConfigRepository.this, model, 2);
        ConfigErrorCallback onFailure = new ConfigErrorCallback(ConfigRepository.this, errorMessage, 3);
        JsonBodyRequest request = new JsonBodyRequest(
                factory,
                2,
                URL,
                jsonUsuario,
                new ResponseListenerAdapter(onSuccess, onFailure, 3),
                new ErrorListenerAdapter(onFailure, 3),
                prefs
        );
        requestQueue.add(request);
    }

    /**
     * Only code 0 keeps the message, and codes 1 to 4 keep the config; any other code posts a
     * state with neither set. For example, postEvent(4, null, cfg) posts code 4 carrying cfg.
     */
    public final void postEvent(int code, String message, Config config) {
        ConfigState state = new ConfigState();
        state.code = code;
        switch (code) {
            case 0:
                state.message = message;
                break;
            case 1:
            case 3:
            case 2:
            case 4:
                state.config = config;
            default:
        }
        eventBus.bus.post(state);
    }
}
