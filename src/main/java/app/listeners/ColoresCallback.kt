/*
 * Delivers the colores request outcome to the presenter. Both paths first clear cargandoColores
 * and call actualizarCargando, so the loading state is updated before the view gets the list or
 * the error.
 */
package app.listeners

import fenterix.NuevoCodigoSinGuardiaRepository
import sigue.com.privada.api.models.fenterix.Color
import sigue.com.privada.api.responses.CustomResource

/**
 * Fills the form's colores dropdown and clears its loading flag.
 */
class ColoresCallback(private val repository: NuevoCodigoSinGuardiaRepository) : CustomResource<List<Color>> {
    override fun onSuccess(obj: List<Color>) {
        repository.presenter.cargandoColores = false
        repository.presenter.actualizarCargando()
        repository.presenter.view.mostrarColores(obj)
    }

    override fun onError(str: String?) {
        repository.presenter.cargandoColores = false
        repository.presenter.actualizarCargando()
        repository.presenter.view.mostrarError(str)
    }
}
