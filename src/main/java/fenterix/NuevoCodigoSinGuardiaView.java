/*
 * Lists what the new code form must display: the loading state, prefilled visitor and vehicle
 * values, catalog lists, the expiry, the id of the created code, and errors.
 */
package fenterix;

import java.util.List;

import sigue.com.privada.api.models.fenterix.Color;
import sigue.com.privada.api.models.fenterix.Marca;
import sigue.com.privada.api.models.fenterix.Modelo;
import sigue.com.privada.api.models.fenterix.Proveedor;

/**
 * The new code form, driven by NuevoCodigoSinGuardiaPresenter and its callbacks.
 */
public interface NuevoCodigoSinGuardiaView {
    /**
     * The presenter calls this with true when a request starts, and after each reply with the
     * combined state of its flags.
     */
    void mostrarCargando(boolean cargando);

    void mostrarNombre(String nombre, String paterno, String materno);

    void mostrarTipoAuto(boolean auto);

    void mostrarPlaca(String placa);

    void mostrarColor(Integer idColor, String color);

    void mostrarMarca(Integer idMarca, String marca);

    void mostrarModelo(Integer idModelo, String modelo);

    void mostrarMarcas(List<Marca> marcas);

    void mostrarColores(List<Color> colores);

    void mostrarModelos(List<Modelo> modelos);

    void mostrarProveedores(List<Proveedor> proveedores);

    void mostrarExpiracion(String fechaHoraActual);

    void mostrarCreado(int idCodigo);

    /**
     * Receives the error text from the callback of the failed request.
     */
    void mostrarError(String mensaje);
}
