package app.ralnotec;

import android.content.SharedPreferences;

import app.dispatch.TaskDispatcher;

import network.ServiceLocator;

import q1.n_2;

import sigue.com.privada.App;

/**
 * Holds the shared state for ralnotec requests: view, preferences, session, JSON mapper and a
 * decoded value.
 */
public class RalnotecPresenterHolder {

    public TaskDispatcher view;
    public SharedPreferences preferences;
    public String decodedValue;
    public b6.y_2 gson;
    public network.StringDecoder cipher;
    public n_2 session;

    public RalnotecPresenterHolder(TaskDispatcher view) {
        preferences = App.getPreferences();
        this.view = view;
        session = ServiceLocator.getInstance().session;
        b6.y_2.a_2 gsonBuilder = new b6.y_2.a_2();
        gson = new b6.y_2(gsonBuilder);
        cipher = new network.StringDecoder();
        // The same preferences are read a second time; both reads give the same result.
        preferences = App.getPreferences();

        App app = App.instance;
        decodedValue = cipher.decode("#7%6ql~5.$$5.1\u007f%$.");
    }
}
