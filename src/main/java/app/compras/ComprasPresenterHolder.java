package app.compras;

import android.content.SharedPreferences;

import network.ServiceLocator;

import q1.n_2;

import sigue.com.privada.App;

public class ComprasPresenterHolder {

    public ScreenPresenter fragment;
    public SharedPreferences preferences;
    public String decodedValue;
    public b6.y_2 gson;
    public n_2 session;

    public ComprasPresenterHolder(ScreenPresenter fragment) {
        b6.y_2.a_2 gsonBuilder = new b6.y_2.a_2();
        gson = new b6.y_2(gsonBuilder);
        this.fragment = fragment;

        session = ServiceLocator.getInstance().session;

        App app = App.instance;

        // XOR key applied character by character
        char[] key = {'X', 'X', 'X', 'X'};
        String encoded = "#7%6ql~5.$$5.1\u007f%$.";
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            // The key repeats every four characters: i % key.length cycles 0, 1, 2, 3, 0 and so
            // on. Each output character has the same position as its input, so the length stays
            // the same.
            r.append((char) (encoded.charAt(i) ^ key[i % key.length]));
        }
        decodedValue = r.toString();
    }

}
