package sigue.com.privada.codigos_sin_guardia;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.autos.ViewClickListener;

import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;

/**
 * Details of the code passed as the "codigo" extra; the fab shares it (at once with "compartir").
 */
public final class VerCodigoSinGuardiaActivity extends AppCompatActivity {
    public Codigo codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_codigo_sin_guardia);
        // Requires the "codigo" extra. Without it, codigo is null and the lines below throw. The
        // car text is filled only for access type A and is blank otherwise.
        codigo = (Codigo) getIntent().getSerializableExtra("codigo");
        ((TextView) findViewById(R.id.textViewNombre)).setText(codigo.getNombreCompleto());
        ((TextView) findViewById(R.id.textViewCodigo)).setText(codigo.getCodigo());
        ((TextView) findViewById(R.id.textViewAuto)).setText(codigo.getTipoAcceso() == Codigo.TipoAcceso.A ? codigo.getAutoCompleto() : "");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ViewClickListener(this));
        // The row's share button opens this screen to share the code at once.
        if (getIntent().getBooleanExtra("compartir", false)) {
            // performClick runs the listener set above, so it must come after setOnClickListener.
            fab.performClick();
        }
    }
}
