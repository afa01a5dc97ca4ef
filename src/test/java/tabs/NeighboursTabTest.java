/*
 * Robolectric tests for the neighbour network screen, opened through Tabs.open against a fresh
 * test server. The server is seeded with two residentials, five housings and two network links.
 * Each test opens the tab, waits for its load, drives buttons and dialogs through the Screens
 * helpers, then checks adapter counts, shown texts and what the server recorded. link builds one
 * network record between two housings with a status id. The tests pair status 12 with a pending
 * request, 13 with friends, 14 with a rejection and 15 with a removed friend or cancelled request.
 */
package tabs;

import static screens.Screens.*;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tabs.Tabs.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.norrilix.NotificationsFragment;
import server.StubServer;
import sigue.com.privada.R;

/**
 * The neighbour network tab. This household is fraccionamiento 0, vivienda 0 (its ids come from hidden
 * pref keys and read 0); vivienda 5 has sent it a request, 6 is a friend, 7 (same street) and 9 (another
 * residential) are not in its network yet.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighboursTabTest {
    private StubServer server;
    private NotificationsFragment screen;

    @Before
    public void start() throws Exception {
        server = server();
        // Two residentials, ids 0 and 2; only housing 9 belongs to residential 2.
        server.add("fraccionamientos", "[{idFraccionamiento:0, nombre:'Palmas'}, {idFraccionamiento:2, nombre:'Las Lomas'}]");
        // Housing 0 is this household and its code is the id the screen shows and copies. Housings
        // 5, 6 and 7 share the street Roble with numbers 12, 14 and 16. Housing 9's code and
        // address are used by the request-by-code test.
        server.add("viviendas", "[{idVivienda:0, idFraccionamiento:0, codigo:'ZZ99YY88'},"
                + "{idVivienda:5, idFraccionamiento:0, calle:'Roble', numero:'12', direccion:'Roble 12', propietario:'ana ruiz'},"
                + "{idVivienda:6, idFraccionamiento:0, calle:'Roble', numero:'14', direccion:'Roble 14', propietario:'luis mora'},"
                + "{idVivienda:7, idFraccionamiento:0, calle:'Roble', numero:'16', direccion:'Roble 16', propietario:'rosa gil'},"
                + "{idVivienda:9, idFraccionamiento:2, direccion:'Pino 3', propietario:'eva paz', codigo:'AB12CD34'}]");
        // Housing 5 sent this household a request still at 12, and this household is linked to 6
        // at 13.
        server.add("redvecinal", "[" + link(5, 0, 12) + "," + link(0, 6, 13) + "]");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String link(int from, int to, int status) {
        // The sender is always in residential 0, and the receiver is in residential 2 only when it
        // is housing 9. For example, link(0, 9, 12) is a pending request from this household to
        // housing 9 in residential 2.
        return "{viviendaEmite:{fraccionamiento:{idFraccionamiento:0}, idVivienda:" + from + "}, viviendaRecibe:{fraccionamiento:"
                + "{idFraccionamiento:" + (to == 9 ? 2 : 0) + "}, idVivienda:" + to + "}, status:{idStatus:" + status + "}}";
    }

    private void open() throws Exception {
        screen = (NotificationsFragment) Tabs.open(R.id.norriLixItem);
        // One friend row (housing 6) shows once the load has finished.
        waitUntil(() -> screen.friendsAdapter.getItemCount() == 1);
    }

    private void waitForLoad() throws Exception {
        // The load is treated as done once the swipe indicator stops.
        waitUntil(() -> !screen.binding.swipeRefreshLayout.isRefreshing());
    }

    private String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void overviewShowsTheSectionsAndCardsFold() throws Exception {
        open();
        // This household's record has no street or number, and the screen shows " - " for its
        // address.
        assertEquals(" - ", text(screen.binding.textViewIDViviendaVivienda));
        assertEquals("ZZ99YY88", text(screen.binding.textViewIDViviendaID));
        assertEquals(screen.getString(R.string.norrilix_solicitudes_pendientes_titulo, 1), text(screen.binding.textViewSolPendientesTitulo));
        // Exactly one coloured span lies in the title's first 30 characters.
        assertEquals(1, ((Spanned) screen.binding.textViewSolPendientesTitulo.getText()).getSpans(0, 30, ForegroundColorSpan.class).length);
        // With no sent requests, the "no requests" text is visible.
        assertEquals(View.VISIBLE, screen.binding.textViewSolEnviadasNoSols.getVisibility());
        assertEquals(1, screen.pendingAdapter.getItemCount());
        // The pending card stays folded until it is tapped.
        assertEquals(View.GONE, screen.binding.expandableSolPendientes.getVisibility());
        screen.binding.cardViewSolPendientes.performClick();
        assertEquals(View.VISIBLE, screen.binding.expandableSolPendientes.getVisibility());
        // Adds a sent request to housing 7. A refresh must then show it in the sent list.
        server.add("redvecinal", link(0, 7, 12));
        screen.onRefresh();
        waitUntil(() -> screen.sentAdapter.getItemCount() == 1);
    }

    @Test
    public void loadErrorShowsOneDialogAndOkGoesToNotifications() throws Exception {
        // The server is stopped before the tab opens, so the load fails.
        server.stop();
        screen = (NotificationsFragment) Tabs.open(R.id.norriLixItem);
        waitUntil(() -> screen.errorShown && !screen.binding.swipeRefreshLayout.isRefreshing());
        Dialog d = dialog();
        BottomNavigationView nav = screen.requireActivity().findViewById(R.id.bottomNavigation);
        // Sets the indicator as a swipe would before calling onRefresh directly.
        screen.binding.swipeRefreshLayout.setRefreshing(true); // a swipe
        screen.onRefresh();
        waitForLoad();
        // The second failure reuses the dialog already shown instead of opening another one.
        assertTrue(dialog() == d);
        press(d, BUTTON_POSITIVE);
        // OK switches the bottom navigation to the notifications item.
        assertEquals(R.id.notifItem, nav.getSelectedItemId());
    }

    @Test
    public void copyPutsTheIdOnTheClipboard() throws Exception {
        open();
        screen.binding.buttonIDViviendaCopiar.performClick();
        ClipboardManager cm = (ClipboardManager) screen.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the household's code on the clipboard and confirms it with a toast.
        assertEquals("ZZ99YY88", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.norrilix_id_vivienda_copiado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheIdThroughAChooser() throws Exception {
        open();
        screen.binding.buttonIDViviendaCompartir.performClick();
        Intent chooser = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose text is the code.
        assertEquals("ZZ99YY88", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void generateShowsANewCode() throws Exception {
        open();
        screen.binding.buttonIDViviendaGenerar.performClick();
        // Generating changes the shown code, and the server's housing records then hold the new
        // one, so it was saved.
        waitUntil(() -> !"ZZ99YY88".equals(text(screen.binding.textViewIDViviendaID)));
        assertTrue(server.list("viviendas").contains("\"codigo\":\"" + text(screen.binding.textViewIDViviendaID) + "\""));
    }

    @Test
    public void requestByStreetAndNumberIsSent() throws Exception {
        open();
        screen.binding.fab.performClick();
        // The same-residential choice opens the address dialog.
        dialog().findViewById(R.id.mismoResidencial).performClick();
        waitUntil(() -> screen.addressDialog != null && screen.addressDialog.isShowing());
        ((MaterialBetterSpinner) screen.addressDialog.findViewById(R.id.spinnerCalle)).setText("Roble");
        MaterialBetterSpinner numero = screen.addressDialog.findViewById(R.id.spinnerNumero);
        // Choosing Roble loads its numbers: 3 of them, for housings 5, 6 and 7.
        waitUntil(() -> numero.getAdapter() != null && numero.getAdapter().getCount() == 3);
        numero.setText("16");
        // The positive button becomes enabled once both street and number are chosen.
        assertTrue(screen.addressDialog.getButton(BUTTON_POSITIVE).isEnabled());
        press(screen.addressDialog, BUTTON_POSITIVE);
        // The confirmation names the address of housing 7 before the request is sent.
        waitUntil(() -> message(dialog()) != null && message(dialog()).contains("Roble 16"));
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.sentAdapter.getItemCount() == 1);
        assertNotNull(shown(screen.getString(R.string.norrilix_new_solicitud_enviada_msg)));
    }

    @Test
    public void requestByCodeChecksItThenIsSent() throws Exception {
        open();
        screen.binding.fab.performClick();
        dialog().findViewById(R.id.otroResidencial).performClick();
        Dialog form = dialog();
        AutoCompleteTextView code = form.findViewById(R.id.idVivienda);
        // "AB12" has 4 characters and gets the length error. "AB12CD3!" has 8 characters but
        // contains '!', so it gets the characters error. "AB12CD34" passes, and its lookup finds
        // housing 9, whose address appears in the confirmation.
        code.setText("AB12");
        press(form, BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.norrilix_new_solicitud_id_vivienda_error_length), String.valueOf(code.getError()));
        code.setText("AB12CD3!");
        press(form, BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.norrilix_new_solicitud_id_vivienda_error_chars), String.valueOf(code.getError()));
        code.setText("AB12CD34");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> message(dialog()) != null && message(dialog()).contains("Pino 3"));
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.sentAdapter.getItemCount() == 1);
        // The posted link refers to housing 9.
        assertTrue(server.list("redvecinal").contains("\"idVivienda\":9"));
    }

    /**
     * Row 0 of the pending list is housing 5's request. The helper presses the given button,
     * confirms, and waits until the server holds the expected status.
     */
    private void answerPending(int button, int status) throws Exception {
        open();
        row(screen.binding.recyclerViewSolPendientes, 0).findViewById(button).performClick();
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> server.list("redvecinal").contains("\"idStatus\":" + status));
    }

    @Test
    public void acceptingMakesTheSenderAFriend() throws Exception {
        answerPending(R.id.buttonAceptar, 13);
        // Acceptance moves the sender into the friends list (2 rows) and empties the pending list.
        waitUntil(() -> screen.friendsAdapter.getItemCount() == 2 && screen.pendingAdapter.getItemCount() == 0);
    }

    @Test
    public void rejectingRemovesTheRow() throws Exception {
        answerPending(R.id.buttonRechazar, 14);
        waitUntil(() -> screen.pendingAdapter.getItemCount() == 0);
        // The pending title is rebuilt with a count of 0.
        assertEquals(screen.getString(R.string.norrilix_solicitudes_pendientes_titulo, 0), text(screen.binding.textViewSolPendientesTitulo));
    }

    @Test
    public void cancellingASentRequestRemovesIt() throws Exception {
        // A sent request to housing 9 exists before the tab opens, so the sent list has one row to
        // cancel.
        server.add("redvecinal", link(0, 9, 12));
        open();
        row(screen.binding.recyclerViewSolEnviadas, 0).findViewById(R.id.imageViewEliminar).performClick();
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.sentAdapter.getItemCount() == 0);
        assertTrue(server.list("redvecinal").contains("\"idStatus\":15"));
    }

    @Test
    public void removingAFriendRemovesIt() throws Exception {
        open();
        row(screen.binding.recyclerViewMisAmigos, 0).findViewById(R.id.imageViewEliminar).performClick();
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.friendsAdapter.getItemCount() == 0);
        // Removing a friend stores the same status 15 as cancelling a request.
        assertTrue(server.list("redvecinal").contains("\"idStatus\":15"));
    }
}
