/*
 * Stores two histories through SharePreferenceUtils: routes as a Gson list of RouteHistoryBean,
 * and recent places as a JSONArray of PoiBean.toJSON objects. Each write reads the whole saved
 * list, edits it in memory and writes all of it back. Routes are matched on names and both
 * coordinate pairs by sameRoute, and places by PoiBean.equals.
 */
package common.lib.app.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.RouteHistoryBean;
import com.welvevan.aohang193.net.util.GsonUtil;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The planned routes and the recent destinations, newest first, kept as JSON in the app's
 * preferences. A route or place planned again moves to the front instead of being listed twice.
 */
public final class RouteHistoryUtils {
    private static final String KEY_ROUTES = "route_history";
    private static final String KEY_RECENT_POIS = "recent_poi";

    private RouteHistoryUtils() {
    }

    /** The saved routes, newest first; empty when none. */
    public static List<RouteHistoryBean> getHistory() throws JSONException {
        // A null result becomes a new empty list, so callers never get null.
        List<RouteHistoryBean> list = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY_ROUTES, ""),
                new TypeToken<List<RouteHistoryBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveRouteHistory(RouteHistoryBean bean) throws JSONException {
        List<RouteHistoryBean> list = getHistory();
        // Walking backwards lets remove(i) run without skipping the element that shifts into slot
        // i. Every earlier copy of the route is removed, and then the new bean goes in at index 0.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (sameRoute(list.get(i), bean)) {
                list.remove(i);
            }
        }
        list.add(0, bean);
        SharePreferenceUtils.put(KEY_ROUTES, GsonUtil.toJson(list));
    }

    public static void removeRouteHistory(RouteHistoryBean bean) throws JSONException {
        List<RouteHistoryBean> list = getHistory();
        for (int i = list.size() - 1; i >= 0; i--) {
            // Unlike saving, removal also needs the same time, so only the entry from that one
            // planning is dropped.
            if (sameRoute(list.get(i), bean) && list.get(i).getTime() == bean.getTime()) {
                list.remove(i);
            }
        }
        SharePreferenceUtils.put(KEY_ROUTES, GsonUtil.toJson(list));
    }

    /** Clears the list saved under key; null clears the route history. */
    public static void clearHistory(String key) throws JSONException {
        // The key is overwritten with an empty string rather than removed; saveRecentPoi treats an
        // empty string as no places saved.
        SharePreferenceUtils.put(key == null ? KEY_ROUTES : key, "");
    }

    public static void saveRecentPoi(PoiBean poi) throws JSONException {
        String saved = (String) SharePreferenceUtils.get(KEY_RECENT_POIS, "");
        // With nothing saved, this starts from an empty array. A malformed saved string makes new
        // JSONArray throw JSONException to the caller, and nothing is written.
        JSONArray old = TextUtils.isEmpty(saved) ? new JSONArray() : new JSONArray(saved);
        JSONArray list = new JSONArray();
        list.put(poi.toJSON());
        for (int i = 0; i < old.length(); i++) {
            JSONObject item = old.getJSONObject(i);
            PoiBean bean = new PoiBean();
            // Each saved object is parsed into a PoiBean only for the equals test; the original
            // JSONObject is what is kept.
            bean.fromJSON(item);
            if (!poi.equals(bean)) {
                list.put(item);
            }
        }
        SharePreferenceUtils.put(KEY_RECENT_POIS, list.toString());
    }

    private static boolean sameRoute(RouteHistoryBean a, RouteHistoryBean b) {
        // Coordinates are compared with ==, so routes match only on exactly equal doubles;
        // TextUtils.equals treats two null names as equal.
        return TextUtils.equals(a.getNameStart(), b.getNameStart()) && TextUtils.equals(a.getNameEnd(), b.getNameEnd())
                && a.getLatStart() == b.getLatStart() && a.getLngStart() == b.getLngStart()
                && a.getLatEnd() == b.getLatEnd() && a.getLngEnd() == b.getLngEnd();
    }
}
