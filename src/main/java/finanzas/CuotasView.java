package finanzas;

/** The fees screen, as ScreenPresenter sees it. */
public interface CuotasView {
}
