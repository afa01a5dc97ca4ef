package app.view;

/**
 * What the guests screen holds as its presenter: GuestPresenter.
 */
public interface GuestsPresenterContract {
}
