package app.network;

import java.util.Map;

import core.DateUtilsKt;
import q1.o_2;
import r1.g_2;

public class FormStringRequest extends g_2 {

    public FormStringRequest(ApiClient apiClient, int method, String url, o_2.b_2 successCallback, o_2.a_2 errorCallback) {
        super(method, url, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> p() {
        return DateUtilsKt.headers();
    }

}
