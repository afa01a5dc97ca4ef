package app.productos;

import android.content.SharedPreferences;

import b6.y_2;

import app.dispatch.TaskDispatcher;

import network.ServiceLocator;
import network.StringDecoder;

import q1.n_2;

import sigue.com.privada.App;

/**
 * Holds what the products request needs: presenter, preferences, JSON parser, session and decoded
 * key.
 */
public class ProductsModel {
    public TaskDispatcher presenter;
    public SharedPreferences preferences;
    public y_2 moshi;
    public String remoteKey;
    public StringDecoder decoder;
    public n_2 sessionManager;

    public ProductsModel(TaskDispatcher taskDispatcher) {
        this.presenter = taskDispatcher;
        this.preferences = App.getPreferences();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        n_2 sessionManager = serviceLocator.sessionManager;
        this.sessionManager = sessionManager;
        this.moshi = new y_2(new y_2.a_2());
        this.decoder = new StringDecoder();
        // Reassigns the same preferences read at the start of the constructor.
        this.preferences = App.getPreferences();
        StringDecoder decoder = this.decoder;
        App app = App.instance;
        this.remoteKey = decoder.decode("#7%6ql~5.$$5.1\u007f%$.");
    }
}
