package app.comprobantes.detalle;

/** The product receipt detail screen, as TaskDispatcher sees it. */
public interface ComprobanteProductosView {
}
