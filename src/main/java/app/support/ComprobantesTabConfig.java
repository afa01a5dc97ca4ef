package app.support;

import eventstore.EventStore;
import eventstore.EventStoreOwner;
import eventstore.ProducerTask;

import tasks.CompleteListener;
import tasks.Task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.ConfigFragment;
import app.ralnotec.RalnotecFragment;
import app.panic.PanicRequestModel;
import app.norrilix.NorriLixRepository;

import comprobantes.ui.ComprobantesFragment;

import encoders.DataEncoder;
import encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import callbacks.ResponseCallback;

import org.json.JSONObject;

import logging.ViewFinder;

import intrinsics.NullChecks;

import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonObjectWriter;

import qr.RequestDeps;

import screens.Screen;

import sigue.com.privada.App;
import sigue.com.privada.codigos_sin_guardia.historial.CodigoSinGuardiaHistorialActivity;
import sigue.com.privada.login.ui.LoginActivity;
import sigue.com.privada.main.MainActivity;

import models.LogRequest;
import models.LogResponse;
import models.LogResponseParser;

import runtime.EventContext;

/**
 * Each constructor fixes kind and target together, and every method casts target to the type its
 * branch expects. Calling a method whose branch does not match the constructor used throws
 * ClassCastException. Default branches catch every kind not listed, so they cast too.
 */
public final class ComprobantesTabConfig implements
        sync.SyncGuard.CriticalSection,
        EventStore.Producer,
        EventStore.Function,
        SwipeRefreshLayout.OnRefreshListener,
        com.google.android.material.tabs.c_2.b_2,
        activityresult.ActivityResultCallback,
        CompleteListener,
        listeners.ListenerRegistry.Listener,
        ResponseCallback {

    // Selects which wrapped target and behaviour this instance uses
    public final int kind;
    /**
     * Holds the constructor argument, whose concrete type follows from kind.
     */
    public final Object target;

    @Override
    public Object apply(Object input) {
        // Any Throwable, checked ones included, leaves apply() unchanged through rethrowUnchecked.
        try {
            switch (kind) {
                case 0: {
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) input;
                    Objects.requireNonNull(backend);
                    ViewFinder.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    // Kind 0 POSTs the gzip-compressed JSON body and turns the outcome into an
                    // HttpResponse.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 comes back to the caller
                    // with its Location instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // Formats to "datatransport/3.0.0 android/".
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes and writes its
                    // trailer before the connection stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.dataEncoder;
                        LogRequest body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        JsonDataEncoder jsonEncoder = (JsonDataEncoder) encoder;
                        JsonEncoderConfig config = jsonEncoder.config;
                        JsonObjectWriter objectWriter = new JsonObjectWriter(writer, config.objectEncoders,
                                config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                        objectWriter.writeValue(body, false);
                        objectWriter.finishNesting();
                        // Pushes the buffered JSON into the gzip stream before the streams close.
                        objectWriter.jsonWriter.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        ViewFinder.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        ViewFinder.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    ViewFinder.debug("CctTransportBackend", "Status Code: " + responseCode);
                    ViewFinder.debug("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    ViewFinder.debug("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

                    // Only a 200 parses the body, to get nextRequestMillis. Any other code that is
                    // not a redirect gets 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode == 200) {
                            try (InputStream inputStream = connection.getInputStream();
                                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                         ? new GZIPInputStream(inputStream) : inputStream) {
                                long nextRequestMillis = ((LogResponse) LogResponseParser.parse(
                                        new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                                return new TransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                            }
                        } else {
                            return new TransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                    }
                    String headerField = connection.getHeaderField("Location");
                    // A redirect with no Location header makes new URL throw, and that exception
                    // propagates out of apply().
                    return new TransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                }

                case 5: {
                    String statement = (String) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    encoding.Encoding query = EventStore.ENCODING;
                    // Kind 5 runs the given statement first, so rows it brings to 16 or more
                    // attempts are purged in the same call.
                    database.compileStatement(statement).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }

                default: {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    encoding.Encoding query = EventStore.ENCODING;
                    // Rows are grouped by the id in column 0. Repeated ids add to one set, and
                    // columns 1 and 2 become the entry.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onComplete(Task task) {
        LoginActivity loginActivity = (LoginActivity) target;
        int i_act = LoginActivity.REQUEST_CODE;
        Objects.requireNonNull(loginActivity);
        // The task result is used as the login token, sent together with the device's ANDROID_ID.
        String token = (String) task.getResult();
        String androidID = Settings.Secure.getString(App.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("OKO", "androidID: " + androidID);
        Log.e("OKO", "login: " + token);
        loginActivity.submitLogin(androidID, token);
    }

    @Override
    public void onActivityResult(Object result) {
        activityresult.ActivityResultData activityResult = (activityresult.ActivityResultData) result;
        RalnotecFragment fragment =
                (RalnotecFragment) target;
        int i_act = RalnotecFragment.DEFAULT_MODE;
        Objects.requireNonNull(fragment);
        // -1 is Activity.RESULT_OK. Any other result leaves the list as it is.
        if (activityResult.resultCode == -1) {
            fragment.presenter.reload();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            // Kind 14 reports success to the panic presenter, and any other kind to the
            // repository's presenter. The response body is not read.
            case 14: {
                PanicRequestModel model =
                        (PanicRequestModel) target;
                model.presenter.onRequestResult(1, null);
                break;
            }
            default: {
                NorriLixRepository repository =
                        (NorriLixRepository) target;
                repository.presenter.onResponseResult(1, null);
                break;
            }
        }
    }

    @Override
    public Object produce() {
        switch (kind) {
            // Kind 1 delegates to the task. Other kinds schedule every loaded context with attempt
            // value 1.
            case 1: {
                ProducerTask callbackGroup = (ProducerTask) target;
                return callbackGroup.produce();
            }
            default: {
                RequestDeps interceptor = (RequestDeps) target;
                for (EventContext pending : interceptor.client.loadContexts()) {
                    interceptor.listener.schedule(pending, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 7: {
                CodigoSinGuardiaHistorialActivity codigoSinGuardiaHistorialActivity = (CodigoSinGuardiaHistorialActivity) target;
                int i_act = CodigoSinGuardiaHistorialActivity.REQUEST_CODE;
                NullChecks.checkNotNull(codigoSinGuardiaHistorialActivity, "this$0");
                presenters.LoadingPresenter loadingPresenter = codigoSinGuardiaHistorialActivity.presenter;
                String email = codigoSinGuardiaHistorialActivity.email;
                // The flag is raised before the load starts, so a second refresh while loading
                // does nothing. It is not cleared here.
                if (!loadingPresenter.loading) {
                    loadingPresenter.loading = true;
                    loadingPresenter.view.showLoading(true);
                    loadingPresenter.repository.load(email);
                }
                break;
            }
            default: {
                ConfigFragment fragment = (ConfigFragment) target;
                fragment.presenter.refresh();
                break;
            }
        }
    }

    public ComprobantesTabConfig(TransportBackend transportBackend) {
        kind = 0;
        target = transportBackend;
    }

    public ComprobantesTabConfig(ProducerTask producerTask) {
        kind = 1;
        target = producerTask;
    }

    public ComprobantesTabConfig(RequestDeps requestDeps) {
        kind = 2;
        target = requestDeps;
    }

    public ComprobantesTabConfig(EventStoreOwner eventStoreOwner) {
        kind = 3;
        target = eventStoreOwner;
    }

    public ComprobantesTabConfig(SQLiteDatabase sqLiteDatabase) {
        kind = 4;
        target = sqLiteDatabase;
    }

    public ComprobantesTabConfig(String string) {
        kind = 5;
        target = string;
    }

    public ComprobantesTabConfig(Map map) {
        kind = 6;
        target = map;
    }

    public ComprobantesTabConfig(CodigoSinGuardiaHistorialActivity codigoSinGuardiaHistorialActivity) {
        kind = 7;
        target = codigoSinGuardiaHistorialActivity;
    }

    public ComprobantesTabConfig(ComprobantesFragment comprobantesFragment) {
        kind = 8;
        target = comprobantesFragment;
    }

    public ComprobantesTabConfig(RalnotecFragment ralnotecFragment) {
        kind = 9;
        target = ralnotecFragment;
    }

    public ComprobantesTabConfig(ConfigFragment configFragment) {
        kind = 10;
        target = configFragment;
    }

    public ComprobantesTabConfig(Screen screen) {
        kind = 11;
        target = screen;
    }

    public ComprobantesTabConfig(LoginActivity loginActivity) {
        kind = 12;
        target = loginActivity;
    }

    public ComprobantesTabConfig(MainActivity mainActivity) {
        kind = 13;
        target = mainActivity;
    }

    public ComprobantesTabConfig(PanicRequestModel panicRequestModel) {
        kind = 14;
        target = panicRequestModel;
    }

    public ComprobantesTabConfig(NorriLixRepository norriLixRepository) {
        kind = 15;
        target = norriLixRepository;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
