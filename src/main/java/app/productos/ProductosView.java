package app.productos;

/** The product receipts screen, as TaskDispatcher sees it. */
public interface ProductosView {
}
