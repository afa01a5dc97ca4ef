package qr;

import android.content.SharedPreferences;

import sigue.com.privada.App;

/** Reads the stored vivienda id as text. */
public final class ViviendaIdReader {

    public static String read(SharedPreferences prefs, int defaultId) {
        return String.valueOf(prefs.getInt(App.housingIdKey(), defaultId));
    }

}
