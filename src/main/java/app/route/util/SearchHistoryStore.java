/*
 * Saves a searched keyword as the first entry of a JSON list of strings kept under one preference
 * key, with each keyword held at most once.
 */
package app.route.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welvevan.aohang193.net.util.GsonUtil;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/** The searched keywords, newest first, kept as JSON in the app's preferences. */
public final class SearchHistoryStore {
    private static final String KEY = "search_history";

    private SearchHistoryStore() {
    }

    /**
     * Empty or null keywords are ignored. Otherwise the list is read, any earlier copy is removed
     * and the keyword goes first before the whole list is written back. For example, ["a","b"]
     * plus "b" gives ["b","a"]. A stored value that yields no list starts a new one.
     */
    public static void save(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> list = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY, ""),
                new TypeToken<List<String>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.remove(keyword);
        list.add(0, keyword);
        SharePreferenceUtils.put(KEY, GsonUtil.toJson(list));
    }
}
