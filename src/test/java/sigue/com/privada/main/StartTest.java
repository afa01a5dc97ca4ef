/*
 * Robolectric tests that drive the login screen, the main activity with its dialogs, and the
 * messaging service against a local test server. The server is built fresh before each test and
 * stopped after it. startServer seeds one residential and one user record and publishes the
 * server's address as a system property. The screens' requests then land on this server, and tests
 * read back what was posted with server.list. main() stores a session and waits for the activity's
 * config to load, which most main-screen tests need before they open a dialog. assertStopsIn
 * checks that a flow ends in a ClassCastException and names the method whose getInt read raised
 * it.
 */
package sigue.com.privada.main;

import static screens.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.notification.NotificationsFragment;
import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;
import sigue.com.privada.common.MyFirebaseMessagingService;
import sigue.com.privada.login.ui.LoginActivity;

/**
 * The start and the main screen against the stand-in server. Every session key is the one
 * empty key here, so a session is the user name stored under App.getUserKey().
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps records added or posted by one test from being seen by the
        // next.
        server = new StubServer().start(0);
        // The address is set before any screen is built, because every activity in this class is
        // built only inside a test, after this method has run.
        System.setProperty("privada.server", server.url());
        // Its name is the last value a login writes under the one key: the session's "user" after it.
        server.add("fraccionamientos", "{\"idFraccionamiento\":1,\"nombre\":\"Palmas\",\"fraccQR\":1}");
        // The access code 1234 in this user's configuration is what the shared credential's third
        // line ends with, and what the change-code test expects the server to keep.
        server.add("usuarios", "{\"idUsuario\":\"ana\",\"nombre\":\"Ana\",\"paterno\":\"Ruiz\",\"materno\":\"Paz\",\"status\":\"A\","
                + "\"sexo\":\"F\",\"correo\":\"\",\"idFraccionamiento\":1,\"idVivienda\":7,\"configuracion\":{\"idUsuario\":\"ana\","
                + "\"codigoAcceso\":1234,\"disponible\":1,\"misAccesos\":0,\"notifLanguage\":\"es\"}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * commit() writes the session synchronously, so it is already stored when setup() runs the
     * activity's creation. The config arrives asynchronously, so the helper polls until
     * main.config is non-null before returning; callers that open the code dialog or read config
     * rely on this.
     */
    private static MainActivity main() throws InterruptedException {
        App.getPreferences().edit().putString(App.getUserKey(), "ana").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.config != null);
        return main;
    }

    /** LoginActivity with the user and password typed and the login button pressed (QrCodesTest starts here too). */
    public static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the main looper's pending tasks so that work posted during setup finishes before
        // the fields are filled and the button is pressed. The helper does not wait for the login
        // result; callers wait on what they check.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** The job stops where the id is read with getInt on the one key, which holds a String (README: the stops). */
    private static void assertStopsIn(String reader, ThrowingRunnable job) {
        // Walks the stack from the top to the first getInt frame and compares the frame just below
        // it as "Class.method". For the logout test, that frame must be qr.ViviendaIdReader.read.
        // If no frame is named getInt, the index runs past the array and the test fails with an
        // ArrayIndexOutOfBoundsException.
        StackTraceElement[] stack = assertThrows(ClassCastException.class, job).getStackTrace();
        int i = 0;
        while (!stack[i].getMethodName().equals("getInt")) i++;
        assertEquals(reader, stack[i + 1].getClassName() + "." + stack[i + 1].getMethodName());
    }

    private static String lastAlert() {
        // The message view exists only in dialogs that show a plain message, so list or custom
        // dialogs yield null rather than text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = login("ana", "secreta1");

        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity on the
        // next line still returns it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Palmas", App.getPreferences().getString(App.getUserKey(), ""));
        // The push token reached the server (as serieCel too: both keys are the one empty key).
        assertTrue(server.list("dispositivos").contains("stub-"));
        // The posted device record also carries the app version.
        assertTrue(server.list("dispositivos").contains("\"versionApp\":\"1.0\""));
    }

    @Test
    public void logInRefusesANonAlphanumericUser() {
        // The hyphen makes the user name non-alphanumeric. The field gets the error and no
        // activity starts, so the check runs before any login request.
        LoginActivity login = login("ana-1", "secreta1");
        assertEquals(login.getString(R.string.login_error_invalid_username),
                String.valueOf(((EditText) login.findViewById(R.id.username)).getError()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotDetailsAndRecoveryPage() {
        // This flow needs no session, so the activity is built without the login helper.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_button).performClick();
        assertEquals(login.getString(R.string.login_forgot_details_msg), lastAlert());
        login.findViewById(R.id.recover_button).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the end of the address is checked, which keeps the assertion independent of the
        // host part.
        assertTrue(page.getDataString().endsWith("/seguser-finanzas/#/recover"));
    }

    @Test
    public void priorityMessagesAreShownMarkedReadAndOpened() throws Exception {
        // Both messages belong to residential 1 and housing 7, the ids of the seeded user. Only
        // the second carries a link.
        server.add("mensajes", "[{\"idNotif\":41,\"idFraccionamiento\":1,\"idVivienda\":7,\"titulo\":\"Agua\",\"contenido\":\"Mañana\"},"
                + "{\"idNotif\":42,\"idFraccionamiento\":1,\"idVivienda\":7,\"titulo\":\"Junta\",\"contenido\":\"Viernes\",\"link\":\"http://127.0.0.1/j\"}]");
        MainActivity main = main();

        // confirmDialog holds the message currently shown, and the first message in the list comes
        // up first.
        AlertDialog first = main.confirmDialog;
        assertEquals("Mañana", ((TextView) first.findViewById(R.id.textContenido)).getText().toString());
        // Pressing the button without ticking the box shows the textChecar hint (0 is
        // View.VISIBLE) and keeps this message open.
        first.findViewById(R.id.buttonLeido).performClick();
        assertEquals(0, first.findViewById(R.id.textChecar).getVisibility());
        ((CheckBox) first.findViewById(R.id.checkLeido)).setChecked(true);
        first.findViewById(R.id.buttonLeido).performClick();

        // Polls until confirmDialog is replaced by a different, non-null dialog, which is the one
        // for the second message.
        waitUntil(() -> main.confirmDialog != first && main.confirmDialog != null);
        assertEquals("Viernes", ((TextView) main.confirmDialog.findViewById(R.id.textContenido)).getText().toString());
        // Ticking and pressing sent a mark-read update, recorded on the server with leido set to
        // 1.
        assertTrue(server.list("mensajes").contains("\"leido\":1"));
        main.confirmDialog.findViewById(R.id.textLink).performClick();
        assertEquals("http://127.0.0.1/j", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerOpensTheSection() throws Exception {
        MainActivity main = main();
        // The item is passed straight to the listener instead of opening the drawer. getIntExtra
        // defaults to 0, so a missing "proceso" extra fails the check against 2.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_autos));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("proceso", 0));
    }

    @Test
    public void notificationsTabShowsItsFragmentTitleAndBadge() throws Exception {
        MainActivity main = main();
        // The notifications fragment is the content shown right after the main screen starts.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
        assertEquals(main.getString(R.string.main_tab_notificaciones), main.getSupportActionBar().getTitle());
        // The first count, 3, becomes the number on the notifications tab's badge.
        main.updateCounts(3, 0, 1);
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getBadge(R.id.notifItem).getNumber());
    }

    @Test
    public void chooserSwitchesToTheAccountWhoseSessionIsOpen() throws Exception {
        // The accounts list is stored under the one key too; the switch writes the account's keys, last its
        // fraccionamiento's name, which the session check then sends as the user.
        App.getPreferences().edit().putString(App.accountsKey(), "[{\"user\":\"ana\"},{\"user\":\"luis\",\"password\":\"x1\","
                + "\"housingId\":8,\"fraccionamientoId\":1,\"fraccionamientoName\":\"Palmas\"}]").commit();
        // Seeds a device record with the same user value the session check will send after the
        // switch, so that check finds an open session.
        server.add("dispositivos", "{\"serieCel\":\"s1\",\"usuario\":\"Palmas\"}");
        // Built without main(), so the chooser is opened before any config has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cuentas));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the chooser is the second stored account.
        assertEquals("luis", chooser.getListView().getAdapter().getItem(1));
        shadowOf(chooser).clickOnItem(1);

        // The test passes once config is reloaded for the switched account's user.
        waitUntil(() -> main.config != null && "Palmas".equals(main.config.getUsuario().getIdUsuario()));
    }

    @Test
    public void addedAccountJoinsTheStoredList() throws Exception {
        // The stored list starts with a single account.
        App.getPreferences().edit().putString(App.accountsKey(), "[{\"user\":\"ana\"}]").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showAccounts();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the add-account form, opened by the positive button, actually show.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = null;
        // Keeps the last shown dialog that contains a user field, because the form is not
        // necessarily the latest dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            form = d.findViewById(R.id.userField) != null ? (AlertDialog) d : form;
        }
        ((EditText) form.findViewById(R.id.userField)).setText("luis");
        ((EditText) form.findViewById(R.id.passwordField)).setText("x1");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polls the stored list until the new account's user appears in it.
        waitUntil(() -> App.getPreferences().getString(App.accountsKey(), "").contains("\"luis\""));
        boolean listed = false;
        // Passes if any showing list dialog now has two rows: the original account plus the added
        // one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            listed |= d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null
                    && ((AlertDialog) d).getListView().getAdapter().getCount() == 2;
        }
        assertTrue(listed);
    }

    @Test
    public void credentialIsSharedAsFourLines() throws Exception {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.codigo);
        // The share button closes the menu dialog and starts the share flow.
        main.menuDialog.findViewById(R.id.buttonCompartir).performClick();

        assertFalse(main.menuDialog.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // If the started intent is a chooser, the SEND intent sits in its EXTRA_INTENT; otherwise
        // the started intent is the SEND itself. Both cases are accepted.
        send = send != null ? send : chooser;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is split on CRLF into exactly 4 lines, and the third ends with a space and the
        // access code 1234 from the seeded user.
        String[] lines = send.getStringExtra(Intent.EXTRA_TEXT).split("\r\n");
        assertEquals(4, lines.length);
        assertTrue(lines[2].endsWith(" 1234"));
    }

    @Test
    public void credentialOpensTheQrCodes() throws Exception {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.codigo);
        main.menuDialog.findViewById(R.id.buttonCodigosQr).performClick();
        assertFalse(main.menuDialog.isShowing());
        // The QR-codes button closes the menu and starts a screen with "proceso" 11.
        assertEquals(11, shadowOf(main).getNextStartedActivity().getIntExtra("proceso", 0));
    }

    @Test
    public void changeCodeRefusesACodeUnder1000() throws Exception {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.codigo);
        main.menuDialog.findViewById(R.id.buttonCambiar).performClick();
        ((EditText) main.codeDialog.findViewById(R.id.editCodigoAcceso)).setText("999");
        main.codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.cambiar_codigo_validacion_codigo_invalido),
                String.valueOf(((TextInputLayout) main.codeDialog.findViewById(R.id.textFieldCodigo)).getError()));
    }

    @Test
    public void plainPushNotifiesAndOpensTheMainScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Intent push = new Intent();
        // The extras use the keys RemoteMessage reads for a notification payload, so the message
        // arrives with a title and body rather than data fields.
        push.putExtra("gcm.n.e", "1");
        push.putExtra("gcm.n.title", "Visita");
        push.putExtra("gcm.n.body", "En la caseta");
        service.onMessageReceived(new RemoteMessage(push.getExtras()));
        NotificationManager nm = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The plain notification is posted under id 0, and its tap intent targets MainActivity.
        Notification plain = shadowOf(nm).getNotification(0);
        assertEquals("En la caseta", shadowOf(plain).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void panicPushNotifiesAndItsTapShowsTheAlert() {
        // The session is stored first, and the panic notification is then posted under id 1.
        App.getPreferences().edit().putString(App.getUserKey(), "ana").commit();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data-only message whose "tipo" is "E" is the panic case, carrying its text in
        // "mensaje".
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("tipo", "E").addData("mensaje", "Intruso").build());
        NotificationManager nm = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification panic = shadowOf(nm).getNotification(1);
        assertNotNull(panic);
        // FLAG_INSISTENT makes the notification sound repeat until it is cancelled or opened.
        assertTrue((panic.flags & Notification.FLAG_INSISTENT) != 0);

        // Starts the main screen with the notification's own intent. The test then expects an
        // alert with the panic text, and notification 1 is cancelled.
        Robolectric.buildActivity(MainActivity.class, shadowOf(panic.contentIntent).getSavedIntent()).setup();
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= d instanceof AlertDialog && "Intruso".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        }
        assertTrue(shown);
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void changeCodeSaveStopsOnTheIdReadBeforeTheCheck() throws Exception {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.codigo);
        main.menuDialog.findViewById(R.id.buttonCambiar).performClick();
        ((EditText) main.codeDialog.findViewById(R.id.editCodigoAcceso)).setText("4321");
        // 4321 passes the 1000 minimum. The save press then throws inside
        // CodeClickListener.onClick at its getInt id read.
        assertStopsIn("app.ui.dialogs.CodeClickListener.onClick",
                () -> main.codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Reached: the code is in the screen's config and the dialog waits; the server still holds the old one.
        assertEquals(4321, main.config.getUsuario().getConfiguracion().getCodigoAcceso());
        assertTrue(main.codeDialog.isShowing());
        // The server record still holds the seeded code, so no update was sent.
        assertTrue(server.list("usuarios").contains("\"codigoAcceso\":1234"));
    }

    @Test
    public void logOutStopsOnTheIdReadAfterTheConfirmation() throws Exception {
        MainActivity main = main();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cerrar_sesion));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.main_cerrar_sesion_msg), lastAlert());
        // The looper is idled inside the runnable so that work posted by the confirmation runs
        // within assertThrows.
        assertStopsIn("qr.ViviendaIdReader.read", () -> {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        // Nothing was sent or cleared: the session stays and no login screen opens.
        assertEquals("ana", App.getPreferences().getString(App.getUserKey(), ""));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tokenRefreshStopsOnTheIdReadAfterTheStoredToken() {
        App.getPreferences().edit().putString(App.getTokenKey(), "stub-old").commit();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The new token makes the service throw at FraccionamientoIdReader.read.
        assertStopsIn("qr.FraccionamientoIdReader.read", () -> service.onNewToken("stub-new"));
        // The stored token is unchanged and the server never got the new one, so the id read comes
        // before both the store and the upload.
        assertEquals("stub-old", App.getPreferences().getString(App.getTokenKey(), ""));
        assertFalse(server.list("dispositivos").contains("stub-new"));
    }
}
