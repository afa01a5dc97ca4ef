package app.request;

import java.util.Map;

import app.core.HttpUtils;

import q1.o_2;

import r1.j_2;

public class EventDeleteRequest extends j_2 {

    public EventDeleteRequest(ApiClient apiClient, int method,
                              String url, o_2.b_2 listener,
                              o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> p() {
        return HttpUtils.commonMap();
    }

}
