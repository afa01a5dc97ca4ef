/*
 * Shared Robolectric helpers that start a StubServer, open SecondaryActivity for a proceso and act
 * as a user would by clicking, typing and pressing dialog buttons. open, click and press end by
 * idling the main looper, so posted UI work runs before the test looks. waitUntil adds polling for
 * replies that arrive from other threads. post seeds data through the server's HTTP endpoints and
 * stored reads the server's list back as JSON, so a test can check both the screen and the server.
 */
package screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

/** What a person does on the app's screens, and the stand-in server they talk to; shared by the tests. */
public final class Screens {
    private Screens() {}

    public static StubServer server() throws Exception {
        StubServer server = new StubServer().start(0);
        // The app reads its server address from the privada.server property, so call this before
        // creating any screen that loads data.
        System.setProperty("privada.server", server.url());
        return server;
    }

    /** SecondaryActivity as MainActivity.navigateTo(proceso) starts it; its fragment. */
    static Object open(int proceso) {
        // The proceso extra selects which section SecondaryActivity shows; the caller casts the
        // returned fragment to the class it expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class).putExtra("proceso", proceso);
        SecondaryActivity activity = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        // setup() drives the activity to resumed; idling then lets the fragment transaction finish
        // before the container is looked up.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, sleeping 20 ms and idling the main looper each round, so
        // replies posted to the UI thread get delivered. After about five seconds the final
        // assertTrue fails if the condition still does not hold.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static View row(RecyclerView list, int position) {
        // Rows exist only after layout, so the list is measured and laid out at an exact 1080 by
        // 4000 size first. The tall box keeps the tests' rows on screen;
        // findViewHolderForAdapterPosition returns null for positions that have no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void click(View view) {
        // performClick runs the listener at once; the idle then runs what it posted, such as
        // showing a dialog.
        view.performClick();
        idle();
    }

    public static Dialog dialog() {
        // Only the most recently shown dialog is returned, so call this right after the action
        // that opens one.
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog's message text (app or platform AlertDialog), or null. */
    public static String message(Dialog d) {
        // Returns null when the dialog has no view with the platform message id.
        View v = d.findViewById(android.R.id.message);
        return v == null ? null : String.valueOf(((TextView) v).getText());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Unlike click, no idle follows the text change.
     */
    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static void press(Dialog dialog, int which) {
        // The AppCompat and platform AlertDialog classes are unrelated, each with its own
        // getButton, so the dialog is cast to whichever it is; any other Dialog type fails the
        // cast.
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        click(button);
    }

    /** Seeds the stand-in through its own endpoint, as the app's request would (query values plain ASCII). */
    static void post(StubServer server, String pathAndQuery) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // Asking for the response code sends the request, and any status but 200 fails the
        // seeding.
        assertTrue(c.getResponseCode() == 200);
    }

    /** The stored item of a resource with the given id, or null. */
    static JsonObject stored(StubServer server, String resource, String idKey, int id) {
        // server.list returns the resource as JSON array text; the first element whose idKey, read
        // as an int, equals id is returned.
        for (JsonElement e : JsonParser.parseString(server.list(resource)).getAsJsonArray()) {
            if (e.getAsJsonObject().get(idKey).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
