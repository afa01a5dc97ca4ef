/*
 * Drives the receipts section, opened with section number 10, through its two tabs: monthly-fee
 * receipts in tab 0 and product receipts in tab 1. The tests list, view, delete and send receipts
 * of each kind. Each test gets a fresh server from server() in start, seeds the collections the
 * screens read with server.add, and only then opens the section. It acts through views and dialogs
 * and waits for asynchronous results with waitUntil. Child activities started for a result are
 * built from the recorded intent with startedForResult, and their outcome goes back through
 * returnResult so the tab reloads; server.list shows what ended up stored.
 */
package money;

import static screens.Screens.*;
import static android.app.Activity.RESULT_OK;
import static money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.productos.ProductsFragment;
import app.ralnotec.RalnotecFragment;
import server.StubServer;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.productos.comprobante.ComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import utils.DateUtilsKt;

/** The receipts screen: monthly-fee and product receipts of the household (its ids read 0). */
@RunWith(RobolectricTestRunner.class)
public class ComprobantesTest {
    /**
     * Assigned anew in start for every test, so data seeded by one test never reaches another.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Seeds two monthly receipts. The first is pending (status E), covers January and February
     * 2026 and carries a document link. The second is rejected (status R), covers December 2025
     * and carries the comment Ilegible, which the delete test uses to tell the two apart.
     */
    private void twoMonthly() {
        server.add("comprobantesCuota", "[{idFraccionamiento:0, idVivienda:0, fecha:'2026-03-02T10:15', status:'E', docto:'http://127.0.0.1/a.pdf', meses:[{mes:1, anio:2026}, {mes:2, anio:2026}]},"
                + " {idFraccionamiento:0, idVivienda:0, fecha:'2026-01-20T08:00', status:'R', comentario:'Ilegible', meses:[{mes:12, anio:2025}]}]");
    }

    /**
     * Seeds two product receipts. The first totals 2 × 100 + 1 × 50.5 = 250.50 and has two product
     * lines for the detail screen; the second, with status A, lists as accepted.
     */
    private void twoProductReceipts() {
        server.add("comprobantesVenta", "[{idFraccionamiento:0, idVivienda:0, fecha:'2026-03-01T12:00', status:'E',"
                + " productos:[{cantidad:2, precio:100, producto:{idProducto:1, descr:'Tarjeta'}}, {cantidad:1, precio:50.5, producto:{idProducto:2, descr:'Tag'}}]},"
                + " {idFraccionamiento:0, idVivienda:0, fecha:'2026-02-01T12:00', status:'A', productos:[{cantidad:1, precio:30, producto:{idProducto:1, descr:'Tarjeta'}}]}]");
    }

    /**
     * Waits until the list has an adapter holding exactly rows items, so checks on rows only run
     * after the asynchronous load; it returns the same list so the call can be used inline.
     */
    private static RecyclerView listed(RecyclerView list, int rows) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Walks the attach flow. The button opens a chooser dialog, whose choose-file entry starts a
     * picker for a result. The picker's answer is faked by writing a file called name into the
     * cache directory and delivering its file Uri with RESULT_OK. Only the name differs between
     * calls, so its extension decides whether the screen accepts the file, as
     * sendsTwoMonthsWithAFile shows with .jpeg against .png.
     */
    private static void attach(android.app.Activity activity, View attachButton, String name) throws Exception {
        attachButton.performClick();
        idle();
        // null lets any showing dialog count, since no earlier dialog needs to be skipped here.
        Dialog chooser = nextDialog(null);
        chooser.findViewById(R.id.textViewElegirArchivo).performClick();
        // The choose-file entry must have started an activity for a result; its recorded intent is
        // the one the faked answer replies to.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name);
        // The four bytes are arbitrary content so that a real file exists behind the Uri.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(activity).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    @Test
    public void opensWithBothTabsTitled() {
        // Nothing is seeded; only the action-bar title and the labels of the two tabs are checked.
        SecondaryActivity activity = open(10);
        assertEquals(activity.getString(R.string.comprobantes_titulo), String.valueOf(activity.getSupportActionBar().getTitle()));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.comprobantes_tab_cuotas), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(activity.getString(R.string.comprobantes_tab_productos), String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void listsMonthlyReceipts() throws Exception {
        twoMonthly();
        SecondaryActivity activity = open(10);
        RecyclerView list = listed(Money.<RalnotecFragment>tab(activity, 0).binding.recyclerView, 2);
        View first = row(list, 0), second = row(list, 1);
        // The receipt's fecha 2026-03-02T10:15 shows as day/month/year without the time. The
        // amount field lists each covered month as its name plus year, joined by a comma and a
        // space.
        assertEquals("02/03/2026", text(first, R.id.textViewFecha));
        assertEquals(DateUtilsKt.monthName(1) + " 2026, " + DateUtilsKt.monthName(2) + " 2026", text(first, R.id.textViewMonto));
        assertEquals(activity.getString(R.string.comprobantes_estados_pendiente), text(first, R.id.textViewStatus));
        assertEquals(activity.getString(R.string.comprobantes_estados_rechazado), text(second, R.id.textViewStatus));
        // A rejected receipt changes its status text colour as well as its label.
        assertEquals(activity.getColor(R.color.comprobante_status_rechazado), ((TextView) second.findViewById(R.id.textViewStatus)).getCurrentTextColor());
    }

    @Test
    public void noMonthlyReceiptsShowsTheEmptyText() throws Exception {
        // Nothing is seeded for comprobantesCuota, so the load ends with no rows and the empty
        // view becomes visible.
        RalnotecFragment ralnotec = tab(open(10), 0);
        waitUntil(() -> ralnotec.binding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void monthlyListErrorShowsItsDialog() throws Exception {
        // Stopping the server before opening makes the list request fail, which must surface as
        // the list-error dialog.
        server.stop();
        SecondaryActivity activity = open(10);
        shown(activity.getString(R.string.comprobantes_ralnotec_error_obtener_listado));
    }

    @Test
    public void viewsDownloadsAndDeletesAMonthlyReceipt() throws Exception {
        twoMonthly();
        SecondaryActivity activity = open(10);
        RalnotecFragment ralnotec = tab(activity, 0);
        RecyclerView list = listed(ralnotec.binding.recyclerView, 2);
        // A monthly row opens a detail dialog, not a new activity.
        row(list, 0).performClick();
        Dialog detail = nextDialog(null);
        assertEquals(activity.getString(R.string.comprobantes_estados_pendiente), text(detail.findViewById(R.id.textViewEstado).getRootView(), R.id.textViewEstado));
        detail.findViewById(R.id.buttonDescargar).performClick();
        // Download hands the receipt's docto URL to another activity as the intent's data.
        assertEquals("http://127.0.0.1/a.pdf", String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
        detail.findViewById(R.id.buttonEliminar).performClick();
        // Passing detail skips the still-showing detail dialog, so the confirmation is the dialog
        // that gets pressed.
        ok(nextDialog(detail));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.comprobantes_eliminar_eliminado), ShadowToast.getTextOfLatestToast());
        // After the delete, only the rejected receipt (comment Ilegible) is still stored, and the
        // one linking a.pdf is gone.
        assertTrue(server.list("comprobantesCuota").contains("Ilegible"));
        assertTrue(!server.list("comprobantesCuota").contains("a.pdf"));
    }

    @Test
    public void sendsTwoMonthsWithAFile() throws Exception {
        // Offers three enabled months, May to July 2026; the test sends only May and June.
        server.add("meses", "[{idFraccionamiento:0, idVivienda:0, mes:5, anio:2026, importe:1500, isEnabled:true},"
                + " {idFraccionamiento:0, idVivienda:0, mes:6, anio:2026, importe:1500, isEnabled:true}, {idFraccionamiento:0, idVivienda:0, mes:7, anio:2026, importe:1500, isEnabled:true}]");
        SecondaryActivity activity = open(10);
        RalnotecFragment ralnotec = tab(activity, 0);
        // Waiting for the empty view makes sure the list load has finished before the fab is used.
        waitUntil(() -> ralnotec.binding.emptyView.getVisibility() == View.VISIBLE);
        ralnotec.binding.fab.performClick();
        NuevoComprobanteMensualidadActivity nuevo = startedForResult(activity, NuevoComprobanteMensualidadActivity.class);
        RecyclerView meses = listed(nuevo.binding.mesesList, 3);

        // Sending with no month selected gives the select-a-month error.
        nuevo.binding.sendButton.performClick();
        Dialog d = nextDialog(null);
        assertEquals(nuevo.getString(R.string.comprobantes_ralnotec_error_seleccione_mes), message(d));
        // Picking row 1 (June) while row 0 (May) is unselected gives the consecutive-months error;
        // after May and then June are clicked, the send goes through.
        row(meses, 1).performClick();
        d = nextDialog(d);
        assertEquals(nuevo.getString(R.string.comprobantes_ralnotec_error_consecutivos), message(d));
        row(meses, 0).performClick();
        row(meses, 1).performClick();
        // Two months but no file yet gives the attach-a-receipt error.
        nuevo.binding.sendButton.performClick();
        d = nextDialog(d);
        assertEquals(nuevo.getString(R.string.comprobantes_error_adjunte_comprobante), message(d));

        attach(nuevo, nuevo.binding.selectButton, "foto.jpeg"); // the upload sends a type for jpg, png and pdf only
        // The .jpeg file is refused with the invalid-file dialog, which is dismissed before the
        // next try.
        ok(shown(nuevo.getString(R.string.comprobantes_error_archivo_invalido)));
        attach(nuevo, nuevo.binding.selectButton, "pago.png");
        assertEquals("pago.png", nuevo.binding.fileNameText.getText().toString());
        nuevo.binding.sendButton.performClick();
        ok(shown(nuevo.getString(R.string.comprobantes_exito)));
        // The new-receipt activity has finished with a result; handing it back makes the monthly
        // tab reload and show the one stored receipt.
        returnResult(activity, nuevo);
        waitUntil(() -> ralnotec.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.comprobantes_estados_pendiente), text(row(ralnotec.binding.recyclerView, 0), R.id.textViewStatus));
        String stored = server.list("comprobantesCuota");
        // The stored JSON must hold months 5 and 6 but not 7, so only the selected months were
        // sent; stored doubles as the failure message.
        assertTrue(stored, stored.contains("\"mes\":5") && stored.contains("\"mes\":6") && !stored.contains("\"mes\":7"));
    }

    @Test
    public void listsProductReceipts() throws Exception {
        twoProductReceipts();
        SecondaryActivity activity = open(10);
        RecyclerView list = listed(Money.<ProductsFragment>tab(activity, 1).binding.recyclerView, 2);
        assertEquals("01/03/2026", text(row(list, 0), R.id.textViewFecha));
        // 250.50 is 2 × 100 + 1 × 50.5 from the first seeded receipt, shown with a dollar sign and
        // two decimals.
        assertEquals("$250.50", text(row(list, 0), R.id.textViewMonto));
        assertEquals(activity.getString(R.string.comprobantes_estados_aceptado), text(row(list, 1), R.id.textViewStatus));
    }

    @Test
    public void viewsAndDeletesAProductReceipt() throws Exception {
        twoProductReceipts();
        SecondaryActivity activity = open(10);
        ProductsFragment products = tab(activity, 1);
        RecyclerView list = listed(products.binding.recyclerView, 2);
        row(list, 0).performClick();
        // Unlike a monthly row, a product row opens a separate activity for a result.
        ComprobanteProductosActivity detail = startedForResult(activity, ComprobanteProductosActivity.class);
        // One row per product line of the first receipt, Tarjeta and Tag.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        detail.findViewById(R.id.buttonEliminar).performClick();
        ok(nextDialog(null));
        // The delete must finish the detail activity before its result can be handed back.
        waitUntil(detail::isFinishing);
        returnResult(activity, detail);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.comprobantes_eliminar_eliminado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsTwoProductsWithAFile() throws Exception {
        // Offers two products: Tarjeta at 100 and Tag at 50.
        server.add("productos", "[{idFraccionamiento:0, idProducto:1, descr:'Tarjeta', precio:100}, {idFraccionamiento:0, idProducto:2, descr:'Tag', precio:50}]");
        SecondaryActivity activity = open(10);
        ProductsFragment products = tab(activity, 1);
        waitUntil(() -> products.binding.emptyView.getVisibility() == View.VISIBLE);
        products.binding.fab.performClick();
        NuevoComprobanteProductosActivity nuevo = startedForResult(activity, NuevoComprobanteProductosActivity.class);
        // Waits for productosAdapter to be set before the send button and the item clicks are
        // used.
        waitUntil(() -> nuevo.productosAdapter != null);
        nuevo.binding.sendButton.performClick();
        Dialog d = nextDialog(null);
        assertEquals(nuevo.getString(R.string.comprobantes_productos_error_agregue_producto), message(d));

        AutoCompleteTextView field = (AutoCompleteTextView) nuevo.binding.productoInput.getEditText();
        // Item clicks go straight to the listener; position 0 is Tarjeta, and picking it a second
        // time gives the already-added error.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        d = nextDialog(d);
        assertEquals(nuevo.getString(R.string.comprobantes_productos_error_producto_agregado), message(d));
        field.getOnItemClickListener().onItemClick(null, null, 1, 0);
        row(nuevo.binding.productosList, 1).findViewById(R.id.buttonMas).performClick();
        // Tarjeta ×1 at 100 plus Tag raised to ×2 at 50 gives 100 + 2 × 50 = 200.00; had position
        // 0 been Tag, the total would be 250.
        assertEquals("$200.00 MXN", nuevo.binding.textViewTotal.getText().toString());

        attach(nuevo, nuevo.binding.attachButton, "pago.png");
        nuevo.binding.sendButton.performClick();
        ok(shown(nuevo.getString(R.string.comprobantes_exito)));
        returnResult(activity, nuevo);
        waitUntil(() -> products.binding.recyclerView.getAdapter().getItemCount() == 1);
        // The new product receipt lists with the same 200 total, without the MXN suffix the form
        // shows.
        assertEquals("$200.00", text(row(products.binding.recyclerView, 0), R.id.textViewMonto));
    }
}
