/*
 * Handles chip selections and a returned activity result for the form that creates an access code,
 * writing each choice into `activity.vm` and adjusting which form sections are visible. Each
 * instance serves one chip group: mode 0 handles access type, mode 1 handles visit type, and any
 * other value handles expiration hours. Lookups go through `activity.presenter.repository`, and
 * each one first sets a presenter loading flag and shows the loading indicator. The brand, color,
 * provider and schedule lists all load this way, with their callbacks enqueued. `onActivityResult`
 * copies the name, and for auto access the vehicle data, from a returned `CodigoHistorial` into
 * the view.
 */
package app.listeners

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.chip.ChipGroup
import app.access.NuevoCodigoForm
import sigue.com.privada.App
import sigue.com.privada.R
import sigue.com.privada.api.models.fenterix.CodigoHistorial
import sigue.com.privada.api.responses.CustomCallback
import sigue.com.privada.codigos_sin_guardia.nuevo.NuevoCodigoSinGuardiaActivity

/**
 * The same class is attached to several chip groups, and `mode` decides which branch of
 * `onCheckedChanged` runs for every event.
 */
class CodigoSinGuardiaListener(private val activity: NuevoCodigoSinGuardiaActivity, private val mode: Int) :
    ChipGroup.OnCheckedChangeListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * These constants are private, so callers construct the listener with the raw values 0 and 1,
     * or any other number for the expiration group.
     */
    companion object {
        private const val CHIP_GROUP_TIPO_ACCESO: Int = 0
        private const val CHIP_GROUP_TIPO_VISITA: Int = 1
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {//Listener for the chip group selected by mode
        when (mode) {
            CHIP_GROUP_TIPO_ACCESO -> {
                Log.d("DEBUG", "TIPO ACCESO CHANGE DETECTED")
                // Any checked id other than the two access chips, including the no-selection id
                // sent when the group is cleared, leaves `accessType` null.
                activity.vm.accessType = when (checkedId) {
                    R.id.chipTipoAccesoAuto -> NuevoCodigoForm.AccessType.AUTO
                    R.id.chipTipoAccesoPeatonal -> NuevoCodigoForm.AccessType.PEATONAL
                    else -> null
                }

                // Choosing AUTO always refetches both brands and colors; the two requests run
                // concurrently and each has its own loading flag.
                if (activity.vm.accessType == NuevoCodigoForm.AccessType.AUTO) {
                    activity.presenter.cargandoMarcas = true
                    activity.presenter.view.mostrarCargando(true)
                    activity.presenter.repository.vehiculosService.getMarcas()
                        .enqueue(CustomCallback(MarcasCallback(activity.presenter.repository)))
                    activity.presenter.cargandoColores = true
                    activity.presenter.view.mostrarCargando(true)
                    activity.presenter.repository.vehiculosService.getColores()
                        .enqueue(CustomCallback(ColoresCallback(activity.presenter.repository)))
                }

                // The vehicle section is hidden for PEATONAL and also when no access type is
                // selected.
                activity.binding.frameLayoutAuto.setVisibility(
                    if (activity.vm.accessType == NuevoCodigoForm.AccessType.AUTO) View.VISIBLE else View.GONE
                )

                // The provider list is filtered by access type, so changing it drops any chosen
                // provider and reloads the list; passing `false` to `setText` clears the field
                // without triggering dropdown filtering.
                if (activity.vm.visitType == NuevoCodigoForm.VisitType.PROVEEDOR) {
                    activity.vm.providerKey = null
                    (activity.binding.dropdownProveedor.textInputLayout.editText as AutoCompleteTextView).setText(
                        null,
                        false
                    )

                    activity.presenter.cargarProveedores(activity.vm.accessType == NuevoCodigoForm.AccessType.PEATONAL)
                }
            }

            CHIP_GROUP_TIPO_VISITA -> {
                // Unknown ids, or a cleared selection, leave `visitType` null, and the `when`
                // below then changes no visibility.
                activity.vm.visitType = when (checkedId) {
                    R.id.chipTipoVisitaProveedor -> NuevoCodigoForm.VisitType.PROVEEDOR
                    R.id.chipTipoVisitaTrabajadorObra -> NuevoCodigoForm.VisitType.TRABAJADOR_OBRA
                    R.id.chipTipoVisitaVisita -> NuevoCodigoForm.VisitType.VISITA
                    else -> null
                }

                // PROVEEDOR and VISITA use the hour-based expiration layout, while TRABAJADOR_OBRA
                // swaps in the date-range layout.
                when (activity.vm.visitType) {
                    NuevoCodigoForm.VisitType.PROVEEDOR -> {
                        activity.binding.dropdownProveedor.setVisibility(View.VISIBLE)
                        activity.binding.layoutExpiracionHoras.setVisibility(View.VISIBLE)
                        activity.binding.layoutExpiracionObra.setVisibility(View.GONE)
                        activity.binding.textViewExpiracion.setVisibility(View.VISIBLE)
                        activity.binding.textViewExpiracionesObra.setVisibility(View.GONE)
                    }

                    NuevoCodigoForm.VisitType.VISITA -> {
                        activity.binding.dropdownProveedor.setVisibility(View.GONE)
                        activity.binding.layoutExpiracionHoras.setVisibility(View.VISIBLE)
                        activity.binding.layoutExpiracionObra.setVisibility(View.GONE)
                        activity.binding.textViewExpiracion.setVisibility(View.VISIBLE)
                        activity.binding.textViewExpiracionesObra.setVisibility(View.GONE)
                    }

                    NuevoCodigoForm.VisitType.TRABAJADOR_OBRA -> {
                        activity.binding.dropdownProveedor.setVisibility(View.GONE)
                        activity.binding.layoutExpiracionHoras.setVisibility(View.GONE)
                        activity.binding.layoutExpiracionObra.setVisibility(View.VISIBLE)
                        activity.binding.textViewExpiracion.setVisibility(View.GONE)
                        activity.binding.textViewExpiracionesObra.setVisibility(View.VISIBLE)
                    }

                    else -> {}
                }

                // A change of visit type discards any previously chosen expiration, so the user
                // must pick one again.
                activity.binding.chipGroupExpiracion.clearCheck()//Clear chip group selection

                // This runs after the `when`, so `textViewExpiracion` ends hidden in every case,
                // even though PROVEEDOR and VISITA made it visible just above.
                activity.binding.textViewExpiracion.setVisibility(View.GONE)

                // This repeats the provider reset from the access-type branch, so switching to
                // PROVEEDOR loads a list matching the current access type.
                if (activity.vm.visitType == NuevoCodigoForm.VisitType.PROVEEDOR) {
                    activity.vm.providerKey = null
                    (activity.binding.dropdownProveedor.textInputLayout.editText as AutoCompleteTextView).setText(
                        null,
                        false
                    )
                    activity.presenter.cargarProveedores(activity.vm.accessType == NuevoCodigoForm.AccessType.PEATONAL)
                }

                if (activity.vm.visitType == NuevoCodigoForm.VisitType.TRABAJADOR_OBRA) {
                    // For TRABAJADOR_OBRA, the range summary stays visible only when start date,
                    // end date, entry time and exit time are all set; if any one is null, it is
                    // hidden.
                    if (activity.vm.codeData.startDate == null || activity.vm.codeData.endDate == null || activity.vm.codeData.entryTime == null || activity.vm.codeData.exitTime == null) activity.binding.textViewExpiracionesObra.setVisibility(
                        View.GONE
                    )
                }
            }

            else -> {
                // Maps the chip to a number of hours, for example `chipExpiracion12` gives 12;
                // there are no chips for 5 or 7 through 11, and any unmatched id gives null.
                activity.vm.codeData.expirationTime = when (checkedId) {
                    R.id.chipExpiracion1 -> 1
                    R.id.chipExpiracion2 -> 2
                    R.id.chipExpiracion3 -> 3
                    R.id.chipExpiracion4 -> 4
                    R.id.chipExpiracion6 -> 6
                    R.id.chipExpiracion12 -> 12
                    R.id.chipExpiracion24 -> 24
                    R.id.chipExpiracion48 -> 48
                    else -> null
                }

                activity.binding.textViewExpiracion.setVisibility(View.GONE)

                // Schedules are requested only once a duration is chosen. The id comes from prefs
                // and falls back to 0 when the key is absent.
                if (activity.vm.codeData.expirationTime != null) {
                    activity.presenter.cargandoHorarios = true
                    activity.presenter.view.mostrarCargando(true)
                    val repository = activity.presenter.repository
                    val id: Int = repository.prefs.getInt(App.fraccionamientoIdKey(), 0)
                    repository.codigosService.getFechaHora(id)
                        .enqueue(CustomCallback(HorariosCallback(repository)))
                }
            }
        }
    }

    /**
     * Receives the result of the launched selection activity; cancelled or other result codes
     * leave the form untouched.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The selected record travels as a `Serializable` extra under the key "codigo".
            val codigo: CodigoHistorial =
                result.data?.getSerializableExtra("codigo") as CodigoHistorial

            activity.presenter.view.mostrarNombre(codigo.nombre, codigo.paterno, codigo.materno)
            // `TipoAcceso.A` is treated as auto access, both for the auto toggle and for deciding
            // whether the vehicle fields are filled.
            activity.presenter.view.mostrarTipoAuto(codigo.tipoAcceso == CodigoHistorial.TipoAcceso.A)

            if (codigo.tipoAcceso == CodigoHistorial.TipoAcceso.A) { //If is auto
                activity.presenter.view.mostrarPlaca(codigo.placa)
                activity.presenter.view.mostrarColor(codigo.idColor, codigo.color)
                activity.presenter.view.mostrarMarca(codigo.idMarca, codigo.marca)
                activity.presenter.view.mostrarModelo(codigo.idModelo, codigo.modelo)
            }
        }
    }


}
