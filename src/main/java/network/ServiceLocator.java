package network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import sigue.com.privada.App;

/**
 * Holds the app's one Volley queue. Every request goes to the server setting: the scheme and host
 * of the setting are put in front of the plain path of the request's URL.
 */
public final class ServiceLocator {

    private static ServiceLocator instance;

    /**
     * The rewriter runs on every request URL, so the host a request names is replaced by the
     * server setting.
     */
    public final RequestQueue requestQueue = Volley.newRequestQueue(App.getAppContext(),
            new HurlStack(ServiceLocator::serverUrl));

    /**
     * Synchronized so that two threads cannot each build a queue.
     */
    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /** The server setting: system property privada.server, this machine by default. */
    public static String serverUrl() {
        return System.getProperty("privada.server", "http://127.0.0.1:8080");
    }

    /**
     * The setting's scheme and host followed by the path of url from /mobile-back/ or ws_ on, each space sent
     * as %20 as a device's HTTP stack does.
     */
    public static String serverUrl(String url) {
        int start = url.indexOf("/mobile-back/");
        if (start < 0) {
            start = url.indexOf("ws_");
        }
        // With neither marker, the path after the host is kept. A URL with no path maps to the
        // setting plus "/".
        if (start < 0) {
            int host = url.indexOf("://");
            start = host < 0 ? 0 : url.indexOf('/', host + 3);
            if (start < 0) {
                start = url.length();
            }
        }
        String path = url.substring(start);
        return (serverUrl() + (path.startsWith("/") ? path : "/" + path)).replace(" ", "%20");
    }

}
