/*
 * Drives the residents screen of SecondaryActivity (proceso 3): its list, the add and edit
 * dialogs, the active checkbox and delete. Each test waits for the single list GET and for the
 * screen to unlock, then feeds two rows through the presenter's model with postResult. Actions are
 * checked by waiting for the request text the server received without a route, then for the screen
 * to unlock. Rows are ContratoModel values whose status is "A" or "I".
 */
package events;

import static screens.Screens.*;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static events.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.request.ApiClient;
import app.residents.presenter.ResidentListPresenter;
import models.ContratoModel;
import residente.ResidenteFragment;
import server.StubServer;
import sigue.com.privada.R;

/**
 * Residents from SecondaryActivity proceso 3. URL pieces and reply keys are hidden (empty) and no credentials are
 * stored: the list ends on its error path, the other requests on the stand-in server's "no route"; rows come as a
 * list answer gives them (postResult 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ResidentsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = server();
    }

    @After
    public void stop() {
        close();
        server.stop();
    }

    private static ContratoModel resident(int id, String name, String paterno, String materno, String status) {
        ContratoModel r = new ContratoModel();
        r.id = id;
        r.nombre = name;
        r.paterno = paterno;
        r.materno = materno;
        r.status = status;
        return r;
    }

    private static ApiClient client(ResidenteFragment f) {
        // This ApiClient is the one in app.request, not the events screens' class of the same
        // name.
        return (ApiClient) ((ResidentListPresenter) f.presenter).model;
    }

    private static boolean unlocked(ResidenteFragment f) {
        // Idle means fab enabled, no refresh running and no progress dialog showing.
        return f.binding.fab.isEnabled() && !f.binding.swipeRefresh.isRefreshing() && !f.progressDialog.isShowing();
    }

    /** The residents screen after its load (a URL of hidden pieces) ended on its error path, then given two rows. */
    private ResidenteFragment residents() throws Exception {
        ResidenteFragment f = (ResidenteFragment) open(3);
        // Unlike the events screen, a single unanswered GET marks the load as done.
        waitUntil(() -> unrouted(server, "GET") == 1 && unlocked(f));
        client(f).postResult(1, null, new ArrayList<>(Arrays.asList(
                resident(7, "Ana", "Lopez", "Ruiz", "A"), resident(8, "Luis", "Perez", "Gil", "I"))), null, -1);
        return f;
    }

    @Test
    public void listShowsFullNameAndActiveBoxOrTheEmptyText() throws Exception {
        ResidenteFragment f = residents();
        View first = row(f.binding.recyclerView, 0), second = row(f.binding.recyclerView, 1);
        assertEquals("Ana Lopez Ruiz", text(first, R.id.txtNombre));
        // Status "A" ticks the active box and "I" leaves it clear.
        assertTrue(((CheckBox) first.findViewById(R.id.swActivo)).isChecked());
        assertFalse(((CheckBox) second.findViewById(R.id.swActivo)).isChecked());
        client(f).postResult(1, null, new ArrayList<>(), null, -1);
        assertEquals(View.VISIBLE, f.binding.emptyView.getVisibility());
    }

    @Test
    public void addNeedsANameAndASurnameThenSendsIt() throws Exception {
        ResidenteFragment f = residents();
        click(f.binding.fab);
        Dialog add = dialog();
        TextInputLayout wrapName = add.findViewById(R.id.wrapResidenteNombre);
        ((EditText) add.findViewById(R.id.residenteNombre)).setText("Al");
        press(add, BUTTON_POSITIVE);
        assertEquals(f.getString(R.string.residente_error_invalid_nombre), String.valueOf(wrapName.getError()));
        ((EditText) add.findViewById(R.id.residenteNombre)).setText("Alma");
        press(add, BUTTON_POSITIVE);
        // With no surname given, the error goes on the paternal surname's wrapper.
        assertEquals(f.getString(R.string.residente_error_nulo_apellidos),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.wrapResidentePaterno)).getError()));
        ((EditText) add.findViewById(R.id.residenteMaterno)).setText("Rios");
        press(add, BUTTON_POSITIVE);
        assertFalse(add.isShowing());
        waitForUnrouted(server, "POST", "nullnullAlmaRios");
        waitUntil(() -> unlocked(f));
    }

    @Test
    public void editIsPrefilledCheckedAndSent() throws Exception {
        ResidenteFragment f = residents();
        click(row(f.binding.recyclerView, 0));
        Dialog edit = dialog();
        EditText name = edit.findViewById(R.id.editNombre), paterno = edit.findViewById(R.id.residentePaterno);
        CheckBox active = edit.findViewById(R.id.swActivo);
        assertEquals("Ana", name.getText().toString());
        assertTrue(active.isChecked());
        name.setText("");
        press(edit, BUTTON_POSITIVE);
        // An empty name is reported by a toast in the edit dialog, unlike the field error in the
        // add dialog.
        assertEquals(f.getString(R.string.residente_error_invalid_nombre), toast());
        name.setText("Anita");
        paterno.setText("");
        ((EditText) edit.findViewById(R.id.residenteMaterno)).setText("");
        press(edit, BUTTON_POSITIVE);
        assertEquals(f.getString(R.string.residente_error_nulo_apellidos),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.wrapResidentePaterno)).getError()));
        paterno.setText("Lopez");
        active.setChecked(false);
        press(edit, BUTTON_POSITIVE);
        // Expected: id 7, name, surname, then "I" because the active box was cleared.
        waitForUnrouted(server, "POST", "nullnull7AnitaLopezI");
        waitUntil(() -> unlocked(f));
    }

    @Test
    public void activeBoxSendsTheNewStatus() throws Exception {
        ResidenteFragment f = residents();
        click(row(f.binding.recyclerView, 1).findViewById(R.id.swActivo));
        // Row 1 is Luis with status "I"; ticking the box sends his full record with "A".
        waitForUnrouted(server, "POST", "nullnull8LuisPerezGilA");
        waitUntil(() -> unlocked(f));
    }

    @Test
    public void deleteIsConfirmedAndSent() throws Exception {
        ResidenteFragment f = residents();
        click(row(f.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        Dialog confirm = dialog();
        // The confirmation names the resident by first name only.
        assertEquals(f.getString(R.string.residente_eliminar_confirmacion_msg, "Ana"), message(confirm));
        press(confirm, BUTTON_POSITIVE);
        waitForUnrouted(server, "POST", "nullnull7");
        waitUntil(() -> unlocked(f));
        // Both rows remain after the send, which met no route.
        assertEquals(2, f.adapter.getItemCount());
    }
}
