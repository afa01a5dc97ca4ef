/*
 * Shows a QR code's ticket as one image. onCreate reads the CodigoQr extra and builds the ticket's
 * texts: the manual code, the stored dwelling name in title case, and the formatted expiration.
 * QrTicketRenderer then draws the ticket bitmap, which goes into imageViewQr and stays in
 * qrBitmap. The fab's listener receives this activity.
 */
package sigue.com.privada.codigos_qr;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.autos.ViewClickListener;

import qr.QrTicketRenderer;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.models.CodigoQr;
import utils.DateUtilsKt;

/**
 * Shows the ticket of the QR code passed as the "codigo_qr" extra; the fab shares it.
 */
public final class VerCodigoQrActivity extends AppCompatActivity {
    public CodigoQr codigo;
    public Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_codigo_qr);
        // The extra must be present. A missing extra leaves codigo null, and the next use of it
        // throws.
        codigo = (CodigoQr) getIntent().getSerializableExtra("codigo_qr");
        SharedPreferences preferences = App.getPreferences();
        String codigoText = getString(R.string.codigos_qr_codigo, String.valueOf(codigo.codigoManual));
        // When no dwelling name is stored, an empty string is title-cased in its place.
        String calleNumero = DateUtilsKt.toTitleCase(preferences.getString(App.housingNameKey(), ""));
        String expiracionLabel = getString(R.string.codigos_qr_qr_expiracion_str);
        // The expiration text comes from DateUtilsKt.formatDate, given the fixed pattern
        // yyyy-MM-dd HH:mm, the resource format and codigo.fechaExpiracion.
        String fechaExpiracionFecha = DateUtilsKt.formatDate("yyyy-MM-dd HH:mm", getString(R.string.codigos_qr_qr_expiracion_fecha), codigo.fechaExpiracion);
        // The two credential notice strings go in as separate arguments, after the expiration
        // label and date.
        qrBitmap = new QrTicketRenderer(this).buildFullTicket(codigo.qr, codigoText, calleNumero, expiracionLabel,
                fechaExpiracionFecha, getString(R.string.misc_obligatorio_mostrar_credencial_part1),
                getString(R.string.misc_obligatorio_mostrar_credencial_part2));
        ((ImageView) findViewById(R.id.imageViewQr)).setImageBitmap(qrBitmap);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new ViewClickListener(this));
    }
}
