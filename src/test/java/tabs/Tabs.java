package tabs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

/** The main screen's tabs as a person uses them, against the stand-in server. */
final class Tabs {
    private Tabs() {}

    static StubServer server() throws Exception {
        StubServer server = new StubServer().start(0);
        System.setProperty("privada.server", server.url());
        return server;
    }

    /** Starts MainActivity, taps the bottom-navigation item and returns the tab's fragment. */
    static Fragment open(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every pref key is the one hidden (empty) key: the accounts list MainActivity saves lands where the tabs
        // read the household ids with getInt (a ClassCastException in this checkout). Start the tab with none.
        App.getPreferences().edit().clear().commit();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog with this message, or null. */
    static Dialog shown(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && message.equals(message(d))) return d;
        return null;
    }

    /** The shown dialog's message text (app or platform AlertDialog). */
    static String message(Dialog d) {
        View v = d.findViewById(android.R.id.message);
        return v == null ? null : String.valueOf(((android.widget.TextView) v).getText());
    }

    static void press(Dialog d, int which) {
        View b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
