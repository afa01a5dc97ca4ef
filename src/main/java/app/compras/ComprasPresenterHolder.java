/*
 * Gathers what a purchases request needs: the ScreenPresenter to report to, a fresh Moshi
 * instance, the app-wide request queue from ServiceLocator and a string rebuilt at construction.
 */
package app.compras;

import android.content.SharedPreferences;

import network.ServiceLocator;

import com.android.volley.RequestQueue;

import sigue.com.privada.App;

public class ComprasPresenterHolder {

    public ScreenPresenter fragment;
    public SharedPreferences preferences;
    public String decodedValue;
    public com.squareup.moshi.Moshi moshi;
    public RequestQueue session;

    public ComprasPresenterHolder(ScreenPresenter fragment) {
        com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
        moshi = moshiBuilder.build();
        this.fragment = fragment;

        session = ServiceLocator.getInstance().requestQueue;

        App app = App.instance;

        // XOR key applied character by character
        char[] key = {'X', 'X', 'X', 'X'};
        String encoded = "#7%6ql~5.$$5.1\u007f%$.";
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            // Each char is XORed with key[i % 4], so the key repeats every four characters; index
            // 5, for example, uses key[1].
            r.append((char) (encoded.charAt(i) ^ key[i % key.length]));
        }
        decodedValue = r.toString();
    }

}
