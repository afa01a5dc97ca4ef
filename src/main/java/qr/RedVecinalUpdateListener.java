/*
 * Handles a successful removal from the neighbour network. The constructor used fixes whether item
 * is a SentRequest or a Friend. onResponse ignores the reply's content and tells the presenter
 * which item went, passing 1 and a null message.
 */
package qr;

import org.json.JSONObject;

import app.norrilix.NorriLixRepository;
import app.vecinos.models.Friend;
import app.vecinos.models.SentRequest;
import network.ResponseCallback;

/** Success of removing a sent request or a friend from the neighbour network: the row goes. */
public final class RedVecinalUpdateListener implements ResponseCallback {
    public final NorriLixRepository repository;
    public final Object item;

    public RedVecinalUpdateListener(NorriLixRepository repository, SentRequest request) {
        this.repository = repository;
        this.item = request;
    }

    public RedVecinalUpdateListener(NorriLixRepository repository, Friend friend) {
        this.repository = repository;
        this.item = friend;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Any item that is not a SentRequest takes the friend branch, including a null item, since
        // instanceof is false for null.
        if (item instanceof SentRequest) {
            repository.presenter.onSentRemoved((SentRequest) item, 1, null);
        } else {
            repository.presenter.onFriendRemoved((Friend) item, 1, null);
        }
    }
}
