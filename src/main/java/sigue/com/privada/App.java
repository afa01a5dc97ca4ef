/*
 * Runs application start-up: it stores the Application in a static field, then initialises
 * FirebaseApp. It also provides static helpers for the app context, string accessors and
 * preferences. Each string accessor returns xorDecode applied to a literal, and getPreferences
 * repeats the same XOR loop inline to build the name of a private SharedPreferences file. Every
 * static helper reads instance, so they work only after onCreate has run.
 */
package sigue.com.privada;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class App extends Application {

    /**
     * Assigned in onCreate and null before it; every static helper below dereferences it.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in start-up, so code running afterwards can already use
        // the static helpers.
        instance = this;
        // The push service: FirebaseApp from the google_* resources (on a device the library's own
        // start-up provider does this; a second call returns the same app).
        FirebaseApp.initializeApp(this);
    }

    /**
     * Valid only after onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    // XORs every character with a four-character key.
    public static String xorDecode(String parameter) {
        // The result has the same length as the input, one output character per input character.
        char[] key = {};
        StringBuilder result = new StringBuilder();
        // Character i is XORed with key[i % 4], so the key index cycles through positions 0 to 3
        // along the input.
        for (int i = 0; i < parameter.length(); i++) {
            result.append((char) (parameter.charAt(i) ^ key[i % 4]));
        }
        return result.toString();
    }

    /**
     * Each accessor differs only in its literal, which is passed through xorDecode anew on every
     * call; nothing is cached.
     */
    public static String stringA() {
        return App.xorDecode("");
    }

    public static String stringC() {
        return App.xorDecode("");
    }

    public static String stringD() {
        return App.xorDecode("");
    }

    public static String stringE() {
        return App.xorDecode("");
    }

    public static String stringG() {
        return App.xorDecode("");
    }

    public static String stringH() {
        return App.xorDecode("");
    }

    public static String stringI() {
        return App.xorDecode("");
    }

    public static String stringJ() {
        return App.xorDecode("");
    }

    public static String stringK() { return App.xorDecode(""); }

    public static String stringL() {
        return App.xorDecode("");
    }

    public static String stringN() {
        return App.xorDecode("");
    }

    public static String stringO() {
        return App.xorDecode("");
    }

    public static String stringP() {
        return App.xorDecode("");
    }

    public static String stringQ() {
        return App.xorDecode("");
    }

    public static String stringR() {
        return App.xorDecode("");
    }

    public static String stringS() {
        return App.xorDecode("");
    }

    /**
     * These key accessors follow the same pattern, one literal per accessor, decoded on each call.
     */
    public static String getUserKey() { return App.xorDecode(""); }

    public static String getPasswordKey() { return App.xorDecode(""); }

    public static String getTokenKey() { return App.xorDecode(""); }

    public static String getDeviceSerialKey() { return App.xorDecode(""); }

    public static String accountsKey() { return App.xorDecode(""); }

    public static String fraccionamientoIdKey() { return App.xorDecode(""); }

    public static String fraccionamientoNameKey() { return App.xorDecode(""); }

    public static String housingIdKey() { return App.xorDecode(""); }

    public static String housingNameKey() { return App.xorDecode(""); }

    public static String housingDetailKey() { return App.xorDecode(""); }

    public static String statusKey() { return App.xorDecode(""); }

    public static String messageKey() { return App.xorDecode(""); }

    /**
     * The separator, name, prefix and suffix accessors below also just decode their own literal.
     */
    public static String getKeyValueSeparator() { return App.xorDecode(""); }

    public static String getParamSeparator() { return App.xorDecode(""); }

    public static String getPrimaryParamName() { return App.xorDecode(""); }

    public static String getSecondaryParamName() { return App.xorDecode(""); }

    public static String getPairStart() { return App.xorDecode(""); }

    public static String getValuePrefix() { return App.xorDecode(""); }

    public static String getValueSuffix() { return App.xorDecode(""); }

    public static String getPairSeparator() { return App.xorDecode(""); }

    /**
     * The URL-piece accessors decode their literals on each call in the same way.
     */
    public static String baseUrl() { return App.xorDecode(""); }

    public static String slash() { return App.xorDecode(""); }

    public static String queryParam() { return App.xorDecode(""); }

    public static String queryValue() { return App.xorDecode(""); }

    public static SharedPreferences getPreferences() {
        // Inline copy of the xorDecode loop, kept within this method rather than calling the
        // helper.
        char[] key = {};
        String parameter = "";
        StringBuilder result = new StringBuilder();
        // XORs every character of the hidden preferences file name with the key, as xorDecode does.
        for (int i = 0; i < parameter.length(); i++) {
            result.append((char) (parameter.charAt(i) ^ key[i % 4]));
        }
        // MODE_PRIVATE limits the file to this app; this needs instance, so it must run after
        // onCreate.
        return instance.getSharedPreferences(result.toString(), Context.MODE_PRIVATE);
    }

}
