/*
 * Attaches the user id and password stored in the app's preferences as idUsuario and contrasena
 * headers on each outgoing OkHttp request. The values are read again on every call, so a change in
 * preferences takes effect on the next request.
 */
package app.http.interceptors;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

import sigue.com.privada.App;

public final class CredentialsInterceptor implements Interceptor {
    public static final CredentialsInterceptor INSTANCE = new CredentialsInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Rebuild the request with the stored credentials as headers
        Request request = chain.request();
        Objects.requireNonNull(request);
        Headers.Builder headersBuild = request.headers().newBuilder();
        String idUser = App.getPreferences().getString(App.getUserKey(), "");
        // Headers.Builder.add rejects null values, so a null result becomes an empty string; a
        // missing key already yields the empty default.
        if (idUser == null) {
            idUser = "";
        }
        String idPassword = App.getPreferences().getString(App.getPasswordKey(), "");
        if (idPassword == null) {
            idPassword = "";
        }
        headersBuild.add("idUsuario", idUser);
        headersBuild.add("contrasena", idPassword);
        Headers rebaseHeaders = headersBuild.build();
        Request rebaseRequest = request.newBuilder().headers(rebaseHeaders).build();
        return chain.proceed(rebaseRequest);
    }
}
