package events;

import static screens.Screens.*;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

/** The events, guests and residents screens as a person uses them, against the stand-in server. */
final class Screens {
    private Screens() {}

    /**
     * Shared by every test in the JVM; without close() after each test it keeps growing and
     * earlier screens keep receiving events.
     */
    private static final List<ActivityController<SecondaryActivity>> STARTED = new ArrayList<>();

    /** Starts SecondaryActivity as the app does (the menu's proceso, or a row's intent) and returns its fragment. */
    static Fragment open(Intent intent) {
        // The class is set on the intent passed in, so a row's intent opens SecondaryActivity
        // whatever component it named.
        intent.setClass(App.getAppContext(), SecondaryActivity.class);
        ActivityController<SecondaryActivity> controller = Robolectric.buildActivity(SecondaryActivity.class, intent).setup();
        STARTED.add(controller);
        AppCompatActivity activity = controller.get();
        // Lets the fragment transaction commit first; before that findFragmentById returns null.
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

    /** How many requests of this method the server has answered "no route" to. */
    static int unrouted(StubServer server, String method) {
        // The limit -1 keeps trailing empty pieces, so the count is right even when a match ends
        // the list: "a{m}b{m}" splits into 3 pieces, giving 2.
        return server.list("sinRuta").split("\\{\"method\":\"" + method + "\"", -1).length - 1;
    }

    /** Waits until the server has answered "no route" to a request of this method whose path starts with start. */
    static void waitForUnrouted(StubServer server, String method, String start) throws InterruptedException {
        // Only a path prefix is matched, since the JSON continues straight after the start.
        waitUntil(() -> server.list("sinRuta").contains("{\"method\":\"" + method + "\",\"path\":\"" + start));
    }
}
