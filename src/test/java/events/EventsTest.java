/*
 * Drives the events list (proceso 8) and one event's guest screen (proceso 7) through
 * SecondaryActivity, checking validation and what each action sends. Each test waits for the
 * screen's own loads to settle, then feeds rows straight into the presenter's model with deliver,
 * bypassing the server. Actions are checked by waiting for the request text the server saw with no
 * route to answer it, then waiting for the screen to unlock again. Events reuse the Resident
 * model: residentNumber holds the id, firstName the name, paternalSurname the date,
 * maternalSurname the time and status the guest count. Guests are ResidentFullName rows.
 */
package events;

import static screens.Screens.*;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static events.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.events.EventsFragment;
import app.events.GuestsFragment;
import app.model.Resident;
import app.model.ResidentFullName;
import app.network.ApiClient;
import app.network.ApiClientB;
import app.view.EventPresenter;
import app.view.GuestPresenter;
import server.StubServer;
import sigue.com.privada.R;

/**
 * Events and guests from SecondaryActivity (proceso 8, and 7 for one event). Every URL piece and reply key of these jobs is
 * hidden (empty) and no credentials are stored, so each URL is "nullnull" and the values: lists end on their error
 * path, the other requests on the stand-in server's "no route"; rows come as a list answer gives them (deliver 1).
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server; stop closes the screen before stopping it.
        server = server();
    }

    @After
    public void stop() {
        close();
        server.stop();
    }

    private static Resident event(int id, String name, String date, String time, int guests) {
        // Example: event(1, "Posada", "2099-12-20", "19:00", 2) is shown as "Posada" dated
        // "2099-12-20 19:00", with two guests.
        Resident e = new Resident();
        e.residentNumber = id;
        e.firstName = name;
        e.paternalSurname = date;
        e.maternalSurname = time;
        e.status = guests;
        return e;
    }

    private static boolean unlocked(EventsFragment f) {
        // Tests treat the fab being enabled with no refresh running as the screen being idle after
        // a request.
        return f.binding.fab.isEnabled() && !f.binding.swipeRefresh.isRefreshing();
    }

    private static boolean unlocked(GuestsFragment g) {
        // The guest screen also shows a progress dialog while sending, so it must be closed too.
        return g.binding.fab.isEnabled() && !g.binding.swipeDomestico.isRefreshing() && !g.progressDialog.isShowing();
    }

    /** The events screen after its two loads (create, resume) answered, then given two rows. */
    private EventsFragment events() throws Exception {
        EventsFragment f = (EventsFragment) open(8);
        // Creating and resuming the screen each issue a list GET, so two unanswered GETs mark both
        // loads as done.
        waitUntil(() -> unrouted(server, "GET") == 2 && unlocked(f));
        ((ApiClient) ((EventPresenter) f.presenter).model).deliver(1, null, new ArrayList<>(Arrays.asList(
                event(1, "Posada", "2099-12-20", "19:00", 2), event(2, "Boda", "2000-01-01", "9:30", 0))), null, -1);
        // The first row lies ahead (2099) with two guests and the second in the past (2000) with
        // none; the colour and delete tests rely on both.
        return f;
    }

    /** The screen of event 1 after its guest load answered, given two guests. */
    private static GuestsFragment guests() throws Exception {
        // The event goes in the intent as its own extra, the way a tapped row opens it.
        GuestsFragment g = (GuestsFragment) open(new Intent().putExtra("proceso", 7)
                .putExtra("evento", event(1, "Posada", "2099-12-20", "19:00", 2)));
        // Only unlocking is awaited here, with no count of requests.
        waitUntil(() -> unlocked(g));
        ((ApiClientB) ((GuestPresenter) g.presenter).model).deliver(1, null, new ArrayList<>(Arrays.asList(
                guest(5, "Ana", "Lopez", "Ruiz"), guest(6, "Luis", "Perez", "Gil"))), null, -1);
        return g;
    }

    private static ResidentFullName guest(int id, String name, String paternal, String maternal) {
        ResidentFullName g = new ResidentFullName();
        // Guest 5 is Ana Lopez Ruiz, the first row, which the edit and delete tests send with
        // event 1.
        g.residentNumber = id;
        g.firstName = name;
        g.paternalSurname = paternal;
        g.maternalSurname = maternal;
        return g;
    }

    @Test
    public void listShowsNameAndDateColouredByWhetherAheadOrTheEmptyText() throws Exception {
        EventsFragment f = events();
        View ahead = row(f.binding.recyclerView, 0), past = row(f.binding.recyclerView, 1);
        assertEquals("Posada", text(ahead, R.id.txtNombre));
        assertEquals("2099-12-20 19:00", text(ahead, R.id.txtFecha));
        assertEquals(ContextCompat.getColor(f.requireContext(), R.color.colorAccent),
                ((TextView) ahead.findViewById(R.id.txtFecha)).getCurrentTextColor());
        // A past date is drawn black, a date ahead in the accent colour.
        assertEquals(Color.BLACK, ((TextView) past.findViewById(R.id.txtFecha)).getCurrentTextColor());
        ((ApiClient) ((EventPresenter) f.presenter).model).deliver(1, null, new ArrayList<>(), null, -1);
        assertEquals(View.VISIBLE, f.binding.emptyView.getVisibility());
    }

    @Test
    public void addChecksNameDateAndTimeThenSendsTheEvent() throws Exception {
        EventsFragment f = events();
        click(f.binding.fab);
        Dialog add = dialog();
        TextInputLayout wrap = add.findViewById(R.id.wrapNombre);
        ((EditText) add.findViewById(R.id.nombre)).setText("Bo");
        press(add, BUTTON_POSITIVE);
        assertEquals(f.getString(R.string.evento_error_invalid_nombre), String.valueOf(wrap.getError()));
        ((EditText) add.findViewById(R.id.nombre)).setText("Bautizo");
        press(add, BUTTON_POSITIVE);
        // All three checks (name, date, time) report on the same name field's wrapper, each once
        // the earlier one passes.
        assertEquals(f.getString(R.string.evento_error_invalid_fecha), String.valueOf(wrap.getError()));
        // The picker's own "now" is Robolectric's clock, its minimum the app's: bring the first up to the second.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 60000);
        click(add.findViewById(R.id.cardFecha));
        // The picker is confirmed as it opens, with its default date.
        press(dialog(), BUTTON_POSITIVE);
        press(add, BUTTON_POSITIVE);
        assertEquals(f.getString(R.string.evento_error_invalid_hora), String.valueOf(wrap.getError()));
        click(add.findViewById(R.id.cardHora));
        press(dialog(), BUTTON_POSITIVE);
        // The date is read from the form so the expected request does not depend on the day the
        // test runs.
        String date = text(add.getWindow().getDecorView(), R.id.fecha);
        press(add, BUTTON_POSITIVE);
        assertFalse(add.isShowing());
        // The expected request text is the name, then the date the form showed, then "+".
        waitForUnrouted(server, "POST", "nullnullBautizo" + date + "+");
        waitUntil(() -> unlocked(f));
    }

    @Test
    public void rowOpensTheEventWithItsNameDateAndTime() throws Exception {
        EventsFragment f = events();
        click(row(f.binding.recyclerView, 0));
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        // A tapped row opens proceso 7, the guest screen for that event.
        assertEquals(7, next.getIntExtra("proceso", 0));
        GuestsFragment g = (GuestsFragment) open(next);
        assertEquals("Posada", g.binding.dataNombre.getText().toString());
        assertEquals("2099-12-20", g.binding.fecha.getText().toString());
        assertEquals("19:00", g.binding.hora.getText().toString());
    }

    @Test
    public void renameNeedsANameAndSendsTheEvent() throws Exception {
        GuestsFragment g = guests();
        click(g.binding.cardNombre);
        Dialog edit = dialog();
        EditText name = edit.findViewById(R.id.nombre);
        name.setText("");
        press(edit, BUTTON_POSITIVE);
        // An empty name is reported by a toast here, not on a field as in the add dialog.
        assertEquals(g.getString(R.string.evento_error_invalid_nombre), toast());
        name.setText("Gran posada");
        press(edit, BUTTON_POSITIVE);
        // The expected text carries the form-encoded name ("Gran+posada"), date and time joined by
        // "+", then event id 1.
        waitForUnrouted(server, "POST", "nullnullGran+posada2099-12-20+19:001");
        waitUntil(() -> unlocked(g));
    }

    @Test
    public void pickedDateAndTimeAreShownAndSent() throws Exception {
        GuestsFragment g = guests();
        click(g.binding.cardFecha);
        DatePickerDialog date = (DatePickerDialog) dialog();
        // Months are zero-based: 11 is December, shown as "2099-12-24".
        date.updateDate(2099, 11, 24);
        press(date, BUTTON_POSITIVE);
        assertEquals("2099-12-24", g.binding.fecha.getText().toString());
        // Each pick is sent at once; the time pick below sends the new date together with the new
        // time.
        waitForUnrouted(server, "POST", "nullnullPosada2099-12-24+19:001");
        waitUntil(() -> unlocked(g));
        click(g.binding.cardHora);
        TimePickerDialog time = (TimePickerDialog) dialog();
        time.updateTime(20, 15);
        press(time, BUTTON_POSITIVE);
        assertEquals("20:15", g.binding.hora.getText().toString());
        waitForUnrouted(server, "POST", "nullnullPosada2099-12-24+20:151");
        waitUntil(() -> unlocked(g));
    }

    @Test
    public void deleteIsRefusedWhileGuestsElseConfirmedAndSent() throws Exception {
        EventsFragment f = events();
        click(row(f.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        // Row 0 has two guests, so its delete is refused with a message instead of a confirmation.
        assertEquals(f.getString(R.string.eventos_eliminar_error_invitados_msg), message(dialog()));
        click(row(f.binding.recyclerView, 1).findViewById(R.id.imageViewEliminar));
        Dialog confirm = dialog();
        assertEquals(f.getString(R.string.eventos_eliminar_confirmacion_msg, "Boda"), message(confirm));
        press(confirm, BUTTON_POSITIVE);
        // The request carries Boda's id, 2.
        waitForUnrouted(server, "POST", "nullnull2");
        waitUntil(() -> unlocked(f));
        // Both rows remain after the send, which met no route.
        assertEquals(2, f.adapter.getItemCount());
    }

    @Test
    public void guestsShowTheirFullNamesOrTheEmptyText() throws Exception {
        GuestsFragment g = guests();
        assertEquals(View.GONE, g.binding.empty.getVisibility());
        // A guest's name is shown as first name and both surnames joined by spaces.
        assertEquals("Luis Perez Gil", text(row(g.binding.domesticoRecycler, 1), R.id.txtNombre));
        ((ApiClientB) ((GuestPresenter) g.presenter).model).deliver(1, null, new ArrayList<>(), null, -1);
        assertEquals(View.VISIBLE, g.binding.empty.getVisibility());
    }

    @Test
    public void addGuestNeedsANameAndASurnameThenSendsIt() throws Exception {
        GuestsFragment g = guests();
        click(g.binding.fab);
        Dialog add = dialog();
        EditText name = add.findViewById(R.id.nombre), paternal = add.findViewById(R.id.paterno);
        press(add, BUTTON_POSITIVE);
        // With nothing entered, the name error sits on the name field itself.
        assertEquals(g.getString(R.string.invitado_error_invalid_nombre), String.valueOf(name.getError()));
        name.setText("Eva");
        press(add, BUTTON_POSITIVE);
        assertEquals(g.getString(R.string.invitado_error_invalid_apellidos), String.valueOf(paternal.getError()));
        paternal.setText("Soto");
        press(add, BUTTON_POSITIVE);
        // Expected: event id 1, then the name and paternal surname; the empty maternal surname
        // adds nothing.
        waitForUnrouted(server, "POST", "nullnull1EvaSoto");
        waitUntil(() -> unlocked(g));
    }

    @Test
    public void editGuestChecksTheSameRulesThenSendsIt() throws Exception {
        GuestsFragment g = guests();
        click(row(g.binding.domesticoRecycler, 0));
        Dialog edit = dialog();
        EditText name = edit.findViewById(R.id.nombre), paternal = edit.findViewById(R.id.paterno);
        assertEquals("Ana", name.getText().toString());
        name.setText("");
        press(edit, BUTTON_POSITIVE);
        // The edit dialog reports an empty name by toast, while a missing surname goes on the
        // paternal wrapper.
        assertEquals(g.getString(R.string.invitado_error_invalid_nombre), toast());
        name.setText("Anita");
        paternal.setText("");
        ((EditText) edit.findViewById(R.id.materno)).setText("");
        press(edit, BUTTON_POSITIVE);
        assertEquals(g.getString(R.string.invitado_error_invalid_apellidos),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.wrapPaterno)).getError()));
        paternal.setText("Lopez");
        press(edit, BUTTON_POSITIVE);
        // Expected: event 1, guest 5, then the new name and surname.
        waitForUnrouted(server, "POST", "nullnull15AnitaLopez");
        waitUntil(() -> unlocked(g));
    }

    @Test
    public void deleteGuestIsConfirmedAndSent() throws Exception {
        GuestsFragment g = guests();
        click(row(g.binding.domesticoRecycler, 0).findViewById(R.id.imageViewEliminar));
        Dialog confirm = dialog();
        // The confirmation names the guest in full.
        assertEquals(g.getString(R.string.syrerix_eliminar_confirmacion_msg, "Ana Lopez Ruiz"), message(confirm));
        press(confirm, BUTTON_POSITIVE);
        waitForUnrouted(server, "POST", "nullnull15");
        waitUntil(() -> unlocked(g));
    }
}
