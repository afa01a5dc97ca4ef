/*
 * Collects a code without a guard into the NuevoCodigoForm held in vm and sends it. Chip groups
 * and dropdowns get CodigoSinGuardiaListener or DropdownItemClickListener objects built with this
 * activity and an index, and the two date fields get FechaWatcher. The history button launches
 * CodigoSinGuardiaHistorialActivity, whose result goes to a CodigoSinGuardiaListener. The mostrar
 * methods of the view interface fill the dropdown adapters and prefilled fields, and mostrarMarca
 * also asks the presenter for that brand's models. On Crear, crear builds a CrearCodigo from
 * stored ids, vm and the text fields and hands it to presenter.crearCodigo.
 */
package sigue.com.privada.codigos_sin_guardia.nuevo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.access.NuevoCodigoForm;
import app.listeners.CodigoSinGuardiaListener;
import app.listeners.DropdownItemClickListener;

import fenterix.NuevoCodigoSinGuardiaPresenter;
import fenterix.NuevoCodigoSinGuardiaView;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.api.models.fenterix.Color;
import sigue.com.privada.api.models.fenterix.CrearCodigo;
import sigue.com.privada.api.models.fenterix.Marca;
import sigue.com.privada.api.models.fenterix.Modelo;
import sigue.com.privada.api.models.fenterix.Proveedor;
import sigue.com.privada.codigos_sin_guardia.historial.CodigoSinGuardiaHistorialActivity;
import sigue.com.privada.componentes.CustomLabelDropdown;
import sigue.com.privada.databinding.ActivityNuevoCodigoSinGuardiaBinding;
import utils.DateUtilsKt;

/**
 * Form of a new code without a guard. A created code is handed back as the "idCodigo" extra with
 * RESULT_OK.
 */
public final class NuevoCodigoSinGuardiaActivity extends AppCompatActivity implements NuevoCodigoSinGuardiaView {
    /**
     * The one form state for this screen: listeners, watchers and the mostrar methods write it,
     * and crear reads it.
     */
    public final NuevoCodigoForm vm = new NuevoCodigoForm();
    public NuevoCodigoSinGuardiaPresenter presenter;
    public ActivityNuevoCodigoSinGuardiaBinding binding;
    public ArrayAdapter<Marca> adaptadorMarcas;
    public ArrayAdapter<Color> adaptadorColores;
    public ArrayAdapter<Modelo> adaptadorModelos;
    public ArrayAdapter<Proveedor> adaptadorProveedores;
    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires.
     */
    public final ActivityResultLauncher<Intent> historialLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CodigoSinGuardiaListener(this, 2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNuevoCodigoSinGuardiaBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        presenter = new NuevoCodigoSinGuardiaPresenter(this);
        // Each listener gets this activity and an index naming the control it serves. The chip
        // groups use 0 for access type, 1 for visit type and 2 for expiration.
        binding.chipGroupTipoAcceso.setOnCheckedChangeListener(new CodigoSinGuardiaListener(this, 0));
        binding.chipGroupTipoVisita.setOnCheckedChangeListener(new CodigoSinGuardiaListener(this, 1));
        binding.chipGroupExpiracion.setOnCheckedChangeListener(new CodigoSinGuardiaListener(this, 2));
        // Dropdown item listeners use indexes 0 to 5 for brand, entry hour, exit hour, provider,
        // colour and model, in that order.
        campo(binding.dropdownMarcaAuto).setOnItemClickListener(new DropdownItemClickListener(this, 0));
        campo(binding.dropdownHoraEntrada).setOnItemClickListener(new DropdownItemClickListener(this, 1));
        campo(binding.dropdownHoraSalida).setOnItemClickListener(new DropdownItemClickListener(this, 2));
        campo(binding.dropdownProveedor).setOnItemClickListener(new DropdownItemClickListener(this, 3));
        campo(binding.dropdownColorAuto).setOnItemClickListener(new DropdownItemClickListener(this, 4));
        campo(binding.textInputLayoutModeloAuto).setOnItemClickListener(new DropdownItemClickListener(this, 5));
        // Builds 24 labels, "00:00" to "23:00". A label's position in the list equals its hour, so
        // position 8 is "08:00".
        List<String> horas = new ArrayList<>();
        for (int hora = 0; hora < 24; hora++) {
            // Locale.US keeps ASCII digits whatever the device locale.
            horas.add(String.format(Locale.US, "%02d:00", hora));
        }
        campo(binding.dropdownHoraEntrada).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, horas));
        campo(binding.dropdownHoraSalida).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, horas));
        binding.textInputLayoutFechaInicio.getEditText().addTextChangedListener(new FechaWatcher(true));
        binding.textInputLayoutFechaFin.getEditText().addTextChangedListener(new FechaWatcher(false));
        binding.buttonHistorial.setOnClickListener(v -> historialLauncher.launch(new Intent(this, CodigoSinGuardiaHistorialActivity.class)));
        binding.buttonCrear.setOnClickListener(v -> crear());
    }

    /**
     * Reaches the AutoCompleteTextView inside a CustomLabelDropdown's text input layout.
     */
    private static AutoCompleteTextView campo(CustomLabelDropdown dropdown) {
        return (AutoCompleteTextView) dropdown.textInputLayout.getEditText();
    }

    /**
     * Returns the field's trimmed text, so "  abc " becomes "abc"; a field of only spaces gives an
     * empty string.
     */
    private static String texto(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return editText.getText().toString().trim();
    }

    /** Shows the work-site range once both dates and both hours are chosen. */
    public void habilitarBoton() {
        // Acts only when all four values are non-null; otherwise the text keeps whatever state it
        // had. With entryTime 8 and exitTime 17 the hours read "08:00" and "17:00".
        NuevoCodigoForm.CodeData datos = vm.codeData;
        if (datos.startDate != null && datos.endDate != null && datos.entryTime != null && datos.exitTime != null) {
            binding.textViewExpiracionesObra.setText(getString(R.string.fenterix_para_acceder, datos.startDate, datos.endDate,
                    String.format(Locale.US, "%02d:00", datos.entryTime), String.format(Locale.US, "%02d:00", datos.exitTime)));
            binding.textViewExpiracionesObra.setVisibility(View.VISIBLE);
        }
    }

    private void crear() {
        SharedPreferences prefs = presenter.repository.prefs;
        CrearCodigo codigo = new CrearCodigo();
        // The ids are stored as ints in SharedPreferences and sent as strings; a missing key gives
        // "0".
        codigo.setIdFraccionamiento(String.valueOf(prefs.getInt(App.fraccionamientoIdKey(), 0)));
        codigo.setIdVivienda(String.valueOf(prefs.getInt(App.housingIdKey(), 0)));
        // Maps the form's AUTO and PEATONAL to Codigo.TipoAcceso A and P. With no access type
        // chosen, the value is null.
        codigo.setTipoAcceso(vm.accessType == NuevoCodigoForm.AccessType.AUTO ? Codigo.TipoAcceso.A
                : vm.accessType == NuevoCodigoForm.AccessType.PEATONAL ? Codigo.TipoAcceso.P : null);
        // VISITA, PROVEEDOR and TRABAJADOR_OBRA map to V, P and O; any other value gives null.
        codigo.setTipoVisita(vm.visitType == NuevoCodigoForm.VisitType.VISITA ? Codigo.TipoVisita.V
                : vm.visitType == NuevoCodigoForm.VisitType.PROVEEDOR ? Codigo.TipoVisita.P
                : vm.visitType == NuevoCodigoForm.VisitType.TRABAJADOR_OBRA ? Codigo.TipoVisita.O : null);
        codigo.setNombre(texto(binding.textInputLayoutNombre));
        codigo.setPaterno(texto(binding.textInputLayoutPaterno));
        codigo.setMaterno(texto(binding.textInputLayoutMaterno));
        // Model, colour and plate are sent only for AUTO access. Values entered before switching
        // to another access type are left out.
        if (vm.accessType == NuevoCodigoForm.AccessType.AUTO) {
            codigo.setIdModelo(vm.vehicleData.modelId);
            codigo.setIdColor(vm.vehicleData.colorId);
            codigo.setPlaca(texto(binding.textInputLayoutPlaca));
        }
        codigo.setClaveProveedor(vm.providerKey);
        // Work-site codes use TipoVigencia R with the date range and hour pair. Every other visit
        // type uses U with the chosen expiration hours instead.
        if (vm.visitType == NuevoCodigoForm.VisitType.TRABAJADOR_OBRA) {
            codigo.setTipoVigencia(Codigo.TipoVigencia.R);
            codigo.setFechaIni(vm.codeData.startDate);
            codigo.setFechaFin(vm.codeData.endDate);
            codigo.setHoraIni(vm.codeData.entryTime);
            codigo.setHoraFin(vm.codeData.exitTime);
        } else {
            codigo.setTipoVigencia(Codigo.TipoVigencia.U);
            codigo.setHorasCaptura(vm.codeData.expirationTime);
        }
        presenter.crearCodigo(codigo);
    }

    @Override
    public void mostrarCargando(boolean cargando) {
        binding.progressBar.setVisibility(cargando ? View.VISIBLE : View.GONE);
        binding.buttonCrear.setEnabled(!cargando);
    }

    @Override
    public void mostrarNombre(String nombre, String paterno, String materno) {
        binding.textInputLayoutNombre.getEditText().setText(nombre);
        binding.textInputLayoutPaterno.getEditText().setText(paterno);
        binding.textInputLayoutMaterno.getEditText().setText(materno);
    }

    @Override
    public void mostrarTipoAuto(boolean auto) {
        binding.chipGroupTipoAcceso.check(auto ? R.id.chipTipoAccesoAuto : R.id.chipTipoAccesoPeatonal);
    }

    @Override
    public void mostrarPlaca(String placa) {
        binding.textInputLayoutPlaca.getEditText().setText(placa);
    }

    @Override
    public void mostrarColor(Integer idColor, String color) {
        // Stores the id before showing the name. setText with filter false fills the field without
        // opening the suggestions list.
        vm.vehicleData.colorId = idColor;
        campo(binding.dropdownColorAuto).setText(color, false);
    }

    @Override
    public void mostrarMarca(Integer idMarca, String marca) {
        // Models are requested only when an id is given; a null name becomes an empty string in
        // the Marca passed.
        vm.vehicleData.brandId = idMarca;
        campo(binding.dropdownMarcaAuto).setText(marca, false);
        if (idMarca != null) {
            presenter.cargarModelos(new Marca(idMarca, marca != null ? marca : ""));
        }
    }

    @Override
    public void mostrarModelo(Integer idModelo, String modelo) {
        vm.vehicleData.modelId = idModelo;
        campo(binding.textInputLayoutModeloAuto).setText(modelo, false);
    }

    @Override
    public void mostrarMarcas(List<Marca> marcas) {
        // Each call builds a new adapter that replaces the earlier one; ArrayAdapter shows each
        // item's toString().
        adaptadorMarcas = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, marcas);
        campo(binding.dropdownMarcaAuto).setAdapter(adaptadorMarcas);
    }

    @Override
    public void mostrarColores(List<Color> colores) {
        adaptadorColores = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, colores);
        campo(binding.dropdownColorAuto).setAdapter(adaptadorColores);
    }

    @Override
    public void mostrarModelos(List<Modelo> modelos) {
        adaptadorModelos = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modelos);
        campo(binding.textInputLayoutModeloAuto).setAdapter(adaptadorModelos);
    }

    @Override
    public void mostrarProveedores(List<Proveedor> proveedores) {
        adaptadorProveedores = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, proveedores);
        campo(binding.dropdownProveedor).setAdapter(adaptadorProveedores);
    }

    @Override
    public void mostrarExpiracion(String fechaHoraActual) {
        // Uses the stored expiration hours together with the date and time passed in.
        binding.textViewExpiracion.setText(getString(R.string.fenterix_crear_expira, vm.codeData.expirationTime, fechaHoraActual));
        binding.textViewExpiracion.setVisibility(View.VISIBLE);
    }

    @Override
    public void mostrarCreado(int idCodigo) {
        Intent data = new Intent();
        data.putExtra("idCodigo", idCodigo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void mostrarError(String mensaje) {
        // Falls back to fenterix_crear_error when the message is null.
        DateUtilsKt.showAlert(this, getString(R.string.misc_error), mensaje != null ? mensaje : getString(R.string.fenterix_crear_error), 1);
    }

    /** Keeps the typed start or end date of a work-site code in the form. */
    private final class FechaWatcher implements TextWatcher {
        private final boolean inicio;

        FechaWatcher(boolean inicio) {
            this.inicio = inicio;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is stored as null. A field of only spaces is trimmed to an empty
            // string, which habilitarBoton counts as set.
            String fecha = s.length() == 0 ? null : s.toString().trim();
            if (inicio) {
                vm.codeData.startDate = fecha;
            } else {
                vm.codeData.endDate = fecha;
            }
            // Rechecks after every edit, so the range text appears as soon as the last of the four
            // values is filled.
            habilitarBoton();
        }
    }
}
