/*
 * Rebuilds a Cuota from the JSON string extra with Moshi and closes at once if that fails. It then
 * fills the month name and year, the subtotal, the payment date, a status label and the breakdown
 * list through DesgloseAdapter. The payment date carries seconds, so its input pattern differs
 * from the purchase and receipt screens.
 */
package sigue.com.privada.finanzas.cuotas;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import installments.DesgloseAdapter;
import sigue.com.privada.R;
import sigue.com.privada.finanzas.cuotas.models.Cuota;
import utils.DateUtilsKt;

/** One fee (extra "cuota", Moshi JSON): month, amount, payment date, status and its breakdown. */
public class CuotaActivity extends AppCompatActivity {
    public Cuota cuota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuota);
        try {
            // Malformed JSON throws IOException; the screen then finishes and returns, so nothing
            // is read from a null cuota.
            cuota = new Moshi.Builder().build().adapter(Cuota.class).fromJson(getIntent().getStringExtra("cuota"));
        } catch (IOException e) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.textViewCuotaMes)).setText(DateUtilsKt.monthName(cuota.mes.mes) + " " + cuota.anio.anio);
        ((TextView) findViewById(R.id.textViewMonto)).setText(DateUtilsKt.formatCurrency(cuota.subTotal));
        ((TextView) findViewById(R.id.textViewFechaPago)).setText(DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm:ss", getString(R.string.misc_format_fecha), cuota.cuota.fechaPago));
        // The label follows the model's codes: 10 shows cancelada, 9 shows procesada, and any
        // other id leaves the status text empty.
        int status = cuota.cuota.status.idStatus;
        ((TextView) findViewById(R.id.textViewStatus)).setText(status == 10 ? getString(R.string.finanzas_cuota_cancelada) : status == 9 ? getString(R.string.finanzas_cuota_procesada) : "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DesgloseAdapter(this, cuota.desglose));
    }
}
