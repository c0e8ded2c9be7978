/*
 * Answers questions about ad placements by id from the JSON asset named by CONFIG, which the first
 * lookup parses into a map of IdBean keyed by placement id. Every public method goes through the
 * synchronized get, so the file is read at most once, and AdModel.mActivity must be set before the
 * first call. If reading or parsing fails, the map stays non-null with whatever it held, so it is
 * not retried and the missing ids read as closed. The count, form, time and size getters fall back
 * to 0 or "" for an unlisted id.
 */
package torsavan.sns.com.admodel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * The ad placements, read once from assets/adconfig.json through AdModel.mActivity. An id that
 * the file does not list is a closed placement.
 */
public class ChannelTool {
    static final String CONFIG = "adconfig.json";
    private static Map<String, IdBean> placements;

    /**
     * Creating the map before reading means a failed read still counts as loaded. The "\A"
     * delimiter makes Scanner return the whole stream as one token.
     */
    private static synchronized IdBean get(String id) {
        if (placements == null) {
            placements = new HashMap<>();
            try {
                JSONObject json = new JSONObject(new Scanner(AdModel.mActivity.getAssets().open(CONFIG), "UTF-8").useDelimiter("\\A").next());
                for (Iterator<String> ids = json.keys(); ids.hasNext(); ) {
                    String key = ids.next();
                    placements.put(key, new IdBean(json.getJSONObject(key)));
                }
            } catch (IOException | JSONException e) {
                MLog.e("ChannelTool", "读取广告配置失败 " + e);
            }
        }
        return placements.get(id);
    }

    public static String hasAd(String id) {
        return get(id) == null ? "0" : "1";
    }

    public static int getADForm(String id) {
        IdBean bean = get(id);
        return bean == null ? 0 : bean.form;
    }

    public static int getAdsLength(String id) {
        IdBean bean = get(id);
        return bean == null ? 0 : bean.channels.size();
    }

    /**
     * No null check here: callers must first see hasAd return "1" and keep i below getAdsLength,
     * or this throws.
     */
    public static int getChannelName(String id, int i) {
        return get(id).channels.get(i);
    }

    public static String getADID(String id, int i) {
        return get(id).adIds.get(i);
    }

    public static String getADTime(String id) {
        IdBean bean = get(id);
        return bean == null ? "" : bean.time;
    }

    public static String getBHP(String id) {
        IdBean bean = get(id);
        return bean == null ? "" : bean.bhp;
    }

    public static String getBSP(String id) {
        IdBean bean = get(id);
        return bean == null ? "" : bean.bsp;
    }

    public static String getBWP(String id) {
        IdBean bean = get(id);
        return bean == null ? "" : bean.bwp;
    }
}
