/*
 * Keeps the new-code form in one NuevoCodigo that the screen edits in place. Typing the alias
 * stores it and clears the field error, while the two chip groups and the two buttons get helper
 * listeners built with this activity and an index. The activity implements NuevoCodigoView and
 * passes itself to NuevoCodigoPresenter. Its view methods write the expiry text, toggle the
 * progress bar and Crear, show an alert, or return the result and close.
 */
package sigue.com.privada.codigos_qr.nuevo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import qrcode.nuevo.ExpirationChipListener;
import qrcode.nuevo.NuevoCodigoPresenter;
import qrcode.nuevo.NuevoCodigoView;
import qrcode.nuevo.QrActionClickListener;

import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.models.NuevoCodigo;
import sigue.com.privada.databinding.ActivityNuevoCodigoQrBinding;
import utils.DateUtilsKt;

/**
 * Form of a new QR code: alias, visit type and hours. A created code is handed back as the
 * "codigo" extra with RESULT_OK.
 */
public final class NuevoCodigoQrActivity extends AppCompatActivity implements NuevoCodigoView {
    /**
     * Every field starts null until the alias watcher or a chip listener sets it.
     */
    public final NuevoCodigo nuevoCodigo = new NuevoCodigo();
    public NuevoCodigoPresenter presenter;
    public ActivityNuevoCodigoQrBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNuevoCodigoQrBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Created only after binding is set, because the presenter gets this activity as its view
        // and every view method reads binding.
        presenter = new NuevoCodigoPresenter(this);
        binding.alias.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is stored on each change, so clearing the field leaves an
                // empty string, not null.
                nuevoCodigo.alias = s.toString();
                binding.alias.setError(null);
            }
        });
        // One listener class serves both groups, told apart by the index: 0 for visit type and 1
        // for expiration. The buttons likewise use 0 for Crear and 1 for Cancelar.
        binding.chipGroupTipoVisita.setOnCheckedChangeListener(new ExpirationChipListener(this, 0));
        binding.chipGroupExpiracion.setOnCheckedChangeListener(new ExpirationChipListener(this, 1));
        binding.buttonCrear.setOnClickListener(new QrActionClickListener(this, 0));
        binding.buttonCancelar.setOnClickListener(new QrActionClickListener(this, 1));
    }

    @Override
    public void showInfo(String message) {
        binding.textViewExpiracion.setText(getString(R.string.codigos_qr_crear_expira, nuevoCodigo.horasCaptura, message));
    }

    @Override
    public void showSuccess(String message) {
        Intent data = new Intent();
        data.putExtra("codigo", message);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(String message) {
        DateUtilsKt.showAlert(this, getString(R.string.misc_error),
                message != null ? message : getString(R.string.codigos_qr_crear_error), 1);
    }

    @Override
    public void setLoading(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.buttonCrear.setEnabled(!show);
    }
}
