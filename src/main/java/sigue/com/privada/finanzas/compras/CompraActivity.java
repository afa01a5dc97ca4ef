/*
 * Rebuilds a Compra from the JSON string extra with a Moshi adapter made on the spot, then fills
 * the date, the formatted total and the product lines. If parsing fails, the screen closes before
 * any view is filled.
 */
package sigue.com.privada.finanzas.compras;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import comprobantes.adapter.ProductoAdapter;
import sigue.com.privada.R;
import sigue.com.privada.finanzas.compras.models.Compra;
import utils.DateUtilsKt;

/** One purchase (extra "compra", Moshi JSON): date, total and its product lines. */
public class CompraActivity extends AppCompatActivity {
    public Compra compra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra);
        try {
            // Moshi maps Compra's public fields by reflection; malformed JSON throws IOException,
            // handled below by finishing.
            compra = new Moshi.Builder().build().adapter(Compra.class).fromJson(getIntent().getStringExtra("compra"));
        } catch (IOException e) {
            finish();
            // The return is needed because finish only schedules the close, and the lines below
            // would still read compra.
            return;
        }
        ((TextView) findViewById(R.id.textViewFecha)).setText(DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", getString(R.string.misc_format_fecha), compra.fecha));
        ((TextView) findViewById(R.id.textViewMonto)).setText(DateUtilsKt.formatCurrency(compra.total));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Compra reuses ComprobanteProductos.Producto for its lines, so the same ProductoAdapter
        // as the receipt screen lists them.
        recyclerView.setAdapter(new ProductoAdapter(this, compra.productos));
    }
}
