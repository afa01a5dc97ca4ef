/*
 * Holds what the receipt calls need: the presenter to report to, the shared Volley queue from
 * ServiceLocator, app preferences, a Moshi instance and a constant built in the constructor.
 * MensualidadCallbacks reads presenter and moshi through these public fields, and
 * ComprobanteUploadRequest reads prefs.
 */
package comprobantes.actions;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import network.ServiceLocator;

import com.android.volley.RequestQueue;

import app.dispatch.TaskDispatcher;

import sigue.com.privada.App;

public class ComprobantesApiClient {
    public String constant;
    public TaskDispatcher presenter;
    public RequestQueue queue;
    public SharedPreferences prefs;
    public Moshi moshi;

    public ComprobantesApiClient(TaskDispatcher presenter) {
        App app = App.instance;
        char[] key = new char[]{'K', 'C', 'Q', 'F'};
        this.presenter = presenter;
        this.prefs = App.getPreferences();
        this.queue = ServiceLocator.getInstance().requestQueue;
        Moshi.Builder b = new Moshi.Builder();
        this.moshi = b.build();
        // XOR-decodes the constant with a repeating four-character key
        StringBuilder sb = new StringBuilder();
        String stringToDecode = "#7%6ql~5.$$5.1\u007f%$.";
        // Character i uses key[i % 4]; for example, index 5 uses key[1] and index 4 wraps back to
        // key[0].
        for (int i = 0; i < stringToDecode.length(); i++) {
            char c = stringToDecode.charAt(i);
            sb.append((char) (c ^ key[i % key.length]));
        }
        this.constant = sb.toString();
    }
}
