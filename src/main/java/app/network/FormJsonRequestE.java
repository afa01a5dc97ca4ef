/*
 * A Volley string request that sends DateUtilsKt.headers as its headers and returns the reply as
 * plain text.
 */
package app.network;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import utils.DateUtilsKt;

public class FormJsonRequestE extends StringRequest {

    public FormJsonRequestE(ApiClientB apiClient, int method, String url, Response.Listener successCallback, Response.ErrorListener errorCallback) {
        super(method, url, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }

}
