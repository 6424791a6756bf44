/*
 * Searches places by keyword and city at the backend address MapUrlBuilder builds, on a new thread
 * per call. The JSON answer is parsed into SearchBaiduPoiModel. Each hit's coordinates are
 * converted and copied into a PoiBean. The finished list is handed to the callback on the
 * activity's UI thread.
 */
package app.route.util;

import android.app.Activity;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.SearchBaiduPoiModel;
import com.welvevan.aohang193.net.util.GsonUtil;
import com.welvevan.aohang193.net.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import base.lib.app.util.MapUrlBuilder;

/**
 * Place search through the backend for the cities the map search does not cover. The request
 * runs on a worker thread; the places, in map coordinates, come back on the main thread.
 */
public final class TaiwanPoiSearch {
    private TaiwanPoiSearch() {
    }

    public interface Callback {
        void onResult(List<PoiBean> list);
    }

    /**
     * The callback gets a list that may be empty but is never null. It is empty when the request
     * fails, the status is not 0, or the answer has no results.
     */
    public static void search(Activity activity, String keyword, String city, Callback callback) {
        final String url = MapUrlBuilder.buildSearchUrl(keyword, city);
        new Thread(() -> {
            String json = null;
            try {
                // A failed request is only logged; json stays null and the method goes on to build
                // a list.
                json = HttpUtil.getJson(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            SearchBaiduPoiModel model = GsonUtil.fromJson(json, SearchBaiduPoiModel.class);
            List<PoiBean> list = new ArrayList<>();
            // Only status 0 is taken as an answer with places; any other status leaves the list
            // empty.
            if (model != null && model.getStatus() == 0 && model.getResult() != null) {
                // One converter serves every hit. The source type is set again before each
                // coord/convert pair.
                CoordinateConverter converter = new CoordinateConverter(activity);
                for (SearchBaiduPoiModel.ResultBean result : model.getResult()) {
                    // Entries without a location are skipped, so the list can be shorter than the
                    // answer.
                    if (result == null || result.getLocation() == null) {
                        continue;
                    }
                    // The answer is in Baidu coordinates, the map uses AMap's.
                    converter.from(CoordinateConverter.CoordType.BAIDU);
                    converter.coord(new LatLng(result.getLocation().getLat(), result.getLocation().getLng()));
                    LatLng latLng = converter.convert();
                    PoiBean bean = new PoiBean();
                    bean.setName(result.getName());
                    bean.setAddress(result.getAddress());
                    bean.setCity(result.getCity());
                    bean.setLatitude(latLng.latitude);
                    bean.setLongitude(latLng.longitude);
                    list.add(bean);
                }
            }
            // A destroyed activity gets no callback at all. The thread still holds the activity
            // until the request ends.
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(() -> callback.onResult(list));
            }
        }).start();
    }
}
