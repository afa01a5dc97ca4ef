/*
 * Handles the reply to a friend-list request. onResponse parses the reply's "data" array into a
 * list of strings and passes it to presenter.showNumbers with status 1 and no message. A JSON
 * error, or a call to onError, passes null with status 2 and a message instead.
 */
package app.norrilix;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorCallback;
import network.ResponseCallback;

public final class FriendsResponseCallback implements ResponseCallback, ErrorCallback
{
    public final NorriLixRepository repository;
    public final String userId;
    public final String defaultMessage;

    public FriendsResponseCallback(final NorriLixRepository repository, final String userId, final String defaultMessage, final int callbackType) {
        this.repository = repository;
        this.userId = userId;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public void onResponse(final JSONObject response) {
        final NorriLixRepository repository = this.repository;
        final String userId = this.userId;
        final String defaultMessage = this.defaultMessage;
        try {
            repository.presenter.showNumbers(userId, new Gson().fromJson(response.getJSONArray("data").toString(), new FriendListTypeToken(repository).getType()), 1, null);
        }
        catch (final JSONException e) {
            // Reached when "data" is missing or is not an array; the user id is still passed so
            // the presenter knows whose list failed.
            repository.presenter.showNumbers(userId, null, 2, defaultMessage);
        }
    }

    @Override
    public void onError(final String error) {
        // A null error text is replaced by the message fixed at construction.
        this.repository.presenter.showNumbers(this.userId, null, 2, (error == null) ? this.defaultMessage : error);
    }
}
