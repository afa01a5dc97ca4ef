package app.notification;

import java.util.Map;

import com.android.volley.Response;

import util.DateUtilsKt;

public class EmptyHeadersRequest extends r1.g_2 {
    public EmptyHeadersRequest(NotificationRepositoryImpl repository, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
    }

    @Override
    public Map<String, String> p() {
        return DateUtilsKt.createRequestMap();
    }
}
