/*
 * Holds what the cuotas requests need: the shared request queue from ServiceLocator, a Moshi
 * instance for parsing, the presenter to report to, and the API base URL built in the constructor.
 * prefs is not set here; CuotasFragment assigns it before building its request.
 */
package finanzas;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.squareup.moshi.Moshi;

import app.compras.ScreenPresenter;

import sigue.com.privada.App;

import network.ServiceLocator;

public class CuotasModel
{
    public String apiBase;
    public RequestQueue http;
    public ScreenPresenter presenter;
    public Moshi moshi;
    public SharedPreferences prefs;
    
    public CuotasModel(final ScreenPresenter presenter) {
        super();
        this.moshi = new Moshi.Builder().build();
        this.presenter = presenter;
        this.http = ServiceLocator.getInstance().requestQueue;
        final App instance = App.instance;
        int i = 0;
        final StringBuilder sb = new StringBuilder();
        final String s = "#7%6ql~5.$$5.1\u007f%$.";
        final char[] array = { 'K', 'C', 'Q', 'F' };
        // De-obfuscates the stored string with a rotating XOR key
        while (i < 18) {
            sb.append((char)(s.charAt(i) ^ array[i % 4]));
            ++i;
        }
        this.apiBase = sb.toString();
    }
}
