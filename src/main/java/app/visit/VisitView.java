package app.visit;

/** The add-visit dialog, as its presenter knows it. */
public interface VisitView {
}
