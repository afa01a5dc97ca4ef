package visit;

/** The visits screen, as its presenter knows it. */
public interface VisitasView {
}
