/*
 * Holds what the comprobante-products network calls share: the app preferences, the shared request
 * queue, a Moshi instance and a key string, plus the TaskDispatcher to which
 * ProductsResponseHandler reports results.
 */
package app.comprobantes.productos;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.squareup.moshi.Moshi;

import app.dispatch.TaskDispatcher;

import sigue.com.privada.App;

import network.ServiceLocator;

public class ComprobanteProductosRepository
{

    public SharedPreferences preferences;
    public Moshi moshi;
    public String key;
    public RequestQueue requestQueue;
    public TaskDispatcher owner;

    public ComprobanteProductosRepository(TaskDispatcher comprobanteproductosview)
    {
        owner = comprobanteproductosview;
        preferences = App.getPreferences();
        requestQueue = ServiceLocator.getInstance().requestQueue;
        Moshi.Builder builder = new Moshi.Builder();
        moshi = builder.build();
        App app = App.instance;
        char[] mask = {'X', 'X', 'X', 'X'};
        String s = "#7%6ql~5.$$5.1\u007F%$.";
        StringBuilder stringbuilder = new StringBuilder();
        // Decodes the key by XOR with the repeating 4-char mask.
        for (int i = 0; i < 18; i++)
        {
            stringbuilder.append((char)(s.charAt(i) ^ mask[i % 4]));
        }

        // The loop bound of 18 must equal the length of s; each index i is combined with mask[i %
        // 4], so index 5 uses mask[1].
        key = stringbuilder.toString();
    }
}
