/*
 * Exercises the finance section, opened with section number 4. It covers the fees tab (0), the
 * purchases tab (1), the fee and purchase detail activities, and the dialogs shown when finances
 * are off or a load fails. Each test gets a fresh server and seeds the fraccionamientos record
 * with finances on or off through finances, plus any fees or purchases. It then opens the section
 * and waits for a list to load before checking its rows.
 */
package money;

import static screens.Screens.*;
import static money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.compras.ComprasFragment;
import finanzas.CuotasFragment;
import server.StubServer;
import utils.DateUtilsKt;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;
import sigue.com.privada.finanzas.compras.CompraActivity;
import sigue.com.privada.finanzas.cuotas.CuotaActivity;

/** The finance screen: fees and purchases of the household (its ids read 0: hidden prefs keys). */
@RunWith(RobolectricTestRunner.class)
public class FinanzasTest {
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
     * The sistemaFinanzas flag (1 on, 0 off) decides whether the section loads its tabs or shows
     * the no-finances dialog.
     */
    private void finances(boolean on) {
        server.add("fraccionamientos", "{idFraccionamiento:0, sistemaFinanzas:" + (on ? 1 : 0) + "}");
    }

    /**
     * Seeds two fees. March 2026 has status id 9, shown as processed; April has status id 10,
     * shown as cancelled. April's breakdown line Recargo is what the detail check looks for.
     */
    private void twoFees() {
        server.add("cuotas", "[{idFraccionamiento:0, idVivienda:0, cuota:{fechaPago:'2026-03-05T10:00:00', status:{idStatus:9}}, mes:{mes:3}, anio:{anio:2026}, subTotal:1500,"
                + " desglose:[{descripcion:'Mantenimiento', monto:1600, tipo:'CUOTA'}, {descripcion:'Pronto pago', monto:100, tipo:'DESCUENTO'}]},"
                + " {idFraccionamiento:0, idVivienda:0, cuota:{fechaPago:'2026-04-05T10:00:00', status:{idStatus:10}}, mes:{mes:4}, anio:{anio:2026}, subTotal:1750.5,"
                + " desglose:[{descripcion:'Mantenimiento', monto:1600, tipo:'CUOTA'}, {descripcion:'Recargo', monto:150.5, tipo:'PENALIZACION'}]}]");
    }

    @Test
    public void opensWithBothTabsTitled() {
        SecondaryActivity activity = open(4);
        assertEquals("Finanzas", String.valueOf(activity.getSupportActionBar().getTitle()));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.finanzas_tab_cuotas), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(activity.getString(R.string.finanzas_tab_compras), String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void listsFeesWithStatusAndOpensOne() throws Exception {
        finances(true);
        twoFees();
        SecondaryActivity activity = open(4);
        CuotasFragment cuotas = tab(activity, 0);
        RecyclerView list = cuotas.binding.recyclerView;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View march = row(list, 0), april = row(list, 1);
        assertEquals(DateUtilsKt.monthName(3) + " 2026", text(march, R.id.textViewCuotaMes));
        // subTotal 1500 shows with a thousands separator, two decimals and MXN.
        assertEquals("1,500.00 MXN", text(march, R.id.textViewMonto));
        assertEquals("05/03/2026", text(march, R.id.textViewFechaPago));
        // Status labels are shown in upper case.
        assertEquals(activity.getString(R.string.finanzas_cuota_procesada).toUpperCase(), text(march, R.id.textViewStatus));
        assertEquals(activity.getString(R.string.finanzas_cuota_cancelada).toUpperCase(), text(april, R.id.textViewStatus));
        assertEquals(activity.getColor(R.color.cuota_cancelada), ((TextView) april.findViewById(R.id.textViewStatus)).getCurrentTextColor());
        // A cancelled fee also changes the card background, checked here by its exact colour
        // value.
        assertEquals(0xfffff5f5, ((ColorDrawable) april.findViewById(R.id.mainCardLayout).getBackground()).getColor());

        april.performClick();
        // A fee row starts CuotaActivity directly, not for a result.
        CuotaActivity cuota = started(activity, CuotaActivity.class);
        assertEquals(DateUtilsKt.monthName(4) + " 2026", text(cuota.getWindow().getDecorView(), R.id.textViewCuotaMes));
        RecyclerView lines = cuota.findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Row 1 of the detail is April's second breakdown line, Recargo.
        assertTrue(text(row(lines, 1), R.id.textViewConcepto).contains("Recargo"));
    }

    @Test
    public void noFeesShowsTheEmptyText() throws Exception {
        finances(true);
        CuotasFragment cuotas = tab(open(4), 0);
        waitUntil(() -> cuotas.binding.emptyView.getVisibility() == View.VISIBLE);
        // With no fees, the list itself is hidden, not just left empty.
        assertEquals(View.GONE, cuotas.binding.recyclerView.getVisibility());
    }

    @Test
    public void withoutFinancesTheDialogClosesTheScreen() throws Exception {
        finances(false);
        SecondaryActivity activity = open(4);
        Dialog d = nextDialog(null);
        assertEquals(activity.getString(R.string.misc_sin_finanzas_msg), message(d));
        // Confirming the no-finances dialog finishes the section's activity.
        ok(d);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsPurchasesAndOpensOne() throws Exception {
        finances(true);
        server.add("ventas", "[{idFraccionamiento:0, idVivienda:0, idVenta:1, fecha:'2026-02-01T09:30', total:250,"
                + " productos:[{cantidad:2, precio:100, producto:{idProducto:1, descr:'Tarjeta'}}, {cantidad:1, precio:50, producto:{idProducto:2, descr:'Tag'}}]},"
                + " {idFraccionamiento:0, idVivienda:0, idVenta:2, fecha:'2026-02-10T18:00', total:80, productos:[]}]");
        SecondaryActivity activity = open(4);
        ComprasFragment compras = tab(activity, 1);
        RecyclerView list = compras.binding.recyclerView;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("01/02/2026", text(row(list, 0), R.id.textViewFecha));
        // The second purchase's total of 80 shows as $80.00 MXN even though its product list is
        // empty.
        assertEquals("$80.00 MXN", text(row(list, 1), R.id.textViewMonto));

        row(list, 0).performClick();
        CompraActivity compra = started(activity, CompraActivity.class);
        RecyclerView lines = compra.findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(text(row(lines, 0), R.id.textViewProducto).contains("Tarjeta"));
    }

    @Test
    public void purchasesErrorShowsItsDialogAndBacksOut() throws Exception {
        finances(true);
        SecondaryActivity activity = open(4);
        CuotasFragment cuotas = tab(activity, 0);
        // The fees tab must finish loading first, so stopping the server afterwards makes only the
        // purchases request fail.
        waitUntil(() -> cuotas.binding.emptyView.getVisibility() == View.VISIBLE);
        server.stop();
        // Moving to tab 1 starts the purchases load, which now fails.
        tab(activity, 1);
        Dialog d = nextDialog(null);
        assertEquals(activity.getString(R.string.finanzas_ventas_error), message(d));
        ok(d);
        assertTrue(activity.isFinishing());
    }
}
