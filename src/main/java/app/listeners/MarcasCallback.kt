/*
 * Delivers the marcas request outcome to the presenter. Both paths first clear cargandoMarcas and
 * call actualizarCargando, so the loading state is updated before the view shows the list or the
 * error.
 */
package app.listeners

import fenterix.NuevoCodigoSinGuardiaRepository
import sigue.com.privada.api.models.fenterix.Marca
import sigue.com.privada.api.responses.CustomResource

/**
 * Fills the form's marcas dropdown and clears its loading flag.
 */
class MarcasCallback(private val repository: NuevoCodigoSinGuardiaRepository) : CustomResource<List<Marca>> {
    override fun onSuccess(obj: List<Marca>) {
        repository.presenter.cargandoMarcas = false
        repository.presenter.actualizarCargando()
        repository.presenter.view.mostrarMarcas(obj)
    }

    override fun onError(str: String?) {
        repository.presenter.cargandoMarcas = false
        repository.presenter.actualizarCargando()
        repository.presenter.view.mostrarError(str)
    }
}
