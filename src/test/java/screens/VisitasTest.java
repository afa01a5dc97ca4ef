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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import sigue.com.privada.R;
import visit.VisitasFragment;

/** The visits tab of the main screen (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class VisitasTest {
    private StubServer server;
    private VisitasFragment screen;

    @Before
    public void start() throws Exception {
        server = server();
        server.add("fraccionamientos", "{idFraccionamiento:0, revisaCajuelaEntrada:1, revisaCajuelaSalida:0}");
        server.add("visitantes", "[{id_visita:1, nombre:'Ana', paterno:'Ruiz', materno:'Soto', status:'A', temporal:0, revisacajuela:0, _owner:'nullnull'},"
                + "{id_visita:2, nombre:'Luis', paterno:'Mora', materno:'', status:'I', temporal:0, revisacajuela:0, _owner:'nullnull'}]");
        // The tab as MainActivity puts it in its container. Not MainActivity itself: its start stores the accounts
        // list under the hidden key (empty here, as every key), where the tab then reads the ids with getInt.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen = new VisitasFragment();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
        waitUntil(() -> screen.adapter.getItemCount() == 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void trunkSettingShowsTheTrunkRowOfTheEditForm() {
        assertEquals(1, screen.params.revisaCajuelaEntrada);
        click(row(screen.binding.recyclerView, 0));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.linearLayoutRevisarCajuela).getVisibility());
    }

    @Test
    public void listShowsEachVisitAndWhetherActive() {
        View active = row(screen.binding.recyclerView, 0), inactive = row(screen.binding.recyclerView, 1);
        assertEquals("Ana Ruiz Soto", text(active, R.id.txtNombre).trim());
        assertTrue(((CheckBox) active.findViewById(R.id.swActivo)).isChecked());
        assertTrue(!((CheckBox) inactive.findViewById(R.id.swActivo)).isChecked());
    }

    @Test
    public void addChecksTheNameThenStoresAndListsTheVisit() throws Exception {
        click(screen.binding.fab);
        Dialog form = dialog();
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapVisitaNombre)).getError());
        type(form, R.id.visitaNombre, "Pedro");
        type(form, R.id.visitaPaterno, "Gil");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 3);
        assertEquals(screen.getString(R.string.addvisita_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("A", stored(server, "visitantes", "id_visita", 3).get("status").getAsString());
    }

    @Test
    public void editStoresTheChangeAndShowsIt() throws Exception {
        click(row(screen.binding.recyclerView, 1));
        Dialog form = dialog();
        type(form, R.id.visitaMaterno, "Vega");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.getString(R.string.visita_mensaje_actualizado).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Vega", stored(server, "visitantes", "id_visita", 2).get("materno").getAsString());
        assertEquals("Luis Mora Vega", text(row(screen.binding.recyclerView, 1), R.id.txtNombre));
    }

    @Test
    public void checkboxSwitchesTheVisitOff() throws Exception {
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.swActivo));
        waitUntil(() -> "I".equals(stored(server, "visitantes", "id_visita", 1).get("status").getAsString()));
    }

    @Test
    public void deleteAfterYesRemovesTheVisit() throws Exception {
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertNull(stored(server, "visitantes", "id_visita", 1));
    }
}
