/*
 * Drives the cars screen, opened with section number 2, against a server seeded in start with
 * three cars: Nissan unblocked (D), Kia blocked (B) with pin and card set, and Ford with status C.
 * The tests work the list rows, the add and edit form dialog, the block checkbox and the delete
 * confirmation. They read back what the server stored with stored. start waits for three rows, so
 * every test begins from the loaded list.
 */
package screens;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static screens.Screens.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.autos.AutoListFragment;
import server.StubServer;
import sigue.com.privada.R;

/** The cars screen, menu entry 2. */
@RunWith(RobolectricTestRunner.class)
public class AutosTest {
    private StubServer server;
    private AutoListFragment screen;

    @Before
    public void start() throws Exception {
        server = server();
        // kia and ford hold the car fields shared by the add and the later modify, so both calls
        // describe the same car.
        String kia = "marca=Kia&modelo=Rio&ano=2020&color=Gris&origen=MX&placa=DEF2", ford = "marca=Ford&modelo=Ka&ano=2015&color=Azul&origen=US&placa=GHI3";
        post(server, "ws_agregar_autos_hogar?marca=Nissan&modelo=Versa&ano=2019&color=Rojo&origen=MX&placa=ABC1&status=D");
        post(server, "ws_agregar_autos_hogar?" + kia + "&status=B");
        post(server, "ws_agregar_autos_hogar?" + ford + "&status=B");
        // Setting pin and tarjeta on car 2 makes the Kia the linked car, whose row hides delete
        // and shows the linked mark. Car 3 gets status C, which the checkbox test expects to stay
        // unchanged.
        post(server, "ws_modificar_autos_hogarV2?id_auto=2&" + kia + "&status=B&pin=11&tarjeta=22");
        post(server, "ws_modificar_autos_hogarV2?id_auto=3&" + ford + "&status=C");
        screen = (AutoListFragment) open(2);
        waitUntil(() -> screen.adapter.getItemCount() == 3);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listShowsEachCarItsLockAndLink() {
        View free = row(screen.binding.recyclerView, 0), linked = row(screen.binding.recyclerView, 1);
        // Each row reads plate, make, model, year and colour in that order.
        assertEquals("ABC1, Nissan, Versa, 2019, Rojo", text(free, R.id.textViewAuto));
        assertEquals("Desbloqueado", text(free, R.id.textViewStatus));
        assertEquals(View.VISIBLE, free.findViewById(R.id.linearLayoutEliminar).getVisibility());
        assertEquals("Bloqueado", text(linked, R.id.textViewStatus));
        assertEquals(View.GONE, linked.findViewById(R.id.linearLayoutEliminar).getVisibility());
        assertEquals(View.VISIBLE, linked.findViewById(R.id.textViewVinculado).getVisibility());
    }

    @Test
    public void listFailureShowsAnErrorWhoseDismissClosesTheScreen() throws Exception {
        // Stopping the server and refreshing makes the list request fail.
        server.stop();
        screen.onRefresh();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.autos_error_obtener), shadowOf(error).getMessage().toString());
        press(error, BUTTON_POSITIVE);
        // Pressing the error's positive button finishes the activity that holds the screen.
        assertTrue(screen.requireActivity().isFinishing());
    }

    @Test
    public void addChecksTheFormThenStoresAndListsTwoCars() throws Exception {
        click(screen.binding.fab);
        Dialog form = dialog();
        // An empty form is refused with an error on the make field, and nothing is added.
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapMarca)).getError());
        assertEquals(3, screen.adapter.getItemCount());
        type(form, R.id.mMarca, "Mazda");
        type(form, R.id.mModelo, "CX3");
        // An eleven-digit year is rejected even when every other field is filled.
        type(form, R.id.mAnio, "20210000000");
        type(form, R.id.mColor, "Blanco");
        type(form, R.id.mOrigen, "JP");
        type(form, R.id.mPlaca, "JKL4");
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapAnio)).getError());
        type(form, R.id.mAnio, "2021");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 4);
        // The first added car is stored as id 4 with status B.
        assertEquals("B", stored(server, "autos", "id_auto", 4).get("status").getAsString());
        assertEquals("JKL4, Mazda, CX3, 2021, Blanco", text(row(screen.binding.recyclerView, 3), R.id.textViewAuto));

        click(screen.binding.fab);
        form = dialog();
        type(form, R.id.mMarca, "Honda");
        type(form, R.id.mModelo, "Fit");
        type(form, R.id.mAnio, "2018");
        type(form, R.id.mColor, "Negro");
        type(form, R.id.mOrigen, "JP");
        type(form, R.id.mPlaca, "MNO5");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 5);
        // The second add is appended after the first, which keeps row 3.
        assertEquals("JKL4, Mazda, CX3, 2021, Blanco", text(row(screen.binding.recyclerView, 3), R.id.textViewAuto));
        assertEquals("MNO5, Honda, Fit, 2018, Negro", text(row(screen.binding.recyclerView, 4), R.id.textViewAuto));
    }

    @Test
    public void editStoresTheChangeAndShowsIt() throws Exception {
        click(row(screen.binding.recyclerView, 0));
        Dialog form = dialog();
        type(form, R.id.mModelo, "Sentra");
        // An overlong year is refused when editing too.
        type(form, R.id.mAnio, "20190000000");
        press(form, BUTTON_POSITIVE);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.wrapAnio)).getError());
        type(form, R.id.mAnio, "2019");
        press(form, BUTTON_POSITIVE);
        waitUntil(() -> "Sentra".equals(stored(server, "autos", "id_auto", 1).get("modelo").getAsString()));
        waitUntil(() -> screen.getString(R.string.autos_mensaje_actualizado).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ABC1, Nissan, Sentra, 2019, Rojo", text(row(screen.binding.recyclerView, 0), R.id.textViewAuto));
        // Rows 1 and 2, the linked car and the status C car, open no edit form: the latest dialog
        // is still the one shown before the clicks.
        Dialog shown = dialog();
        click(row(screen.binding.recyclerView, 1));
        click(row(screen.binding.recyclerView, 2));
        assertSame(shown, dialog());
    }

    @Test
    public void checkboxBlocksACarButNotACutTag() throws Exception {
        // Ticking the unblocked Nissan stores status B, and its row then reads Bloqueado.
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.checkBoxActivo));
        waitUntil(() -> "B".equals(stored(server, "autos", "id_auto", 1).get("status").getAsString()));
        waitUntil(() -> "Bloqueado".equals(text(row(screen.binding.recyclerView, 0), R.id.textViewStatus)));

        CheckBox cut = row(screen.binding.recyclerView, 2).findViewById(R.id.checkBoxActivo);
        // Clicking the checkbox of the status C car leaves it checked, and the stored status stays
        // C.
        click(cut);
        assertTrue(cut.isChecked());
        assertEquals("C", stored(server, "autos", "id_auto", 3).get("status").getAsString());
    }

    @Test
    public void deleteAfterYesRemovesTheCar() throws Exception {
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        // Answering no keeps the car stored; idle lets pending work run before the check.
        press(dialog(), BUTTON_NEGATIVE);
        idle();
        assertNotNull(stored(server, "autos", "id_auto", 1));
        click(row(screen.binding.recyclerView, 0).findViewById(R.id.imageViewEliminar));
        press(dialog(), BUTTON_POSITIVE);
        waitUntil(() -> screen.adapter.getItemCount() == 2);
        // Answering yes removes car 1 from the server, and the list drops to two rows.
        assertNull(stored(server, "autos", "id_auto", 1));
    }
}
