/*
 * Volley StringRequest that attaches the header map from DateUtilsKt.headers() to each request. i
 * is the HTTP method and str the URL, passed straight to StringRequest.
 */
package app.notification;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import utils.DateUtilsKt;

public class EmptyHeadersBodyRequest extends StringRequest {
    public EmptyHeadersBodyRequest(NotificationRepositoryImpl repository, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }
}
