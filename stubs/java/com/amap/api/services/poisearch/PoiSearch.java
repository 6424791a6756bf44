// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch): filters the table
// of places by keyword (name or type text), city and circular bound, sorted by distance when bounded,
// one page of Query.pageSize (first page 1) delivered on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubPlaces;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        StubPlaces.init(context);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The filtering runs on the calling thread, and the first call also reads the table of places
     * there; only the callback is posted, always with code 1000. AMap's call runs off the calling
     * thread and reports failures with other codes.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        List<StubPlaces.Place> matches = new ArrayList<>();
        List<Integer> distances = new ArrayList<>();
        Map<String, Integer> otherCities = new LinkedHashMap<>();
        String kw = q.keyword.trim();
        for (StubPlaces.Place p : StubPlaces.all()) {
            // An empty keyword gives no results here, even with a category set, whereas AMap
            // searches by type when only the type is given.
            if (kw.isEmpty() || !(p.name.contains(kw) || p.type.contains(kw))) {
                continue;
            }
            if (!q.category.isEmpty() && !p.type.contains(q.category)) {
                continue;
            }
            int d = -1;
            if (b != null) {
                d = (int) Math.round(StubPlaces.distance(b.center.getLatitude(), b.center.getLongitude(), p.lat, p.lng));
                if (d > b.radius) {
                    continue;
                }
            }
            if (!q.city.isEmpty() && !(p.city.contains(q.city) || q.city.contains(p.city)
                    || q.city.equals(p.adcode) || q.city.equals(p.citycode))) {
                Integer n = otherCities.get(p.city);
                otherCities.put(p.city, n == null ? 1 : n + 1);
                continue;
            }
            int at = matches.size();
            if (b != null && b.distanceSort) {
                while (at > 0 && distances.get(at - 1) > d) {
                    at--;
                }
            }
            matches.add(at, p);
            distances.add(at, d);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, q.pageNum) - 1) * q.pageSize;
        for (int i = from; i < matches.size() && i < from + q.pageSize; i++) {
            page.add(new PoiItem(matches.get(i)));
        }
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (matches.isEmpty()) {
            for (String city : otherCities.keySet()) {
                suggestions.add(new SuggestionCity(city));
            }
        }
        final PoiResult result = new PoiResult(q, page, suggestions);
        StubPlaces.post(() -> {
            if (l != null) {
                l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
