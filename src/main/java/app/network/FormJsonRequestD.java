/*
 * A Volley string request whose callback receives raw text and whose headers all come from
 * DateUtilsKt.headers.
 */
package app.network;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import utils.DateUtilsKt;

public class FormJsonRequestD extends StringRequest {

    public FormJsonRequestD(ApiClientB apiClient, int method, String url, Response.Listener successCallback, Response.ErrorListener errorCallback) {
        super(method, url, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }

}
