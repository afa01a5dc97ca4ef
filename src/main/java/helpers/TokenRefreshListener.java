package helpers;

import android.content.SharedPreferences;

import network.ResponseCallback;

import org.json.JSONObject;

import sigue.com.privada.App;

/**
 * Reply to the push-token refresh: the server now holds the new token, so it is stored in place
 * of the old one.
 */
public final class TokenRefreshListener implements ResponseCallback {
    public final SharedPreferences prefs;
    public final String newToken;

    public TokenRefreshListener(SharedPreferences prefs, String newToken) {
        this.prefs = prefs;
        this.newToken = newToken;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs once the server has replied, so the stored token changes only after the server
        // holds the new one. apply() writes in the background.
        prefs.edit().putString(App.getTokenKey(), newToken).apply();
    }
}
