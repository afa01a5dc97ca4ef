package app.http.interceptors;

import d9.Headers;
import d9.HttpUrl;
import d9.Interceptor;
import d9.Request;
import d9.RequestBody;
import d9.Response;

import f6.EmptyMap;

import i9.RealInterceptorChain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import q6.Intrinsics;

import utils.DateUtilsKt;

public final class AcceptLanguageInterceptor implements Interceptor {
    public static final AcceptLanguageInterceptor INSTANCE = new AcceptLanguageInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Timeouts.Timeout timeout = Timeouts.NONE;
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // Rebuild the request with the extra header
        Request request = realChain.request;
        Objects.requireNonNull(request);
        Map tags = new LinkedHashMap();
        HttpUrl url = request.url;
        String method = request.method;
        RequestBody body = request.body;
        if (request.tags.isEmpty()) {
        } else {
            Map existingTags = request.tags;
            Intrinsics.checkNotNullParameter(existingTags, "<this>");
            tags = new LinkedHashMap(existingTags);
        }
        Headers.Builder headersBuild = request.headers.newBuilder();
        headersBuild.add("Accept-Language", DateUtilsKt.acceptLanguage());
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        } else {
            Headers rebaseHeaders = headersBuild.build();
            byte[] emptyBytes = e9.c_2.a;
            Map unmodifiableTags;
            if (tags.isEmpty()) {
                unmodifiableTags = EmptyMap.INSTANCE;
            } else {
                Map mapUnmod = Collections.unmodifiableMap(new LinkedHashMap(tags));;
                unmodifiableTags = mapUnmod;
                Intrinsics.checkNotNullExpressionValue(mapUnmod, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            Request rebaseRequest = new Request(url, method, rebaseHeaders, body, unmodifiableTags);
            return realChain.proceed(rebaseRequest);
        }
    }
}
