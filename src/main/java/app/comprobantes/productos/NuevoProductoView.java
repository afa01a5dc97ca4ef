package app.comprobantes.productos;

/** The new product receipt screen, as TaskDispatcher sees it. */
public interface NuevoProductoView {
}
