/*
 * Holds what a panic-button request needs: the presenter that receives results, the request queue
 * from ServiceLocator, the preferences that PanicFragment assigns later, and a base URL assembled
 * in the constructor.
 */
package app.panic;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.android.volley.RequestQueue;

import network.ServiceLocator;

import app.compras.ScreenPresenter;

import sigue.com.privada.App;

public class PanicRequestModel {
    public String baseUrl;
    /**
     * Left null by the constructor; PanicFragment assigns it before the ID readers and the request
     * factory use it.
     */
    public SharedPreferences preferences;
    public ScreenPresenter presenter;
    public RequestQueue requestClient;

    public PanicRequestModel(ScreenPresenter presenter) {
        this.presenter = presenter;
        this.requestClient = ServiceLocator.getInstance().requestQueue;
        Gson gson = new Gson();
        App application = App.instance;
        char[] key = {'K', 'C', 'Q', 'F'};
        StringBuilder builder = new StringBuilder();
        String encoded = "#7%6ql~5.$$5.1\u007f%$.";
        // The bound of 18 equals the encoded string's length, and index % 4 cycles through the
        // four key characters.
        int i = 0;

        // XOR each character with the repeating key
        while (i < 18) {
            int index = i;
            builder.append((char) (encoded.charAt(index) ^ key[index % 4]));
            ++i;
        }

        this.baseUrl = builder.toString();
    }
}
