package app.network;

/**
 * What GuestPresenter holds as its model: the guests ApiClientB.
 */
public interface ApiClientContract {
}
