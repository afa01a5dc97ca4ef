/*
 * Drives the domestic workers screen, proceso 1 of SecondaryActivity, against a local StubServer.
 * Each test gets a fresh server seeded with two workers, one active and one inactive. It then
 * opens the screen and waits until the adapter has bound both rows. The tests act through the
 * Screens helpers and check both the server's stored list and the redrawn rows. Because of the
 * seeding order, row 0 is worker id 1 and row 1 is worker id 2.
 */
package screens;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static screens.Screens.*;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.domestico.DomesticoFragment;
import server.StubServer;
import sigue.com.privada.R;

/** The domestic workers screen, menu entry 1. */
@RunWith(RobolectricTestRunner.class)
public class DomesticosTest {
    private StubServer server;
    private DomesticoFragment screen;

    @Before
    public void start() throws Exception {
        // The server is started, and privada.server is pointed at it, before open creates the
        // screen, so the screen's first load goes to this server.
        server = server();
        post(server, "ws_agregar_servicio_domestico?nombre=Ana&paterno=Ruiz&materno=Soto&status=A");
        post(server, "ws_agregar_servicio_domestico?nombre=Luis&paterno=Mora&materno=&status=I");
        screen = (DomesticoFragment) open(1);
        // Loading is asynchronous, so tests start only once both seeded rows are bound; if they
        // never are, waitUntil fails the setup after about five seconds.
        waitUntil(() -> screen.adapter.getItemCount() == 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listShowsEachWorkerAndWhetherActive() {
        View active = row(screen.binding.recyclerView, 0), inactive = row(screen.binding.recyclerView, 1);
        // The name line joins the filled name parts with a comma and a space.
        assertEquals("Ana, Ruiz, Soto", text(active, R.id.txtNombre));
        assertTrue(((CheckBox) active.findViewById(R.id.swActivo)).isChecked());
        assertFalse(((CheckBox) inactive.findViewById(R.id.swActivo)).isChecked());
        // With rows present, the empty view is gone.
        assertEquals(View.GONE, screen.binding.emptyView.getVisibility());
    }

    @Test
    public void addChecksTheNameThenStoresAndListsTheWorker() throws Exception {
        // The floating button opens the add form, which dialog() then returns as the most recently
        // shown dialog.
        click(screen.binding.fab);
        Dialog form = dialog();
        // A two-letter name is refused: the error is set on the wrapping TextInputLayout, not on
        // the EditText itself.
        type(form, R.id.nombre, "Jo");
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapNombre)).getError());
        type(form, R.id.nombre, "Juana");
        type(form, R.id.paterno, "Lopez");
        // With a valid name and paternal surname the save goes through; the new worker gets id 3
        // and is stored with status A.
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 3);
        assertEquals("A", stored(server, "serviciosDomesticos", "id_serviciodom", 3).get("status").getAsString());
        // With no maternal surname the new row shows only two parts.
        assertEquals("Juana, Lopez", text(row(screen.binding.recyclerView, 2), R.id.txtNombre));
    }

    @Test
    public void editStoresTheChangeAndShowsIt() throws Exception {
        // Tapping the row itself, not its checkbox or delete icon, opens the edit form for the
        // second worker.
        click(row(screen.binding.recyclerView, 1));
        Dialog form = dialog();
        type(form, R.id.materno, "Diaz");
        press(form, BUTTON_POSITIVE);
        // The update toast shows the reply has been handled, so the stored value and the row are
        // checked only after it appears.
        waitUntil(() -> screen.getString(R.string.domestico_mensaje_actualizado).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Diaz", stored(server, "serviciosDomesticos", "id_serviciodom", 2).get("materno").getAsString());
        assertEquals("Luis, Mora, Diaz", text(row(screen.binding.recyclerView, 1), R.id.txtNombre));
    }

    @Test
    public void checkboxSwitchesTheWorkerOff() throws Exception {
        // The checkbox click sends the status change by itself; the test then refreshes the list
        // and waits for the reloaded row to show the box cleared.
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.swActivo));
        waitUntil(() -> "I".equals(stored(server, "serviciosDomesticos", "id_serviciodom", 1).get("status").getAsString()));
        screen.onRefresh();
        waitUntil(() -> !((CheckBox) row(screen.binding.recyclerView, 0).findViewById(R.id.swActivo)).isChecked());
    }

    @Test
    public void deleteAfterYesRemovesTheWorker() throws Exception {
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        // The negative button cancels the confirmation; idling runs any posted work before the
        // worker is checked to be still stored.
        press(dialog(), BUTTON_NEGATIVE);
        idle();
        assertNotNull(stored(server, "serviciosDomesticos", "id_serviciodom", 1));
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        // Confirming with the positive button deletes worker 1 on the server, and the list shrinks
        // to one row.
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertNull(stored(server, "serviciosDomesticos", "id_serviciodom", 1));
    }
}
