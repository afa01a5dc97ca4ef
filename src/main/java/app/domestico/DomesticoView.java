package app.domestico;

/** The domestic workers screen, as its presenter knows it. */
public interface DomesticoView {
}
