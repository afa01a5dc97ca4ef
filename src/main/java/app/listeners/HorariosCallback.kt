/*
 * Delivers the schedule request outcome. Both paths clear cargandoHorarios and call
 * actualizarCargando. Success then passes the server's fechaHoraActual to mostrarExpiracion, and
 * failure passes the error text to mostrarError.
 */
package app.listeners

import fenterix.NuevoCodigoSinGuardiaRepository
import sigue.com.privada.api.models.FechaHora
import sigue.com.privada.api.responses.CustomResource

/**
 * Shows the expiry from the server's current time and clears the schedule loading flag.
 */
class HorariosCallback(private val repository: NuevoCodigoSinGuardiaRepository) : CustomResource<FechaHora> {
    override fun onSuccess(obj: FechaHora) {
        repository.presenter.cargandoHorarios = false
        repository.presenter.actualizarCargando()
        // Only the current time is taken from the reply.
        repository.presenter.view.mostrarExpiracion(obj.fechaHoraActual)
    }

    override fun onError(str: String?) {
        repository.presenter.cargandoHorarios = false
        repository.presenter.actualizarCargando()
        repository.presenter.view.mostrarError(str)
    }
}
