package events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

/** The events, guests and residents screens as a person uses them, against the stand-in server. */
final class Screens {
    private Screens() {}

    private static final List<ActivityController<SecondaryActivity>> STARTED = new ArrayList<>();

    static StubServer server() throws Exception {
        StubServer server = new StubServer().start(0);
        System.setProperty("privada.server", server.url());
        return server;
    }

    /** Starts SecondaryActivity as the app does (the menu's proceso, or a row's intent) and returns its fragment. */
    static Fragment open(Intent intent) {
        intent.setClass(App.getAppContext(), SecondaryActivity.class);
        ActivityController<SecondaryActivity> controller = Robolectric.buildActivity(SecondaryActivity.class, intent).setup();
        STARTED.add(controller);
        AppCompatActivity activity = controller.get();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Destroys the started screens, so their presenters leave the app's one EventBus. */
    static void close() {
        for (ActivityController<SecondaryActivity> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
    }

    static Fragment open(int proceso) {
        return open(new Intent().putExtra("proceso", proceso));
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

    /** How many requests of this method the server has answered "no route" to. */
    static int unrouted(StubServer server, String method) {
        return server.list("sinRuta").split("\\{\"method\":\"" + method + "\"", -1).length - 1;
    }

    /** Waits until the server has answered "no route" to a request of this method whose path starts with start. */
    static void waitForUnrouted(StubServer server, String method, String start) throws InterruptedException {
        waitUntil(() -> server.list("sinRuta").contains("{\"method\":\"" + method + "\",\"path\":\"" + start));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        View v = d.findViewById(android.R.id.message);
        return v == null ? null : String.valueOf(((TextView) v).getText());
    }

    static void press(Dialog d, int which) {
        View b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
