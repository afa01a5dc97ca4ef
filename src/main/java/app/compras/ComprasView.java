package app.compras;

/** The purchases screen, as ScreenPresenter sees it. */
public interface ComprasView {
}
