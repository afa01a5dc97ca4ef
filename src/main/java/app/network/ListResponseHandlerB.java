/*
 * Handles both the success and the failure side of ApiClientB's Volley requests and turns each
 * outcome into one event through owner.deliver. The requestIndex paths are the reverse of
 * ListResponseHandler's. Index 0 reads a parsed JSONObject and builds ResidentFullName items from
 * the array named by owner.listKey. Any other index reads a string reply and reports a bare
 * success. A status other than 1 yields kind 0 with the reply's message, and a JSON failure yields
 * kind 0 with the exception's message.
 */
package app.network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ResidentFullName;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import sigue.com.privada.App;

public final class ListResponseHandlerB
        implements Response.Listener, Response.ErrorListener {

    /**
     * 0 selects the list path with a JSONObject reply, and any other value the status-only path
     * with a string reply.
     */
    public final int requestIndex;
    public final ApiClientB owner;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every requestIndex, listed here or not, turns the Volley error's message into a kind 0
        // event.
        switch (requestIndex) {
            case 1:
                {
                    ApiClientB owner = this.owner;
                    owner.deliver(0, error.getMessage(), null, null, -1);
                    return;
                }
            case 2:
                {
                    ApiClientB owner = this.owner;
                    owner.deliver(0, error.getMessage(), null, null, -1);
                    return;
                }
            case 4:
                {
                    ApiClientB owner = this.owner;
                    owner.deliver(0, error.getMessage(), null, null, -1);
                    return;
                }
            default:
                {
                    ApiClientB owner = this.owner;
                    owner.deliver(0, error.getMessage(), null, null, -1);
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object o) {
        switch (requestIndex) {
            case 0:
                {
                    ApiClientB owner = this.owner;
                    // Index 0 expects a reply already parsed into a JSONObject, such as from
                    // FormStringRequestB; a String here fails the cast.
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        if (jsonObject.getInt(App.statusKey()) == 1) {
                            JSONArray items = jsonObject.getJSONArray(owner.listKey);
                            ArrayList<ResidentFullName> list = new ArrayList<>();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                int id = item.getInt(owner.idKey);
                                String name = item.getString(owner.nameKey);
                                // The date value is copied whole, with no split into date and
                                // time.
                                String date = item.getString(owner.dateKey);
                                String count = item.getString(owner.countKey);
                                ResidentFullName resident = new ResidentFullName();
                                resident.residentNumber = id;
                                resident.firstName = name;
                                resident.paternalSurname = date;
                                // The model's fields are reused: the date goes into
                                // paternalSurname and the count, read as a string, into
                                // maternalSurname.
                                resident.maternalSurname = count;
                                list.add(resident);
                            }
                            // An empty array still delivers an empty list as a kind 1 success.
                            owner.deliver(1, null, list, null, -1);
                        } else {
                            owner.deliver(0, jsonObject.getString(App.messageKey()), null, null, -1);
                        }
                    } catch (JSONException e) {
                        owner.deliver(0, e.getMessage(), null, null, -1);
                    }
                    return;
                }
            default:
                {
                    ApiClientB owner = this.owner;
                    // Other indexes expect raw reply text from a string request such as
                    // FormJsonRequestC.
                    String response = (String) o;
                    try {
                        JSONObject body = new JSONObject(response);
                        if (body.getInt(App.statusKey()) == 1) {
                            // Kind 4 sets no payload in ApiClientB.deliver, so the kind alone
                            // signals success.
                            owner.deliver(4, null, null, null, -1);
                        } else {
                            owner.deliver(0, body.getString(App.messageKey()), null, null, -1);
                        }
                    } catch (JSONException e) {
                        owner.deliver(0, e.getMessage(), null, null, -1);
                    }
                    return;
                }
        }
    }

    public ListResponseHandlerB(ApiClientB owner, int requestIndex) {
        this.requestIndex = requestIndex;
        this.owner = owner;
    }
}
