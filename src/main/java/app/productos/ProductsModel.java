/*
 * Holds what the products request needs: the presenter to report to, the app preferences, the
 * shared request queue from ServiceLocator, a Moshi instance for parsing, and a remoteKey produced
 * by StringDecoder at construction.
 */
package app.productos;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.squareup.moshi.Moshi;

import app.dispatch.TaskDispatcher;

import network.ServiceLocator;
import app.core.StringDecoder;

import sigue.com.privada.App;

public class ProductsModel {
    public TaskDispatcher presenter;
    public SharedPreferences preferences;
    public Moshi moshi;
    public String remoteKey;
    public StringDecoder decoder;
    public RequestQueue sessionManager;

    public ProductsModel(TaskDispatcher taskDispatcher) {
        this.presenter = taskDispatcher;
        this.preferences = App.getPreferences();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        RequestQueue sessionManager = serviceLocator.requestQueue;
        this.sessionManager = sessionManager;
        // A default Moshi with no custom adapters; ProductsResponseHandler uses it to parse the
        // response list.
        this.moshi = new Moshi.Builder().build();
        this.decoder = new StringDecoder();
        this.preferences = App.getPreferences();
        StringDecoder decoder = this.decoder;
        App app = App.instance;
        this.remoteKey = decoder.decode("#7%6ql~5.$$5.1\u007f%$.");
    }
}
