package visit;

import java.util.Map;

import app.net.volley.VolleyCallbacks.ErrorCallback;
import app.net.volley.VolleyCallbacks.SuccessCallback;
import r1.j_2;

import app.core.DateUtilsKt;

public class HeadersStringRequest extends j_2 {

    public HeadersStringRequest(VisitasRepository owner, int method, String url,
                                SuccessCallback successCallback, ErrorCallback errorCallback) {
        super(method, url, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> p() {
        return DateUtilsKt.defaultHeaders();
    }
}
