package torsavan.sns.com.admodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad placement as the config file lists it: its form, the banner refresh time and size
 * percentages, and its entries (channel number and ad id) in the order they are tried.
 */
public class IdBean {
    final int form;
    final String time, bhp, bsp, bwp;
    final List<Integer> channels = new ArrayList<>();
    final List<String> adIds = new ArrayList<>();

    IdBean(JSONObject json) throws JSONException {
        form = json.getInt("form");
        time = json.optString("time", "");
        bhp = json.optString("bhp", "");
        bsp = json.optString("bsp", "");
        bwp = json.optString("bwp", "");
        JSONArray ads = json.getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            channels.add(ads.getJSONObject(i).getInt("channel"));
            adIds.add(ads.getJSONObject(i).getString("adid"));
        }
    }
}
