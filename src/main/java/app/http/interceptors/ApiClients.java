package app.http.interceptors;

import android.os.Handler;
import android.os.Looper;

import app.api.AutoApi;
import app.api.CheckInApi;
import app.api.CodigoApi;
import app.api.UsuarioApi;

import network.ServiceLocator;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Holds the Retrofit APIs. Every request goes to the server setting: its scheme and host are put
 * in front of the request's plain path, as ServiceLocator does for the Volley queue.
 */
public final class ApiClients {

    /**
     * One client for both Retrofit instances, so every call gets the credential and language
     * interceptors; the URL rewrite runs after them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(CredentialsInterceptor.INSTANCE)
            .addInterceptor(AcceptLanguageInterceptor.INSTANCE)
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(ServiceLocator.serverUrl(chain.request().url().toString())).build()))
            .build();

    /**
     * Both bases end in a slash, which Retrofit requires of a base URL that has a path.
     */
    private static final Retrofit NEW_API = retrofit(ServiceLocator.serverUrl() + "/mobile-back/");
    private static final Retrofit OLD_API = retrofit(ServiceLocator.serverUrl() + "/");

    private static Retrofit retrofit(String baseUrl) {
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        return new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(MoshiConverterFactory.create()).build();
    }

    /**
     * AutoApi uses the old API root; the other APIs go under /mobile-back/.
     */
    public static AutoApi getAutoApi() {
        return OLD_API.create(AutoApi.class);
    }

    public static CheckInApi getCheckInApi() {
        return NEW_API.create(CheckInApi.class);
    }

    public static CodigoApi getCodigoApi() {
        return NEW_API.create(CodigoApi.class);
    }

    public static UsuarioApi getUsuarioApi() {
        return NEW_API.create(UsuarioApi.class);
    }

}
