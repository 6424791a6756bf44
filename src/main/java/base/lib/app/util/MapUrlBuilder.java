/*
 * Builds two URL strings with Uri.Builder, which encodes each query value: a Google Maps
 * street-view link and the backend place-search address.
 */
package base.lib.app.util;

import android.net.Uri;

import com.welvevan.aohang193.net.HttpUtils;

import java.util.Locale;

public final class MapUrlBuilder {
    private MapUrlBuilder() {
    }

    /** Google Maps street view of a panorama, looking from the given point. */
    public static String buildPanoUrl(double latitude, double longitude, String panoId) {
        Uri.Builder builder = Uri.parse("https://www.google.com/maps/@").buildUpon()
                .appendQueryParameter("api", "1")
                .appendQueryParameter("map_action", "pano")
                .appendQueryParameter("viewpoint", String.format(Locale.US, "%f,%f", latitude, longitude));
        // The pano parameter is left out when panoId is null or empty, so only the viewpoint is
        // sent.
        if (panoId != null && !panoId.isEmpty()) {
            builder.appendQueryParameter("pano", panoId);
        }
        return builder.build().toString();
    }

    /** The backend's place search; it answers {status, result:[{name, address, city, location}]}. */
    public static String buildSearchUrl(String keyword, String city) {
        // The base URL comes from HttpUtils at each call. The path is appended without encoding;
        // keyword and city are encoded as query values.
        return Uri.parse(HttpUtils.getInstance().getBaseUrl()).buildUpon()
                .appendEncodedPath("api/place/search")
                .appendQueryParameter("keyword", keyword)
                .appendQueryParameter("city", city)
                .build().toString();
    }
}
