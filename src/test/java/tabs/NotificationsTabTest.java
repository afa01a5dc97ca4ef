/*
 * Robolectric tests for the notifications tab, checked through its list, its tab badge and the
 * detail dialog a row opens. start opens the tab and waits for the first load's failure toast and
 * for the refresh to end, so each test begins with an idle, empty list. Rows are then fed in
 * through presenter.showNotifications, tapped, and the NotificationDetailDialogFragment's dialog
 * is inspected. item builds a row from an id, a message type, a read status and an optional link,
 * with a title and text derived from the id.
 */
package tabs;

import static screens.Screens.*;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tabs.Tabs.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.notification.NotificationDetailDialogFragment;
import app.notification.NotificationsFragment;
import app.notification.models.Notificacion2;
import server.StubServer;
import sigue.com.privada.R;

/**
 * The notifications tab. Every URL piece and JSON key of its requests is hidden (empty) in this checkout:
 * each request goes out as the code builds it and fails, so the rows are handed to the screen the way a list answer does.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTabTest {
    private StubServer server;
    private NotificationsFragment screen;

    @Before
    public void start() throws Exception {
        server = server();
        screen = (NotificationsFragment) Tabs.open(R.id.notifItem);
        // Both conditions are required: the toast marks the failed load, and the refresh flag must
        // also be off before a test starts.
        waitUntil(() -> ShadowToast.getLatestToast() != null && !((SwipeRefreshLayout) screen.binding.thirdView).isRefreshing());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Notificacion2 item(int id, int tipMensaje, int status, String link) {
        Notificacion2 n = new Notificacion2();
        // Status 0 is an unread row: with one row at 0 and one at 1, the badge shows 1.
        n.id = id; n.tipMensaje = tipMensaje; n.status = status; n.link = link;
        n.titulo = "Aviso " + id; n.mensaje = "Texto " + id; n.fecha = "2026-12-14 10:0" + id;
        return n;
    }

    /** Shows the rows as a list answer does, taps row i and returns the detail dialog. */
    private Dialog open(int i, Notificacion2... rows) {
        screen.presenter.showNotifications(new ArrayList<>(Arrays.asList(rows)), 1, 0, true, null);
        // Clears earlier toasts so a later wait sees only toasts caused by the tap.
        ShadowToast.reset();
        row((RecyclerView) screen.binding.secondView, i).performClick();
        idle();
        return ((NotificationDetailDialogFragment) screen.getParentFragmentManager().findFragmentByTag("")).getDialog();
    }

    @Test
    public void failedListLoadShowsAToastAndSwipeReloads() throws Exception {
        ShadowToast.reset();
        screen.onRefresh();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A failed reload leaves the list empty.
        assertEquals(0, ((RecyclerView) screen.binding.secondView).getAdapter().getItemCount());
    }

    @Test
    public void rowsShowWithTheUnreadCountOnTheTab() {
        screen.presenter.showNotifications(new ArrayList<>(Arrays.asList(item(1, 2, 0, null), item(2, 2, 1, null))), 1, 0, true, null);
        RecyclerView list = (RecyclerView) screen.binding.secondView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Aviso 2", ((TextView) row(list, 1).findViewById(R.id.txtTitle)).getText().toString());
        BottomNavigationView nav = screen.requireActivity().findViewById(R.id.bottomNavigation);
        assertEquals(1, nav.getBadge(R.id.notifItem).getNumber());
    }

    @Test
    public void tappingAnUnreadRowShowsItAndSendsMarkRead() throws Exception {
        Dialog d = open(0, item(1, 2, 0, null), item(2, 2, 1, null));
        assertEquals("Texto 1", ((TextView) d.findViewById(R.id.txtBody)).getText().toString());
        assertEquals("Aviso 1", ((TextView) d.findViewById(R.id.txtTitle)).getText().toString());
        // Opening an unread row sends a mark-read request, whose answer shows a toast.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void attachmentOpensTheLinkAndIsHiddenForNotices() {
        Dialog d = open(0, item(1, 2, 1, "http://example.invalid/a.pdf"));
        d.findViewById(R.id.textViewVerAdjunto).performClick();
        Intent view = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.invalid/a.pdf", view.getDataString());
        press(d, BUTTON_NEGATIVE);
        // A type-1 row hides the attachment link even when it has one, while type 2 showed it.
        assertEquals(View.GONE, open(0, item(3, 1, 1, "http://example.invalid/b.pdf")).findViewById(R.id.textViewVerAdjunto).getVisibility());
    }

    @Test
    public void deleteSendsTheRequestAndCancelCloses() throws Exception {
        Dialog d = open(0, item(1, 2, 1, null));
        // The negative button only closes the dialog.
        press(d, BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        d = open(0, item(1, 2, 1, null));
        // The positive button closes the dialog and sends the delete, whose answer shows a toast.
        press(d, BUTTON_POSITIVE);
        assertFalse(d.isShowing());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }
}
