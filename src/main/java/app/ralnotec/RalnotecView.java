package app.ralnotec;

/** The monthly receipts screen, as TaskDispatcher sees it. */
public interface RalnotecView {
}
