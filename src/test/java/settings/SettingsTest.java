/*
 * Runs ConfigFragment against a StubServer seeded with two fraccionamientos and two users, one in
 * each. open stores the user in the preferences, hosts a new fragment in a bare AppCompatActivity
 * and waits for its config to load. Each test then reads the bound views, or taps a row and drives
 * the dialog it opens. The previous presenter is unregistered from the shared event bus before
 * each open and after each test, so only the current one receives events. Saving several edits is
 * expected to end in ClassCastException, and the password change in JsonSyntaxException; tests
 * check what the server holds at that point.
 */
package settings;

import static screens.Screens.idle;
import static screens.Screens.type;
import static screens.Screens.waitUntil;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonSyntaxException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config2.ConfigFragment;
import app.core.AppConfig;
import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;

/**
 * The settings screen against the stand-in server, hosted as SecondaryActivity (proceso 5) hosts it.
 * Every App key getter is the same empty string, so the user, password and household ids share one prefs
 * entry: it holds the user here, the edits stop where the code reads the ids from it (ConfigRepository.verifyCodigo,
 * getInt on that String entry) and the password change where it reads the account list from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;
    private ConfigFragment fragment;

    @Before
    public void start() throws Exception {
        // Same setup as Screens.server: the app takes its address from privada.server.
        server = new StubServer().start(0);
        System.setProperty("privada.server", server.url());
        // Fraccionamiento 1 sets editaPerfil and pedirCodigoResidente to 1 and fraccionamiento 2
        // leaves them out. So the first user sees the name arrow and the resident code card, and
        // the second user sees neither and gets a message instead of the name form.
        server.add("fraccionamientos", "[{idFraccionamiento:1, editaPerfil:1, pedirCodigoResidente:1}, {idFraccionamiento:2}]");
        server.add("usuarios", "[" + user("ana", "Ana", "F", 1, 1234, 1) + "," + user("beto", "Beto", "M", 2, 5678, 0) + "]");
    }

    /**
     * Builds one user in the single-quoted, unquoted-key form passed to server.add. The
     * fraccionamiento id doubles as the vivienda id. The nested configuracion carries the access
     * code, the disponible flag, misAccesos 0 and en as the notification language.
     */
    private static String user(String id, String nombre, String sexo, int fracc, int codigo, int disponible) {
        return "{idUsuario:'" + id + "', nombre:'" + nombre + "', paterno:'Ruiz', materno:'Paz', status:'A', sexo:'" + sexo
                + "', correo:'" + id + "@correo.mx', idFraccionamiento:" + fracc + ", idVivienda:" + fracc
                + ", configuracion:{idUsuario:'" + id + "', codigoAcceso:" + codigo + ", disponible:" + disponible
                + ", misAccesos:0, notifLanguage:'en', pedirCodigoResidente:0}}";
    }

    @After
    public void stop() {
        // The presenter is unregistered before the server stops.
        stopListening();
        server.stop();
    }

    /** The app registers each screen's presenter on the one event bus and never unregisters it. */
    private void stopListening() {
        // The null check covers a test that failed before any screen was opened.
        if (fragment != null) AppConfig.AppEventBus.instance.bus.unregister(fragment.presenter);
    }

    /** Signs in as user (App's key) and opens the settings screen; waits for its settings. */
    private ConfigFragment open(String user) throws Exception {
        stopListening();
        // commit writes synchronously, so the user is in place before the new fragment reads it.
        App.getPreferences().edit().putString(App.getUserKey(), user).commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ConfigFragment();
        // commitNow attaches the fragment at once inside android.R.id.content, so the wait for its
        // config can start right away.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // config is set once the user's settings have arrived from the server.
        waitUntil(() -> fragment.config != null);
        return fragment;
    }

    /** Taps a row of the screen and returns the dialog it opens. */
    private static AlertDialog edit(View row) {
        // The click and idle let the row's listener show its dialog; the cast expects a platform
        // AlertDialog.
        row.performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void showsEachUsersSettings() throws Exception {
        ConfigFragment f = open("ana");
        // The name parts are joined with spaces, sexo F is shown as Femenino, en as English, and
        // disponible 1 checks the box.
        assertEquals("Ana Ruiz Paz", text(f.binding.dataNombre));
        assertEquals("1234", text(f.binding.dataCodigoAcceso));
        assertEquals("Femenino", text(f.binding.dataGenero));
        assertEquals("English", text(f.binding.dataIdiomaNotifs));
        assertTrue(f.binding.chkDisponible.isChecked());
        assertEquals(View.VISIBLE, f.binding.cardViewCodigoResidentes.getVisibility());
        assertEquals(View.VISIBLE, f.binding.imageViewArrowNombre.getVisibility());
        // The header shows the signed-in user id in parentheses.
        assertEquals("Configuración del usuario (ana)", text(f.binding.mainMsg));
        assertEquals("v1.0", text(f.binding.textViewVersion));

        // Opening again replaces both the fragment and its presenter for the second user, whose
        // disponible 0 leaves the box unchecked.
        f = open("beto");
        assertEquals("Beto Ruiz Paz", text(f.binding.dataNombre));
        assertEquals("5678", text(f.binding.dataCodigoAcceso));
        assertFalse(f.binding.chkDisponible.isChecked());
        assertEquals(View.GONE, f.binding.cardViewCodigoResidentes.getVisibility());
        assertEquals(View.GONE, f.binding.imageViewArrowNombre.getVisibility());
    }

    @Test
    public void switchesAreSavedAndShown() throws Exception {
        ConfigFragment f = open("ana");
        // Each switch is saved by its own request. The waits match the serialized configuracion
        // text on the server, so they depend on its key order. The second wait also needs
        // disponible to still be 0, which shows the second save sends both flags.
        f.binding.chkDisponible.performClick();
        waitUntil(() -> server.list("usuarios").contains("\"idUsuario\":\"ana\",\"codigoAcceso\":1234,\"disponible\":0"));
        f.binding.chkMisAccesos.performClick();
        waitUntil(() -> server.list("usuarios").contains("\"disponible\":0,\"misAccesos\":1"));
        // The test waits for the box to be enabled again before reading the checked states.
        waitUntil(() -> f.binding.chkMisAccesos.isEnabled());
        assertFalse(f.binding.chkDisponible.isChecked());
        assertTrue(f.binding.chkMisAccesos.isChecked());
    }

    @Test
    public void editingTheNameChecksItThenStopsAtTheHouseholdIds() throws Exception {
        // Without editaPerfil in the second user's fraccionamiento, tapping the name shows a
        // message dialog rather than the edit form.
        open("beto").binding.cardNombre.performClick();
        idle();
        assertEquals(fragment.getString(R.string.config_error_nombre_prohibido),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));

        AlertDialog d = edit(open("ana").binding.cardNombre);
        assertEquals("Ana", text(d.findViewById(R.id.mNombre)));
        // A two-letter name sets the invalid-name error on the field.
        type(d, R.id.mNombre, "Al");
        d.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(fragment.getString(R.string.config_nombre_error_invalid), ((EditText) d.findViewById(R.id.mNombre)).getError());
        type(d, R.id.mNombre, "Alma");
        // A valid name passes validation, and saving then throws ClassCastException; the server
        // still holds the old name afterwards.
        assertThrows(ClassCastException.class, () -> d.getButton(BUTTON_POSITIVE).performClick());
        assertTrue(server.list("usuarios").contains("\"nombre\":\"Ana\""));
    }

    @Test
    public void editingTheGenderShowsTheCurrentOne() throws Exception {
        AlertDialog d = edit(open("ana").binding.cardgenero);
        // The gender dialog opens on the stored value.
        assertEquals("Femenino", text(d.findViewById(R.id.genero)));
        assertThrows(ClassCastException.class, () -> d.getButton(BUTTON_POSITIVE).performClick());
    }

    @Test
    public void editingTheEmailRejectsAnInvalidAddress() throws Exception {
        AlertDialog d = edit(open("ana").binding.cardCorreo);
        // An address with nothing after the at sign sets the email error.
        type(d, R.id.mEmail, "ana@");
        d.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(fragment.getString(R.string.config_email_error_invalid), ((EditText) d.findViewById(R.id.mEmail)).getError());
        // An empty address gets past that check and reaches the same ClassCastException on save.
        type(d, R.id.mEmail, "");
        assertThrows(ClassCastException.class, () -> d.getButton(BUTTON_POSITIVE).performClick());
    }

    @Test
    public void editingTheAccessCodeRejectsAShortCode() throws Exception {
        AlertDialog d = edit(open("ana").binding.cardViewCodAcceso);
        type(d, R.id.editCodigoAcceso, "999");
        // A three-digit code is refused with a toast and the dialog stays open; a four-digit code
        // reaches the save and throws.
        d.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(fragment.getString(R.string.config_error_invalid_cod), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        type(d, R.id.editCodigoAcceso, "4321");
        assertThrows(ClassCastException.class, () -> d.getButton(BUTTON_POSITIVE).performClick());
    }

    @Test
    public void editingTheNotificationLanguageShowsTheCurrentOne() throws Exception {
        AlertDialog d = edit(open("ana").binding.cardViewIdiomaNotifs);
        // The stored en is preselected as English.
        assertEquals("English", text(d.findViewById(R.id.idiomas)));
        assertThrows(ClassCastException.class, () -> d.getButton(BUTTON_POSITIVE).performClick());
    }

    @Test
    public void changingThePasswordIsStored() throws Exception {
        AlertDialog d = edit(open("ana").binding.cardPass);
        // the stored password is read from the shared entry, which holds the user
        type(d, R.id.oldpass, "ana");
        // Six characters is refused for length with a toast; the nine-character password that
        // follows is accepted.
        type(d, R.id.newpass, "corta1");
        type(d, R.id.newrpass, "corta1");
        d.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(fragment.getString(R.string.config_new_password_error_length), ShadowToast.getTextOfLatestToast());
        type(d, R.id.newpass, "nueva1234");
        type(d, R.id.newrpass, "nueva1234");
        d.getButton(BUTTON_POSITIVE).performClick();
        // the reply stores the new password, then reads the account list from the same entry: not a JSON list
        JsonSyntaxException stop = null;
        // The reply is handled on the main looper, so the exception comes out of idle, not out of
        // the click. The loop polls like waitUntil, but it stops at the first JsonSyntaxException
        // instead of waiting on a condition.
        for (int i = 0; i < 250 && stop == null; i++) {
            Thread.sleep(20);
            try { idle(); } catch (JsonSyntaxException e) { stop = e; }
        }
        assertTrue(stop != null);
        // Before that exception, the server has stored the new password and the preference under
        // the password key has been updated.
        assertTrue(server.list("usuarios").contains("\"contrasena\":\"nueva1234\""));
        assertEquals("nueva1234", App.getPreferences().getString(App.getPasswordKey(), ""));
    }
}
