package app.autos;

/** The cars screen, as its presenter knows it. */
public interface AutosView {
}
