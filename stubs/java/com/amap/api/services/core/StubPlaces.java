// Stand-in helper for the AMap/Baidu stand-ins (no AMap class): reads the table of places
// stubs/res/raw/stub_places.json once, finds entries near a point, measures distances and
// delivers results on the main thread.
package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubPlaces {

    /** One row of the table. */
    public static final class Place {
        public String id, name, type, typeCode, address, street, province, city, district, adcode, citycode, tel, panoId, lines;
        public double lat, lng;

        public String fullAddress() {
            return province + (province.equals(city) ? "" : city) + district + address;
        }
    }

    /**
     * Parcelable as its class name and JSON (Gson), for the route results the screens pass in
     * intents (the CREATOR is found on this superclass and rebuilds the concrete class).
     */
    public abstract static class JsonParcelable implements android.os.Parcelable {
        public static final Creator<JsonParcelable> CREATOR = new Creator<JsonParcelable>() {
            @Override
            public JsonParcelable createFromParcel(android.os.Parcel in) {
                try {
                    Class<?> type = Class.forName(in.readString());
                    return (JsonParcelable) new com.google.gson.Gson().fromJson(in.readString(), type);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public JsonParcelable[] newArray(int size) {
                return new JsonParcelable[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(getClass().getName());
            dest.writeString(new com.google.gson.Gson().toJson(this));
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static List<Place> places;

    private StubPlaces() {
    }

    /** Keeps the application context the table is read through. */
    public static void init(Context c) {
        if (c != null && context == null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    /** The application context kept by init, or null before any stand-in got one. */
    public static Context context() {
        return context;
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            if (context == null) {
                return Collections.emptyList();
            }
            List<Place> list = new ArrayList<>();
            try (InputStream in = context.getResources().openRawResource(com.vaijf.ditu.daohang.R.raw.stub_places)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Place p = new Place();
                    p.id = o.getString("id");
                    p.name = o.getString("name");
                    p.type = o.optString("type");
                    p.typeCode = o.optString("typecode");
                    p.address = o.optString("address");
                    p.street = o.optString("street");
                    p.province = o.optString("province");
                    p.city = o.optString("city");
                    p.district = o.optString("district");
                    p.adcode = o.optString("adcode");
                    p.citycode = o.optString("citycode");
                    p.tel = o.optString("tel");
                    p.panoId = o.optString("panoId");
                    p.lines = o.optString("lines");
                    p.lat = o.getDouble("lat");
                    p.lng = o.getDouble("lng");
                    list.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("stub_places.json unreadable", e);
            }
            places = list;
        }
        return places;
    }

    /** The nearest entry whose type code starts with typePrefix ("" = any), or null. */
    public static Place nearest(double lat, double lng, String typePrefix) {
        Place best = null;
        double bestDist = Double.MAX_VALUE;
        for (Place p : all()) {
            if (!p.typeCode.startsWith(typePrefix)) {
                continue;
            }
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDist) {
                bestDist = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Compass word (北, 东北, ...) for the heading from the first point to the second. */
    public static String direction(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(bearing / 45) % 8];
    }

    /** "850米" or "2.3公里". */
    public static String formatDistance(double metres) {
        return metres < 1000 ? Math.round(metres) + "米" : String.format(java.util.Locale.US, "%.1f公里", metres / 1000);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }
}
