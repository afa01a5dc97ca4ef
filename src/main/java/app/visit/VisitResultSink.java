package app.visit;

/** Sender of the add-visit request, as its presenter knows it. */
public interface VisitResultSink {
}
