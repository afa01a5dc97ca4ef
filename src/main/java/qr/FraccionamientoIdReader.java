package qr;

import android.content.SharedPreferences;

import sigue.com.privada.App;

/** Reads the stored fraccionamiento id as text. */
public final class FraccionamientoIdReader {

    /**
     * Gives defaultId as text when no id is stored; for example, read(prefs, 0) gives "0".
     */
    public static String read(SharedPreferences prefs, int defaultId) {
        return String.valueOf(prefs.getInt(App.fraccionamientoIdKey(), defaultId));
    }

}
