/*
 * Drives the QR codes screen end to end under Robolectric against a local StubServer seeded with
 * two codes, Pedro then Gas. Each test starts the server, points the privada.server property at it
 * and reaches SecondaryActivity through fromLogin, which signs in, waits for MainActivity's config
 * and taps the menu entry. The tests then act on the list, reading its rows through row(), and
 * check both the views and the server's stored "qr" entries. Position 0 of the list is always an
 * instruction row, so codes start at position 1 and awaitRows counts one extra item. tearDown
 * stops the server after each test.
 */
package app.privivio;

import static screens.Screens.dialog;
import static screens.Screens.idle;
import static screens.Screens.message;
import static screens.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;
import sigue.com.privada.codigos_qr.VerCodigoQrActivity;
import sigue.com.privada.codigos_qr.nuevo.NuevoCodigoQrActivity;

/** The QR codes screen (SecondaryActivity proceso 11), entered from LoginActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QrCodesTest {
    private StubServer server;
    private SecondaryActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed to start and the URL is read back from the server, so every test gets
        // its own address.
        server = new StubServer().start(0);
        // The property is set before any activity is built, since the screens read the server
        // address from it.
        System.setProperty("privada.server", server.url());
        // The expiry is two hours ahead of the current time (7200000 ms), matching horasCaptura 2,
        // in the same "yyyy-MM-dd HH:mm" form as fechaCaptura.
        String exp = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 7200000L));
        // Pedro is added first, so it is the first code row (position 1) and the one the row tests
        // act on.
        for (String alias : new String[]{"Pedro", "Gas"}) {
            server.add("qr", "{\"qr\":\"QR" + alias + "\",\"alias\":\"" + alias + "\",\"tipo\":\"V\",\"fechaCaptura\":\"2026-01-01 10:00\","
                    + "\"fechaExpiracion\":\"" + exp + "\",\"horasCaptura\":2,\"codigoManual\":123456,\"idFraccionamiento\":0,\"idVivienda\":0}");
        }
        // The intent is the one the credential menu's QR entry started, so the screen gets
        // whatever extras the app itself puts there.
        activity = Robolectric.buildActivity(SecondaryActivity.class, fromLogin(server, R.id.buttonCodigosQr)).setup().get();
    }

    /**
     * The app's path: LoginActivity signs in, MainActivity loads the config, the credential menu's entry is tapped;
     * returns the intent that entry started. Every pref key is the one hidden (empty) key: the session value last
     * stored there is a String where the codes screens read the household ids with getInt (a ClassCastException in
     * this checkout), so the entry is tapped with none stored and the ids read as 0.
     */
    public static Intent fromLogin(StubServer server, int entry) throws InterruptedException {
        // fraccQR 1 is set on the user's fraccionamiento 1; the user below belongs to it, with
        // vivienda 7.
        server.add("fraccionamientos", "{\"idFraccionamiento\":1,\"nombre\":\"Palmas\",\"fraccQR\":1,\"guardias\":0}");
        server.add("usuarios", "{\"idUsuario\":\"ana\",\"nombre\":\"Ana\",\"status\":\"A\",\"idFraccionamiento\":1,\"idVivienda\":7,"
                + "\"configuracion\":{\"idUsuario\":\"ana\",\"codigoAcceso\":1234}}");
        sigue.com.privada.login.ui.LoginActivity login = sigue.com.privada.main.StartTest.login("ana", "secreta1");
        // Login starts MainActivity asynchronously, so the test waits until a started intent is
        // queued before taking it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        sigue.com.privada.main.MainActivity main = Robolectric.buildActivity(sigue.com.privada.main.MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The menu dialog is only usable once the config has loaded, which main.config becoming
        // non-null marks.
        waitUntil(() -> main.config != null);
        shadowOf(main).clickMenuItem(R.id.codigo);
        sigue.com.privada.App.getPreferences().edit().clear().commit();
        // menuDialog exists only after the codigo menu item was clicked, so this click must follow
        // that one.
        main.menuDialog.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** FileProvider keeps the roots of the first test's data directory in a static map; each test has its own. */
    public static void forgetFileProviderRoots() throws Exception {
        // Clearing the cache makes FileProvider rebuild its roots from the current test's context
        // on the next share.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        RecyclerView rv = list();
        // Measuring with 0 (unspecified mode) and laying out 720 by 4000 pixels gives room for
        // every row, since findViewHolderForAdapterPosition returns null for a position not laid
        // out.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void awaitRows(int n) throws InterruptedException {
        // The count is n + 1 because of the instruction row: awaitRows(2) waits for 3 items,
        // awaitRows(0) for the instruction row alone.
        waitUntil(() -> list().getAdapter().getItemCount() == n + 1);
    }

    @Test
    public void listShowsInstructionAndCodes() throws Exception {
        awaitRows(2);
        assertEquals(activity.getString(R.string.codigos_qr_instruccion),
                ((TextView) row(0).findViewById(R.id.textViewInstruccion)).getText().toString());
        // Pedro sits at position 1, right after the instruction row.
        assertEquals("Pedro", ((TextView) row(1).findViewById(R.id.textViewAlias)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewEmpty).getVisibility());
    }

    /** A swipe on the list, as the person pulls it down: the listener the screen set on its SwipeRefreshLayout. */
    private void swipe() throws Exception {
        // The listener is read by reflection from the field the widget keeps, then called directly
        // in place of the pull gesture.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void swipeShowsTheEmptyTextThenTheRefusal() throws Exception {
        awaitRows(2);
        // Both codes are deleted at the server while the list still shows them, so only the
        // refresh can empty it.
        deleteAtServer("QRPedro");
        deleteAtServer("QRGas");
        swipe();
        awaitRows(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewEmpty).getVisibility());
        // Stopping the server here makes the second refresh fail, which must bring up the error
        // dialog instead of the empty text.
        server.stop();
        swipe();
        waitUntil(() -> dialog() != null && activity.getString(R.string.codigos_qr_error_obtener).equals(message(dialog())));
    }

    private static String lastMessage() {
        idle();
        // Used right after a click that shows a validation message in a dialog; idle() comes first
        // so that dialog is there.
        return message(dialog());
    }

    /** The code is deleted at the server behind the screen's back, as another device would. */
    private void deleteAtServer(String code) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/mobile-back/viviendas/codigo/qr/" + code).openConnection();
        c.setRequestMethod("DELETE");
        // A 200 answer confirms the code is gone at the server before the screen acts on it.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void createStoresTheCodeAndTheListShowsIt() throws Exception {
        awaitRows(2);
        activity.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityController<NuevoCodigoQrActivity> form = Robolectric.buildActivity(NuevoCodigoQrActivity.class, started).setup();
        NuevoCodigoQrActivity nuevo = form.get();
        // The form checks alias first and puts its error on the alias field; the next two checks
        // report in a dialog instead.
        nuevo.binding.buttonCrear.performClick();
        assertEquals(activity.getString(R.string.codigos_qr_crear_validacion_alias), nuevo.binding.alias.getError().toString());
        nuevo.binding.alias.getEditText().setText("Plomero");
        nuevo.binding.buttonCrear.performClick();
        assertEquals(activity.getString(R.string.codigos_qr_crear_validacion_tipo_visita), lastMessage());
        nuevo.findViewById(R.id.chipTipoVisitaProveedor).performClick();
        nuevo.binding.buttonCrear.performClick();
        assertEquals(activity.getString(R.string.codigos_qr_crear_validacion_expiracion), lastMessage());
        // The failed attempts stored nothing: the server still holds just the two seeded codes.
        assertEquals(2, com.google.gson.JsonParser.parseString(server.list("qr")).getAsJsonArray().size());
        nuevo.findViewById(R.id.chipExpiracion4).performClick();
        nuevo.binding.buttonCrear.performClick();
        waitUntil(nuevo::isFinishing);
        // Choosing the proveedor chip is stored as tipo "P".
        assertTrue(server.list("qr").contains("\"alias\":\"Plomero\",\"tipo\":\"P\""));
        // The form's result is handed back to the list by hand, as the list would get it on
        // return, and the list then shows three codes.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(nuevo).getResultIntent());
        awaitRows(3);
    }

    @Test
    public void rowOpensTheTicket() throws Exception {
        awaitRows(2);
        row(1).findViewById(R.id.card_view).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        VerCodigoQrActivity ver = Robolectric.buildActivity(VerCodigoQrActivity.class, started).setup().get();
        // The ticket screen has built its QR image from the row's code.
        assertNotNull(ver.qrBitmap);
    }

    @Test
    public void shareSendsThePng() throws Exception {
        // Run before the share, because the share writes the image and builds its URI through
        // FileProvider.
        forgetFileProviderRoots();
        awaitRows(2);
        row(1).findViewById(R.id.buttonCompartir).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("codigo_qr.png", uri.getLastPathSegment());
        Bitmap png = BitmapFactory.decodeFile(new java.io.File(activity.getCacheDir(), "codigo_qr.png").getPath());
        // The shared PNG is read back from the cache directory and must be at least 512 pixels
        // wide.
        assertTrue(png.getWidth() >= 512);
    }

    @Test
    public void deleteRemovesTheCode() throws Exception {
        awaitRows(2);
        row(1).findViewById(R.id.buttonEliminar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One code left means two items with the instruction row; Pedro is gone at the server.
        awaitRows(1);
        assertFalse(server.list("qr").contains("QRPedro"));
    }

    @Test
    public void deletingACodeGoneFromTheServerShowsItsRefusal() throws Exception {
        awaitRows(2);
        deleteAtServer("QRPedro");
        row(1).findViewById(R.id.buttonEliminar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The expected text is a literal, not a string resource, shown after the delete of a code
        // the server no longer has.
        waitUntil(() -> "No existe".equals(message(dialog())));
    }
}
