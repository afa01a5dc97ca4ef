package visit;

/** Source of the visits screen data. */
public interface VisitasDataSource {
}
