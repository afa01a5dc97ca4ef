package app.view;

/**
 * What the events screens hold as their presenter: EventPresenter.
 */
public interface EventoSink {
}
