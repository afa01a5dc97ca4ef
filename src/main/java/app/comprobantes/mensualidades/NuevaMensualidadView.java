package app.comprobantes.mensualidades;

/** The new monthly receipt screen, as TaskDispatcher sees it. */
public interface NuevaMensualidadView {
}
