/*
 * Builds per-screen request state at construction: it reads preferences from App, takes the
 * app-wide request queue from ServiceLocator, creates its own Moshi instance and StringDecoder,
 * and stores the decoded literal in decodedValue.
 */
package app.ralnotec;

import android.content.SharedPreferences;

import app.dispatch.TaskDispatcher;

import com.android.volley.RequestQueue;

import network.ServiceLocator;

import sigue.com.privada.App;

/**
 * Holds the shared state for ralnotec requests: view, preferences, session, JSON mapper and a
 * decoded value.
 */
public class RalnotecPresenterHolder {

    public TaskDispatcher view;
    public SharedPreferences preferences;
    public String decodedValue;
    public com.squareup.moshi.Moshi moshi;
    public app.core.StringDecoder cipher;
    public RequestQueue session;

    public RalnotecPresenterHolder(TaskDispatcher view) {
        preferences = App.getPreferences();
        this.view = view;
        session = ServiceLocator.getInstance().requestQueue;
        com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
        moshi = moshiBuilder.build();
        cipher = new app.core.StringDecoder();
        preferences = App.getPreferences();

        App app = App.instance;
        // The result depends entirely on StringDecoder.decode and is computed once per holder.
        decodedValue = cipher.decode("#7%6ql~5.$$5.1\u007f%$.");
    }
}
