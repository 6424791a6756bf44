/*
 * Holds a serializable record of a scenic spot: title, links, a VIP flag, an open type,
 * coordinates and a pano id. fromJSON copies the fields out of an org.json object, and toJSON
 * writes each one back under the same key.
 */
package com.welvevan.aohang193.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseScenicSpotVOEntity implements Serializable {

    public String title;
    public String url;
    public String poster;
    public boolean vip;
    public int openType;
    public double longitude;
    public double latitude;
    public String panoId;

    public void fromJSON(JSONObject jsonObject) {
        // For a missing key, optString gives "" and optBoolean gives false, so these four fields
        // are always overwritten.
        title = jsonObject.optString("title");
        url = jsonObject.optString("url");
        poster = jsonObject.optString("poster");
        vip = jsonObject.optBoolean("vip");

        // Each field is read on its own; a missing one keeps its previous value.
        openType = jsonObject.optInt("openType", openType);
        longitude = jsonObject.optDouble("longitude", longitude);
        latitude = jsonObject.optDouble("latitude", latitude);
        panoId = jsonObject.optString("panoId", panoId);
    }

    /**
     * With org.json, put with a null String drops the key. put with a NaN or infinite double
     * throws JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("title", title);
        jsonObject.put("url", url);
        jsonObject.put("poster", poster);
        jsonObject.put("vip", vip);
        jsonObject.put("openType", openType);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("panoId", panoId);

        return jsonObject;

    }

}
