package app.network;

/**
 * What EventPresenter holds as its model: the events ApiClient.
 */
public interface GuestModel {
}
