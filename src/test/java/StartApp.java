import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/**
 * Starts the app as a launcher would: the stand-in server (stubs/server) on a free port, privada.server pointed at
 * it, then the activity the manifest names as launcher, under Robolectric.
 * Prints the view tree it shows and, with -Drobolectric.graphicsMode=NATIVE, writes target/screenshots/start.png; a screen
 * it opens at once (the main screen, with a stored session) follows as start-2.png.
 * Run: mvn -q test -Dtest=StartApp -Drobolectric.graphicsMode=NATIVE [-Dapp.seconds=5]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; url() then gives the address in use.
        StubServer server = new StubServer().start(0);
        // Set before the activity is built, so the app sees this server from its start.
        System.setProperty("privada.server", server.url());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher intent, so the run follows whatever
        // activity the manifest names.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        int shown = 0;
        while (activity != null) {
            // Each screen gets app.seconds of real time, 3 by default.
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 3);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // Posted work and the server's replies only run on the main looper when it is
                // idled by hand.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A screen that finishes at once, such as one that passes on to the next, is neither
            // printed nor captured.
            if (!activity.isFinishing()) {
                shown++;
                View root = activity.getWindow().getDecorView();
                System.out.println(activity.getClass().getName() + ":");
                print(root, "");
                if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    // shown counts only the screens printed: the first is start.png, the next
                    // start-2.png, and so on.
                    File file = new File(shown == 1 ? "target/screenshots/start.png" : "target/screenshots/start-" + shown + ".png");
                    // Creates target/screenshots when it does not exist.
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("screenshot: " + file.getAbsolutePath());
                }
            }
            // A screen that opens another one (the login screen with a stored session) is followed to it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The run ends when no activity was started or the intent names no component.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // id > 0 leaves out NO_ID; an id made in code throws Resources.NotFoundException, a
            // RuntimeException.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException noName) {
            // an id made in code has no name
        }
        // Buttons and text fields are TextViews too, so their text is printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
