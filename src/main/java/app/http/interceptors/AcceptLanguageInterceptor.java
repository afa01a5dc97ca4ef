/*
 * Adds an Accept-Language header to every outgoing OkHttp request, taking the value from
 * DateUtilsKt.acceptLanguage(), and passes the rebuilt request down the chain; one shared INSTANCE
 * is exposed, since the class keeps no state.
 */
package app.http.interceptors;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

import utils.DateUtilsKt;

public final class AcceptLanguageInterceptor implements Interceptor {
    public static final AcceptLanguageInterceptor INSTANCE = new AcceptLanguageInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Rebuild the request with the extra header
        Request request = chain.request();
        Objects.requireNonNull(request);
        Headers.Builder headersBuild = request.headers().newBuilder();
        // add appends rather than replaces, so an Accept-Language header already on the request
        // stays alongside this one.
        headersBuild.add("Accept-Language", DateUtilsKt.acceptLanguage());
        Headers rebaseHeaders = headersBuild.build();
        Request rebaseRequest = request.newBuilder().headers(rebaseHeaders).build();
        return chain.proceed(rebaseRequest);
    }
}
