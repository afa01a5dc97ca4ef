package app.network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ResidentFullName;
import q1.o_2;
import q1.r_2;

import sigue.com.privada.App;

public final class ListResponseHandlerB
        implements o_2.b_2, o_2.a_2 {

    public final int requestIndex;
    public final ApiClientB owner;

    @Override
    public void b(r_2 error) {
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
    public void c(Object o) {
        switch (requestIndex) {
            case 0:
                {
                    ApiClientB owner = this.owner;
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        if (jsonObject.getInt(App.statusKey()) == 1) {
                            JSONArray items = jsonObject.getJSONArray(owner.listKey);
                            ArrayList<ResidentFullName> list = new ArrayList<>();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                int id = item.getInt(owner.idKey);
                                String name = item.getString(owner.nameKey);
                                String date = item.getString(owner.dateKey);
                                String count = item.getString(owner.countKey);
                                ResidentFullName resident = new ResidentFullName();
                                resident.id = id;
                                resident.name = name;
                                resident.date = date;
                                resident.count = count;
                                list.add(resident);
                            }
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
                    String response = (String) o;
                    try {
                        JSONObject body = new JSONObject(response);
                        if (body.getInt(App.statusKey()) == 1) {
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
