/*
 * Volley JsonObjectRequest with a null JSON body, so no body is sent, and headers taken from
 * DateUtilsKt.headers(). Its listener receives a parsed JSONObject.
 */
package app.notification;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import utils.DateUtilsKt;

public class EmptyHeadersRequest extends JsonObjectRequest {
    public EmptyHeadersRequest(NotificationRepositoryImpl repository, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }
}
