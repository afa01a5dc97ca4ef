/*
 * Robolectric tests for the visits tab, run against a stub server that is seeded with trunk-check
 * settings and two visits. The setup opens the tab, waits until the list request ends on its error
 * toast, and then hands the seeded rows to the presenter directly. Each test then works through
 * the tab's list, forms and dialogs, and checks both what the UI shows and what the stub server
 * has stored.
 */
package screens;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static screens.Screens.*;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.squareup.moshi.Types;

import java.util.List;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.visitas.model.Visita;
import visit.VisitasFragment;
import visit.VisitasRepository;

/** The visits tab of the main screen, opened from MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class VisitasTest {
    private StubServer server;
    private VisitasFragment screen;

    @Before
    public void start() throws Exception {
        server = server();
        // Entry trunk checking is on here, which the first test relies on to find the trunk row
        // visible.
        server.add("fraccionamientos", "{idFraccionamiento:0, revisaCajuelaEntrada:1, revisaCajuelaSalida:0}");
        // Row 0 is an active permanent visit and row 1 an inactive temporary one with entry and
        // exit times; later tests pick rows by these positions.
        server.add("visitantes", "[{id_visita:1, nombre:'Ana', paterno:'Ruiz', materno:'Soto', status:'A', temporal:0, revisacajuela:0},"
                + "{id_visita:2, nombre:'Luis', paterno:'Mora', materno:'', status:'I', temporal:1, revisacajuela:0,"
                + " fechahora_entrada:'2026-12-24 09:00', fechahora_salida:'2026-12-25 20:00'}]");
        screen = openTab();
        // The list's URL is hidden pieces only (user + password): it goes out as computed and ends on its error
        // toast. The rows then come as a list answer hands them on, parsed by the repository's Moshi.
        VisitasRepository repository = (VisitasRepository) screen.presenter.model;
        List<Visita> visits = repository.moshi.<List<Visita>>adapter(Types.newParameterizedType(List.class, Visita.class))
                .fromJson(server.list("visitantes"));
        // Until this call the adapter is empty, because the list request only failed; after it,
        // rows 0 and 1 exist.
        screen.presenter.showVisits(visits, true, null);
        idle();
    }

    /** MainActivity, then its visits tab; returns the tab once the trunk settings came and the list ended. */
    private static VisitasFragment openTab() throws InterruptedException {
        VisitasFragment tab = (VisitasFragment) tabs.Tabs.open(R.id.visitasItem);
        // A non-null params means the trunk settings arrived, and the visible empty view means the
        // failed list left no rows.
        waitUntil(() -> tab.params != null && tab.binding.emptyView.getVisibility() == View.VISIBLE);
        // The list request's failure is expected, so a missing error toast fails every test at
        // setup.
        assertTrue(ShadowToast.showedToast(tab.getString(R.string.misc_error_inesperado)));
        return tab;
    }

    @After
    public void stop() {
        // Each test builds its own server in start, so this one is shut down after every test.
        server.stop();
    }

    @Test
    public void trunkSettingShowsOrHidesTheTrunkRowOfTheEditForm() throws Exception {
        assertEquals(1, screen.params.revisaCajuelaEntrada);
        click(row(screen.binding.recyclerView, 0));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.linearLayoutRevisarCajuela).getVisibility());
        // The settings are re-seeded with entry checking off, and the tab is reopened so it
        // fetches them again.
        server.add("fraccionamientos", "{idFraccionamiento:0, revisaCajuelaEntrada:0, revisaCajuelaSalida:0}");
        VisitasFragment again = openTab();
        // The reopened tab's list also ends empty, so the rows already parsed by the first tab are
        // passed in as a new list.
        again.presenter.showVisits(new java.util.ArrayList<>(screen.adapter.items), true, null);
        click(row(again.binding.recyclerView, 0));
        assertEquals(View.GONE, dialog().findViewById(R.id.linearLayoutRevisarCajuela).getVisibility());
    }

    @Test
    public void listEndsOnItsErrorThenShowsTheRowsItIsGiven() throws Exception {
        // With no user or password stored, the request path is the text of two nulls and falls to
        // the server's unrouted log.
        assertTrue(server.list("sinRuta").contains("nullnull"));
        View active = row(screen.binding.recyclerView, 0), inactive = row(screen.binding.recyclerView, 1);
        assertEquals("Ana Ruiz Soto", text(active, R.id.txtNombre).trim());
        assertTrue(((CheckBox) active.findViewById(R.id.swActivo)).isChecked());
        assertTrue(!((CheckBox) inactive.findViewById(R.id.swActivo)).isChecked());
        // An empty list brings the empty view back.
        screen.presenter.showVisits(new java.util.ArrayList<>(), false, null);
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
        // A password with a reserved character reaches the list's path whole.
        App.getPreferences().edit().putString(App.getPasswordKey(), "a?b").commit();
        ((VisitasRepository) screen.presenter.model).fetchVisitas();
        // The expected text holds the password twice, with its question mark left as typed.
        waitUntil(() -> server.list("sinRuta").contains("a?ba?b"));
    }

    @Test
    public void addChecksTheNameThenStoresAndListsATemporaryVisitWithItsDateTimes() throws Exception {
        click(screen.binding.fab);
        Dialog form = dialog();
        // Saving with a blank name leaves the form open and sets an error on the name field.
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapVisitaNombre)).getError());
        type(form, R.id.visitaNombre, "Pedro");
        type(form, R.id.visitaPaterno, "Gil");
        // Marking the visit temporary is what makes the entry and exit date and hour fields count.
        click(form.findViewById(R.id.switchVisitaTemporal));
        type(form, R.id.diaEntrada, "2026-12-24");
        type(form, R.id.spinnerHoraEntrada, "18:00");
        type(form, R.id.diaSalida, "2026-12-26");
        type(form, R.id.spinnerHoraSalida, "20:00");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> ShadowToast.showedToast(screen.getString(R.string.addvisita_sucess)));
        // The two seeded visits take indexes 0 and 1, so the new one is at index 2; it is stored
        // active, and each day and hour are joined with a space.
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(server.list("visitantes")).getAsJsonArray();
        assertEquals("Pedro", all.get(2).getAsJsonObject().get("nombre").getAsString());
        assertEquals("A", all.get(2).getAsJsonObject().get("status").getAsString());
        assertEquals("2026-12-24 18:00", all.get(2).getAsJsonObject().get("fechahora_entrada").getAsString());
        assertEquals("2026-12-26 20:00", all.get(2).getAsJsonObject().get("fechahora_salida").getAsString());
    }

    @Test
    public void editStoresTheChangeWithWholeDateTimesAndShowsIt() throws Exception {
        // Row 1 is the temporary visit, so its form opens with stored dates and hours already
        // filled in.
        click(row(screen.binding.recyclerView, 1));
        Dialog form = dialog();
        type(form, R.id.visitaMaterno, "Vega");
        type(form, R.id.spinnerHoraEntrada, "18:00");
        // Only some date parts are edited, so the stored values show the edited parts joined with
        // the kept ones.
        type(form, R.id.diaSalida, "2026-12-26");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.getString(R.string.visita_mensaje_actualizado).equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonObject luis = stored(server, "visitantes", "id_visita", 2);
        assertEquals("Vega", luis.get("materno").getAsString());
        assertEquals("2026-12-24 18:00", luis.get("fechahora_entrada").getAsString());
        assertEquals("2026-12-26 20:00", luis.get("fechahora_salida").getAsString());
        assertEquals("Luis Mora Vega", text(row(screen.binding.recyclerView, 1), R.id.txtNombre));
    }

    @Test
    public void checkboxSwitchesTheVisitOff() throws Exception {
        // Row 0 starts active, so one click on its checkbox should store status I.
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.swActivo));
        waitUntil(() -> "I".equals(stored(server, "visitantes", "id_visita", 1).get("status").getAsString()));
        waitUntil(() -> ShadowToast.showedToast(screen.getString(R.string.visita_mensaje_actualizado)));
    }

    @Test
    public void deleteAfterYesRemovesTheVisit() throws Exception {
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        // The delete icon asks first; only the positive answer removes the visit from the list and
        // from the server.
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertNull(stored(server, "visitantes", "id_visita", 1));
    }
}
