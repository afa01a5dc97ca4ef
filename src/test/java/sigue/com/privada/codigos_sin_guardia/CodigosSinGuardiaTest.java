/*
 * Tests the CodigosSinGuardia list, the new-code form, the history picker and the detail screen
 * against a StubServer. setUp seeds one make, color and model for the form's dropdowns. It also
 * seeds two codes: one with vehicle data that expires two hours from now, and one with a date
 * range, daily hours and no vehicle. The list is then opened the way the login button starts it.
 * The list adapter holds one item before the codes. Form tests pick dropdown items by calling
 * their item listeners and hand the form's result back to the list so it reloads.
 */
package sigue.com.privada.codigos_sin_guardia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static screens.Screens.text;
import static screens.Screens.waitUntil;
import static app.privivio.QrCodesTest.forgetFileProviderRoots;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import sigue.com.privada.R;
import sigue.com.privada.codigos_sin_guardia.historial.CodigoSinGuardiaHistorialActivity;
import sigue.com.privada.codigos_sin_guardia.nuevo.NuevoCodigoSinGuardiaActivity;
import sigue.com.privada.componentes.CustomLabelDropdown;

/** Codes without a guard, entered from LoginActivity (QrCodesTest.fromLogin), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CodigosSinGuardiaTest {
    private StubServer server;
    private CodigosSinGuardiaActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("privada.server", server.url());
        server.add("marcas", "{\"idMarca\":1,\"nombre\":\"Nissan\"}");
        server.add("colores", "{\"idColor\":2,\"nombre\":\"Rojo\"}");
        // The model's nested marca ties it to make 1, the make picked in
        // createAutoCodeStoresItAndReloads.
        server.add("modelos", "{\"idModelo\":5,\"nombre\":\"Versa\",\"marca\":{\"idMarca\":1,\"nombre\":\"Nissan\"}}");
        // 7,200,000 ms is two hours; the expiry is formatted in the default time zone, so the
        // row's remaining-time text counts hours and contains "hora".
        String exp = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 7200000L));
        server.add("codigos", "[{\"id\":1,\"idFraccionamiento\":0,\"idVivienda\":0,\"tipoAcceso\":\"A\",\"tipoVisita\":\"V\",\"nombre\":\"Ana\","
                + "\"paterno\":\"Diaz\",\"marca\":\"Nissan\",\"modelo\":\"Versa\",\"color\":\"Rojo\",\"placa\":\"ABC123\",\"idMarca\":1,\"idModelo\":5,"
                + "\"idColor\":2,\"tipoVigencia\":\"U\",\"fechaExpiracion\":\"" + exp + "\",\"horasCaptura\":2,\"tipoCodigo\":\"Q\",\"codigo\":\"QRANA\"},"
                + "{\"id\":2,\"idFraccionamiento\":0,\"idVivienda\":0,\"tipoAcceso\":\"P\",\"tipoVisita\":\"O\",\"nombre\":\"Luis\",\"tipoVigencia\":\"R\","
                + "\"fechaIni\":\"2026-01-01T00:00\",\"fechaFin\":\"2099-12-31T00:00\",\"horaIni\":\"08:00\",\"horaFin\":\"18:00\",\"tipoCodigo\":\"M\",\"codigo\":\"654321\"}]");
        // fromLogin supplies the Intent the login screen's button sends for this screen.
        activity = Robolectric.buildActivity(CodigosSinGuardiaActivity.class,
                app.privivio.QrCodesTest.fromLogin(server, R.id.buttonCodigosSinGuardia)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View row(int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; laying out into a 720 by 4000 box then creates
        // holders for the rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void awaitRows(int n) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The item before the codes makes n codes n + 1 items, and the first code sits at position
        // 1.
        waitUntil(() -> rv.getAdapter().getItemCount() == n + 1);
    }

    private static void pick(CustomLabelDropdown dropdown, int position) {
        AutoCompleteTextView field = (AutoCompleteTextView) dropdown.textInputLayout.getEditText();
        // Calls the AutoCompleteTextView's item listener directly with the position as both
        // position and id, without opening its popup.
        field.getOnItemClickListener().onItemClick(null, field, position, position);
    }

    @Test
    public void listShowsCodes() throws Exception {
        awaitRows(2);
        assertEquals("Ana Diaz", text(row(1), R.id.textViewNombre));
        // The vehicle line joins make, model, color and plate with spaces.
        assertEquals("Nissan Versa Rojo ABC123", text(row(1), R.id.textViewAuto));
        assertTrue(text(row(1), R.id.textViewExpiracion).contains("hora"));
        // The manual code is shown through the fenterix_codigo_s format, and tipoVisita O makes
        // chipTipoVisitaTrabajadorObra visible.
        assertEquals(activity.getString(R.string.fenterix_codigo_s, "654321"), text(row(2), R.id.textViewCodigo));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.chipTipoVisitaTrabajadorObra).getVisibility());
    }

    @Test
    public void createAutoCodeStoresItAndReloads() throws Exception {
        awaitRows(2);
        activity.findViewById(R.id.fab).performClick();
        // Robolectric only records started activities, so the form is built from the recorded
        // Intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        NuevoCodigoSinGuardiaActivity form = Robolectric.buildActivity(NuevoCodigoSinGuardiaActivity.class, started).setup().get();
        form.binding.textInputLayoutNombre.getEditText().setText("Rosa");
        form.findViewById(R.id.chipTipoAccesoAuto).performClick();
        // After chipTipoAccesoAuto is chosen, the test waits for the make and color adapters,
        // which load from the server.
        waitUntil(() -> form.adaptadorMarcas != null && form.adaptadorColores != null);
        pick(form.binding.dropdownMarcaAuto, 0);
        // Picking the make loads its models, so the model pick waits for that adapter.
        waitUntil(() -> form.adaptadorModelos != null);
        pick(form.binding.textInputLayoutModeloAuto, 0);
        pick(form.binding.dropdownColorAuto, 0);
        form.binding.textInputLayoutPlaca.getEditText().setText("XYZ9");
        form.findViewById(R.id.chipTipoVisitaVisita).performClick();
        form.findViewById(R.id.chipExpiracion2).performClick();
        // chipExpiracion2 selects an expiry option, and the expiry text becomes visible once it is
        // computed.
        waitUntil(() -> form.binding.textViewExpiracion.getVisibility() == View.VISIBLE);
        form.binding.buttonCrear.performClick();
        // The form finishes after the server stores the code; its result Intent is handed to the
        // list by hand, and the list reloads with the new code third.
        waitUntil(form::isFinishing);
        assertTrue(server.list("codigos").contains("\"nombre\":\"Rosa\""));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        awaitRows(3);
        assertEquals("Nissan Versa Rojo XYZ9", text(row(3), R.id.textViewAuto));
    }

    @Test
    public void createWorkSiteCodeForADateRange() throws Exception {
        awaitRows(2);
        activity.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        NuevoCodigoSinGuardiaActivity form = Robolectric.buildActivity(NuevoCodigoSinGuardiaActivity.class, started).setup().get();
        form.binding.textInputLayoutNombre.getEditText().setText("Obra");
        form.findViewById(R.id.chipTipoAccesoPeatonal).performClick();
        form.findViewById(R.id.chipTipoVisitaTrabajadorObra).performClick();
        // Dates are typed as yyyy-MM-dd, and hour positions 8 and 18 come out as 08:00 and 18:00
        // in the row.
        form.binding.textInputLayoutFechaInicio.getEditText().setText("2026-12-01");
        form.binding.textInputLayoutFechaFin.getEditText().setText("2099-12-31");
        pick(form.binding.dropdownHoraEntrada, 8);
        pick(form.binding.dropdownHoraSalida, 18);
        // With a date range and both hours set, textViewExpiracionesObra becomes visible.
        assertEquals(View.VISIBLE, form.binding.textViewExpiracionesObra.getVisibility());
        form.binding.buttonCrear.performClick();
        waitUntil(form::isFinishing);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        awaitRows(3);
        // The new row shows both dates as day/month/year together with the hours, through
        // fenterix_para_acceder.
        assertEquals(activity.getString(R.string.fenterix_para_acceder, "01/12/2026", "31/12/2099", "08:00", "18:00"),
                text(row(3), R.id.textViewExpiracion));
    }

    @Test
    public void historyListsAllThenNarrowsAndPickFillsTheForm() throws Exception {
        // The form is built without an Intent because only its history button is used here.
        NuevoCodigoSinGuardiaActivity form = Robolectric.buildActivity(NuevoCodigoSinGuardiaActivity.class).setup().get();
        form.binding.buttonHistorial.performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        CodigoSinGuardiaHistorialActivity historial = Robolectric.buildActivity(CodigoSinGuardiaHistorialActivity.class, started).setup().get();
        RecyclerView rv = historial.findViewById(R.id.recyclerView);
        // The wait also requires the refresh spinner to have stopped; the next line checks that no
        // dialog is left showing.
        waitUntil(() -> !historial.swipeRefreshLayout.isRefreshing() && rv.getAdapter().getItemCount() == 3);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        ((TextView) historial.findViewById(R.id.editTextBuscar)).setText("ana");
        // The search narrows the list to two items; tapping position 1 finishes the history with
        // that code as its result.
        historial.findViewById(R.id.buttonBuscar).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(historial.isFinishing());
        // Delivering the result fills the name, the plate and model id 5 in the form's view model.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(historial).getResultIntent());
        assertEquals("Ana", form.binding.textInputLayoutNombre.getEditText().getText().toString());
        assertEquals("ABC123", form.binding.textInputLayoutPlaca.getEditText().getText().toString());
        assertEquals(Integer.valueOf(5), form.vm.vehicleData.modelId);
    }

    @Test
    public void rowOpensTheDetail() throws Exception {
        awaitRows(2);
        // Tapping a row starts VerCodigoSinGuardiaActivity, which is built from the recorded
        // Intent.
        row(1).performClick();
        VerCodigoSinGuardiaActivity ver = Robolectric.buildActivity(VerCodigoSinGuardiaActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Ana Diaz", text(ver.getWindow().getDecorView(), R.id.textViewNombre));
    }

    @Test
    public void rowShareSendsTheQrImage() throws Exception {
        // Clears the FileProvider roots kept from earlier tests before this share runs.
        forgetFileProviderRoots();
        awaitRows(2);
        // The share icon opens the detail screen, which sends an image/png ACTION_SEND as soon as
        // it is set up.
        row(1).findViewById(R.id.imageViewShare).performClick();
        VerCodigoSinGuardiaActivity ver = Robolectric.buildActivity(VerCodigoSinGuardiaActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent sent = shadowOf(ver).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
    }

    @Test
    public void shareManualCodeAsText() throws Exception {
        awaitRows(2);
        row(2).performClick();
        VerCodigoSinGuardiaActivity ver = Robolectric.buildActivity(VerCodigoSinGuardiaActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ver.findViewById(R.id.fab).performClick();
        // The fab starts a chooser; the shared text Intent is its EXTRA_INTENT, and the text ends
        // with the code label and the manual code.
        Intent sent = shadowOf(ver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(ver.getString(R.string.misc_codigo) + " 654321"));
    }

    @Test
    public void deleteRemovesTheCode() throws Exception {
        awaitRows(2);
        row(1).findViewById(R.id.imageViewEliminar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the AppCompat dialog deletes the first code; the remaining code moves up to
        // position 1.
        awaitRows(1);
        assertEquals("Luis", text(row(1), R.id.textViewNombre));
    }
}
