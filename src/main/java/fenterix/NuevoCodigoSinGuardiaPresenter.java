/*
 * Drives the new code form: it fetches providers and models for the view, sends a new code, and
 * reports data or errors back through NuevoCodigoSinGuardiaView. Each request raises a loading
 * flag and shows the loader before it is enqueued. Both of its callbacks lower the flag, recompute
 * the loader from all the flags, and only then hand the data or the message to the view. The
 * repository, built in the constructor, supplies the preferences and the service that every call
 * uses.
 */
package fenterix;

import java.util.List;

import sigue.com.privada.App;
import sigue.com.privada.api.models.fenterix.CrearCodigo;
import sigue.com.privada.api.models.fenterix.Marca;
import sigue.com.privada.api.models.fenterix.Modelo;
import sigue.com.privada.api.models.fenterix.NuevoCodigoResponse;
import sigue.com.privada.api.models.fenterix.Proveedor;
import sigue.com.privada.api.responses.CustomCallback;
import sigue.com.privada.api.responses.CustomResource;

/**
 * Loads the catalogs of the new code form and sends the new code. Each load raises its flag; the
 * loader stays shown while any flag is up.
 */
public final class NuevoCodigoSinGuardiaPresenter {
    public final NuevoCodigoSinGuardiaView view;
    public final NuevoCodigoSinGuardiaRepository repository;
    public boolean cargandoMarcas;
    public boolean cargandoColores;
    public boolean cargandoHorarios;
    /**
     * Shared by cargarProveedores, cargarModelos and crearCodigo; each sets it true when it starts
     * and false in both of its callbacks.
     */
    public boolean cargandoOtros;

    public NuevoCodigoSinGuardiaPresenter(NuevoCodigoSinGuardiaView view) {
        this.view = view;
        this.repository = new NuevoCodigoSinGuardiaRepository(this);
    }

    /** Shows the loader while any load is still pending. */
    public void actualizarCargando() {
        // The loader stays on while any flag is true: with cargandoColores true and the rest false
        // this passes true, and with all four false it passes false.
        view.mostrarCargando(cargandoMarcas || cargandoColores || cargandoHorarios || cargandoOtros);
    }

    /**
     * When peatonal is true this calls getProveedoresPeaton, otherwise getProveedores; both take
     * the same estate id and return a provider list.
     */
    public void cargarProveedores(boolean peatonal) {
        // A missing fraccionamiento id reads as 0, and 0 is then sent as the id.
        int idFraccionamiento = repository.prefs.getInt(App.fraccionamientoIdKey(), 0);
        cargandoOtros = true;
        view.mostrarCargando(true);
        (peatonal ? repository.vehiculosService.getProveedoresPeaton(idFraccionamiento)
                : repository.vehiculosService.getProveedores(idFraccionamiento))
                .enqueue(new CustomCallback<>(new CustomResource<List<Proveedor>>() {
                    @Override
                    public void onSuccess(List<Proveedor> proveedores) {
                        // The flag is cleared before actualizarCargando so that the loader can
                        // hide; the list reaches the view only after that.
                        cargandoOtros = false;
                        actualizarCargando();
                        view.mostrarProveedores(proveedores);
                    }

                    @Override
                    public void onError(String message) {
                        cargandoOtros = false;
                        actualizarCargando();
                        view.mostrarError(message);
                    }
                }));
    }

    public void cargarModelos(Marca marca) {
        cargandoOtros = true;
        view.mostrarCargando(true);
        // Models are requested by the id of the chosen brand.
        repository.vehiculosService.getModelos(marca.getIdMarca())
                .enqueue(new CustomCallback<>(new CustomResource<List<Modelo>>() {
                    @Override
                    public void onSuccess(List<Modelo> modelos) {
                        cargandoOtros = false;
                        actualizarCargando();
                        view.mostrarModelos(modelos);
                    }

                    @Override
                    public void onError(String message) {
                        cargandoOtros = false;
                        actualizarCargando();
                        view.mostrarError(message);
                    }
                }));
    }

    public void crearCodigo(CrearCodigo codigo) {
        cargandoOtros = true;
        view.mostrarCargando(true);
        repository.vehiculosService.crearCodigo(codigo)
                .enqueue(new CustomCallback<>(new CustomResource<NuevoCodigoResponse>() {
                    @Override
                    public void onSuccess(NuevoCodigoResponse response) {
                        cargandoOtros = false;
                        actualizarCargando();
                        // From the response, the view receives only the new code's id.
                        view.mostrarCreado(response.getId());
                    }

                    @Override
                    public void onError(String message) {
                        cargandoOtros = false;
                        actualizarCargando();
                        view.mostrarError(message);
                    }
                }));
    }
}
