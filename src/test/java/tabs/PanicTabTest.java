/*
 * Robolectric tests drive PanicFragment through Tabs.open against a fresh StubServer made before
 * each test and stopped after it. Each test first stores a fraccionamientos record carrying the
 * botonEmergencias flag, then opens the tab. It simulates a press by calling onTouch directly and
 * moving the main looper's clock forward. It then checks three things: the status text, the
 * dialogs found by shown, and the botonemergencias records the server kept.
 */
package tabs;

import static screens.Screens.*;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tabs.Tabs.*;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.panic.PanicFragment;
import server.StubServer;
import sigue.com.privada.R;

/** The panic tab: button state, hold-to-send. The panic push is in main.StartTest. */
@RunWith(RobolectricTestRunner.class)
public class PanicTabTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the tab and waits for the button state request (the household ids read 0 here). */
    private PanicFragment open(boolean enabled) throws Exception {
        // Id 0 matches the household ids the tab reads here, so the button-state request reads
        // this flag: 1 enables the button, 0 disables it.
        server.add("fraccionamientos", "{idFraccionamiento:0, botonEmergencias:" + (enabled ? 1 : 0) + "}");
        PanicFragment panic = (PanicFragment) Tabs.open(R.id.panicoItem);
        String off = panic.getString(R.string.boton_panico_deshabilitado_msg);
        // An enabled tab is ready once the touch listener is set on secondView; a disabled one is
        // ready once its dialog is showing.
        waitUntil(() -> enabled ? shadowOf((android.view.View) panic.binding.secondView).getOnTouchListener() != null : shown(off) != null);
        return panic;
    }

    private void hold(PanicFragment panic, long ms) {
        // The press is an ACTION_DOWN stamped with the current uptime. idleFor then runs whatever
        // the fragment posted to the main looper within ms.
        panic.onTouch((android.view.View) panic.binding.secondView, MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String status(PanicFragment panic) {
        return ((TextView) panic.binding.thirdView).getText().toString();
    }

    @Test
    public void holdingThreeSecondsAndSendingStoresAnAlert() throws Exception {
        // The loop runs twice, so a second hold-and-confirm must store a second record; it checks
        // that sending still works after the first send.
        for (int send = 1; send <= 2; send++) {
            PanicFragment panic = open(true);
            hold(panic, 3300);
            press(shown(panic.getString(R.string.boton_panico_confirmacion_msg)), BUTTON_POSITIVE);
            int sent = send;
            // Splitting on "idVivienda" gives one more piece than there are records; with two
            // stored records, for example, it gives 3 pieces, so the count is 3 − 1 = 2.
            waitUntil(() -> server.list("botonemergencias").split("idVivienda").length - 1 == sent);
            waitUntil(() -> panic.locked);
            assertEquals(panic.getString(R.string.boton_panico_enviada), status(panic));
        }
    }

    /** A lift, or a gesture that the system or a parent takes over, stops the countdown. */
    @Test
    public void releasingOrCancellingBeforeThreeSendsNothing() throws Exception {
        for (int action : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            PanicFragment panic = open(true);
            hold(panic, 1000);
            // After one second of holding, the three-second countdown shows 2.
            assertEquals("2", status(panic));
            panic.onTouch((android.view.View) panic.binding.secondView, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
            // Five seconds is well past the three-second mark, so a countdown still running would
            // have reached the confirmation dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(panic.getString(R.string.boton_panico_boton), status(panic));
            assertTrue(shown(panic.getString(R.string.boton_panico_confirmacion_msg)) == null);
            assertFalse(server.list("botonemergencias").contains("idVivienda"));
        }
    }

    @Test
    public void disabledButtonShowsTheDialogAndOkGoesToNotifications() throws Exception {
        PanicFragment panic = open(false);
        BottomNavigationView nav = panic.requireActivity().findViewById(R.id.bottomNavigation);
        press(shown(panic.getString(R.string.boton_panico_deshabilitado_msg)), BUTTON_POSITIVE);
        assertEquals(R.id.notifItem, nav.getSelectedItemId());
    }

    @Test
    public void failedSendShowsTheServersError() throws Exception {
        PanicFragment panic = open(true);
        // The flag is stored again at 0 after the tab is already enabled, so the POST route, which
        // checks botonEmergencias, answers 403 with "Botón de pánico deshabilitado".
        server.add("fraccionamientos", "{idFraccionamiento:0, botonEmergencias:0}");
        hold(panic, 3300);
        press(shown(panic.getString(R.string.boton_panico_confirmacion_msg)), BUTTON_POSITIVE);
        // The dialog shows the server's message text as it came back.
        waitUntil(() -> shown("Botón de pánico deshabilitado") != null);
        assertFalse(panic.locked);
    }
}
