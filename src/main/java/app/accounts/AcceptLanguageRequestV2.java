/*
 * Sends a Volley string request carrying the preference-based headers from
 * DateUtilsKt.buildHeaders plus an Accept-Language value. The request method, URL and listeners
 * are passed unchanged to StringRequest.
 */
package app.accounts;

import java.util.Map;

import utils.DateUtilsKt;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class AcceptLanguageRequestV2 extends StringRequest {

    public final AccountManager manager;

    public AcceptLanguageRequestV2(AccountManager manager, int method, String url,
                                   Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = manager;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = DateUtilsKt.buildHeaders(manager.prefs);
        String acceptLang = DateUtilsKt.acceptLanguage();
        // If the built map already holds Accept-Language, put overwrites it with the current
        // value.
        headers.put("Accept-Language", acceptLang);
        return headers;
    }
}
