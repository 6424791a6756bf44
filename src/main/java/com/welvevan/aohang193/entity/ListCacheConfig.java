/*
 * Stores a home place, a company place and favorite lists in preferences through
 * SharePreferenceUtils. Each tag picks a key: 0 gives config_collect, 1 gives config_home, and any
 * other value gives config_company. A list is saved as the JSON of each PoiBean joined by "<#>",
 * and getFavorite splits and parses it back. Home and company are also saved singly under home_poi
 * and company_poi, and setting one adds it to the front of its list. The constructor keeps a
 * Context, but every storage method is static.
 */
package com.welvevan.aohang193.entity;

import android.content.Context;
import android.text.TextUtils;


import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户配置类, 包含家&公司设置, 收藏夹列表等
 */

public class ListCacheConfig {

    private Context mContext;

    /**
     * The switches send any value other than these three to the company key as well.
     */
    public static final int TAG_COLLECT = 0;
    public static final int TAG_HOME = 1;
    public static final int TAG_COMPANY = 2;

    public ListCacheConfig(Context context) {
        mContext = context;
    }

    public static void destroy() {
    }

    public void flsjl() {
    }

    public void fs() {
    }

    public void slfslls() {
    }

    public void sss() {
    }

    /**
     * A null argument clears only home_poi and leaves the home list as it is. toJSON runs before
     * put, so a JSONException stores nothing. The list add does no duplicate check, so setting the
     * same place twice lists it twice.
     */
    public static void setHomePoi(PoiBean poiBean) {

        if (poiBean == null) {
            SharePreferenceUtils.put("home_poi", "");
        } else {
            try {
                SharePreferenceUtils.put("home_poi", poiBean.toJSON().toString());

                addFavorite(poiBean, TAG_HOME);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setCompanyPoi(PoiBean poiBean) {

        if (poiBean == null) {
            SharePreferenceUtils.put("company_poi", "");
        } else {
            try {
                SharePreferenceUtils.put("company_poi", poiBean.toJSON().toString());

                addFavorite(poiBean, TAG_COMPANY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when nothing is stored or the stored JSON does not parse.
     */
    public static PoiBean getHomePoi() {

        try {
            String homePoiJson = (String) SharePreferenceUtils.get("home_poi", "");

            if (!TextUtils.isEmpty(homePoiJson)) {
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(new JSONObject(homePoiJson));

                return poiBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    public static PoiBean getCompanyPoi() {

        try {
            String companyPoiJson = (String) SharePreferenceUtils.get("company_poi", "");

            if (!TextUtils.isEmpty(companyPoiJson)) {
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(new JSONObject(companyPoiJson));

                return poiBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * contains goes through PoiBean.equals, which matches on latitude and longitude only. A parse
     * error returns false.
     */
    public static boolean isContainerFavorite(PoiBean poiBean, int tag) {

        try {
            List<PoiBean> favoriteList = getFavorite(tag);

            if (favoriteList == null) {
                return false;
            }

            if (favoriteList.contains(poiBean)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean clearFavorite(int tag) {

        try {
            // An empty list writes "" to the list key. Tag 1 also clears home_poi and any tag
            // except 0 and 1 clears company_poi; the collect list (tag 0) has no saved place.
            addFavorite(new ArrayList(), tag);

            if (tag == TAG_HOME) {
                SharePreferenceUtils.put("home_poi", "");
            } else if (tag != TAG_COLLECT) {
                SharePreferenceUtils.put("company_poi", "");
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * remove drops only the first entry with the same coordinates. The list is written back even
     * when nothing matched, and removing the last entry stores "".
     */
    public static boolean deleteFavorite(PoiBean poiBean, int tag) {

        try {
            List<PoiBean> favoriteList = getFavorite(tag);
            boolean ret = favoriteList.remove(poiBean);

            addFavorite(favoriteList, tag);

            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Puts the new place at index 0, so lists read newest first. Example: [A, B] plus C gives [C,
     * A, B]. Returns 1 on success and 0 on a JSON error.
     */
    public static int addFavorite(PoiBean poiBean, int tag) {

        try {
            List<PoiBean> favoriteList = getFavorite(tag);
            favoriteList.add(0, poiBean);

            addFavorite(favoriteList, tag);

            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void addFavorite(List<PoiBean> poiBeanList, int tag) throws JSONException {

        // A null or empty list stores "" rather than an empty joined string, and getFavorite reads
        // "" back as an empty list.
        if (poiBeanList == null || poiBeanList.isEmpty()) {
            String key = "";
            switch (tag) {
                case TAG_COLLECT:
                    key = "config_collect";
                    break;
                case TAG_HOME:
                    key = "config_home";
                    break;
                default:
                    key = "config_company";
                    break;
            }

            SharePreferenceUtils.put(key, "");
            return;
        }

        List<String> jsonList = new ArrayList<>();

        for (int i = 0; i < poiBeanList.size(); i++) {
            jsonList.add(poiBeanList.get(i).toJSON().toString());
        }

        // Two beans give "{...}<#>{...}"; reading assumes no bean's JSON text contains "<#>".
        String gsonString = TextUtils.join("<#>", jsonList);

        String key = "";
        switch (tag) {
            case TAG_COLLECT:
                key = "config_collect";
                break;
            case TAG_HOME:
                key = "config_home";
                break;
            default:
                key = "config_company";
                break;
        }

        SharePreferenceUtils.put(key, gsonString);
    }

    /**
     * On a JSON error the assignment never happens, so the initial empty list is returned instead
     * of an exception.
     */
    public static List<PoiBean> getFavoriteList(int tag) {

        List<PoiBean> poiBeans = new ArrayList<>();

        try {
            poiBeans = getFavorite(tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return poiBeans;
    }

    /**
     * Never returns null. A single unparsable piece throws for the whole list.
     */
    public static List<PoiBean> getFavorite(int tag) throws JSONException {

        List<PoiBean> favoriteList = new ArrayList<>();

        String key = "";
        switch (tag) {
            case TAG_COLLECT:
                key = "config_collect";
                break;
            case TAG_HOME:
                key = "config_home";
                break;
            default:
                key = "config_company";
                break;
        }

        String gsonString = (String) SharePreferenceUtils.get(key, "");

        if (!TextUtils.isEmpty(gsonString)) {

            // TextUtils.split takes a regular expression; "<#>" has no special characters in it,
            // so it matches literally.
            String[] arr = TextUtils.split(gsonString, "<#>");

            if (arr.length > 0) {
                favoriteList = new ArrayList<>();

                for (String json : arr) {
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(new JSONObject(json));
                    favoriteList.add(poiBean);
                }
            }
        }

        return favoriteList;
    }
}
