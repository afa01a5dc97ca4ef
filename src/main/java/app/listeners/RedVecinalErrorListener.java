/*
 * Reports a failed removal to the presenter with outcome code 2, routed by the item's type. A
 * SentRequest goes to onSentRemoved; any other item is treated as a Friend and goes to
 * onFriendRemoved.
 */
package app.listeners;

import app.norrilix.NorriLixRepository;
import app.vecinos.models.Friend;
import app.vecinos.models.SentRequest;
import network.ErrorCallback;

/** Failure of removing a sent request or a friend: the server's error, or the given message. */
public final class RedVecinalErrorListener implements ErrorCallback {
    public final NorriLixRepository repository;
    /**
     * Held as Object so one class serves both constructors; its runtime type picks the presenter
     * call.
     */
    public final Object item;
    public final String message;

    public RedVecinalErrorListener(NorriLixRepository repository, SentRequest request, String message) {
        this.repository = repository;
        this.item = request;
        this.message = message;
    }

    public RedVecinalErrorListener(NorriLixRepository repository, Friend friend, String message) {
        this.repository = repository;
        this.item = friend;
        this.message = message;
    }

    @Override
    public void onError(String error) {
        // A null server error falls back to the message given at construction.
        String text = error == null ? message : error;
        if (item instanceof SentRequest) {
            repository.presenter.onSentRemoved((SentRequest) item, 2, text);
        } else {
            repository.presenter.onFriendRemoved((Friend) item, 2, text);
        }
    }
}
