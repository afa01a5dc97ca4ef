package money;

import static screens.Screens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

/** The finance and receipts screens as a person uses them, against the stand-in server. */
final class Money {
    private Money() {}

    /** The app's start: MainActivity, then its menu entry (navigateTo) starts SecondaryActivity with the section. */
    static SecondaryActivity open(int proceso) {
        // MainActivity is built only so navigateTo can start the section the way the menu does.
        sigue.com.privada.main.MainActivity main = Robolectric.buildActivity(sigue.com.privada.main.MainActivity.class).setup().get();
        // Every pref key is the one hidden (empty) key: the accounts list MainActivity saves lands where the sections
        // read the household ids with getInt (a ClassCastException in this checkout). Enter the section with none.
        sigue.com.privada.App.getPreferences().edit().clear().commit();
        main.navigateTo(proceso);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the intent navigateTo started, so the extras are the ones the app puts there.
        SecondaryActivity activity = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The fragment of the section's tab (0 or 1) once the pager shows it. */
    static <T extends Fragment> T tab(AppCompatActivity activity, int position) throws InterruptedException {
        Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((androidx.viewpager2.widget.ViewPager2) section.getView().findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position by default, and creates it later.
        waitUntil(() -> section.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        @SuppressWarnings("unchecked") T tab = (T) section.getChildFragmentManager().findFragmentByTag("f" + position);
        return tab;
    }

    /** Waits for a dialog other than the given one and returns it. */
    static Dialog nextDialog(Dialog before) throws InterruptedException {
        // The dialog must be showing and must differ from the one given, so the same dialog is
        // never returned twice.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog with the given message and returns it. */
    static Dialog shown(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            // Every shown dialog is checked; if several match, the last one wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && text.equals(message(d))) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    static void ok(Dialog d) {
        press(d, DialogInterface.BUTTON_POSITIVE);
    }

    /** The activity the given one started for a result last, built and shown. */
    static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // Fails early if the expected screen was not the one started for a result.
        assertTrue(next != null && next.intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, next.intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void returnResult(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own intent is the one the parent started for a result, so the result is
        // matched to that request.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next != null && next.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
