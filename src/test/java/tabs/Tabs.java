package tabs;

import static screens.Screens.*;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

/** The main screen's tabs as a person uses them, against the stand-in server. */
public final class Tabs {
    private Tabs() {}

    /** Starts MainActivity, taps the bottom-navigation item and returns the tab's fragment. */
    public static Fragment open(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every pref key is the one hidden (empty) key: the accounts list MainActivity saves lands where the tabs
        // read the household ids with getInt (a ClassCastException in this checkout). Start the tab with none.
        App.getPreferences().edit().clear().commit();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        // Lets the tab's fragment transaction run before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The showing dialog with this message, or null. */
    static Dialog shown(String message) {
        // getShownDialogs also lists dialogs that were dismissed, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && message.equals(message(d))) return d;
        return null;
    }
}
