// Stand-in for AMap's route search (com.amap.api.services.route.RouteSearch): walking routes join
// the two points (great-circle distance, 1.2 m/s); bus/subway plans walk to the nearest station of
// the table of places, ride a line both stations share and walk on; results on the main thread, 1000.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    static final double WALK_SPEED = 1.2, BUS_SPEED = 6, SUBWAY_SPEED = 10;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        StubPlaces.init(context);
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Works out the route on the calling thread and posts only the callback, always with code
     * 1000; AMap plans off the calling thread and reports failures with other codes.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query.fromAndTo;
        List<WalkPath> paths = new ArrayList<>();
        paths.add(walk(ft.from, ft.to));
        final WalkRouteResult result = new WalkRouteResult(paths, ft.from, ft.to);
        StubPlaces.post(() -> {
            if (l != null) {
                l.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * Gives at most two plans, one per station kind, each a single ride with no transfer, ordered
     * by duration; an empty list still comes with code 1000. AMap's transit plans can include
     * transfers.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query.fromAndTo;
        List<BusPath> paths = new ArrayList<>();
        for (String kind : new String[]{"150500", "150700"}) {
            BusPath path = transit(ft.from, ft.to, kind, query.city);
            if (path != null) {
                int at = 0;
                while (at < paths.size() && paths.get(at).getDuration() <= path.getDuration()) {
                    at++;
                }
                paths.add(at, path);
            }
        }
        final BusRouteResult result = new BusRouteResult(paths, ft.from, ft.to);
        StubPlaces.post(() -> {
            if (l != null) {
                l.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** A walk along the straight line between the points, named after the nearest street. */
    static WalkPath walk(LatLonPoint a, LatLonPoint b) {
        double d = StubPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        List<WalkStep> steps = new ArrayList<>();
        if (d >= 1) {
            StubPlaces.Place near = StubPlaces.nearest((a.getLatitude() + b.getLatitude()) / 2, (a.getLongitude() + b.getLongitude()) / 2, "");
            String road = near != null && StubPlaces.distance(a.getLatitude(), a.getLongitude(), near.lat, near.lng) < 500 ? near.street : "";
            String text = (road.isEmpty() ? "" : "沿" + road) + "向" + StubPlaces.direction(a.getLatitude(), a.getLongitude(),
                    b.getLatitude(), b.getLongitude()) + "步行" + StubPlaces.formatDistance(d);
            steps.add(new WalkStep(text, "直行", (float) d, (float) (d / WALK_SPEED), Arrays.asList(a, b)));
        }
        return new WalkPath((float) d, Math.round(d / WALK_SPEED), steps);
    }

    /** One plan over stations of one kind (150500 subway, 150700 bus), or null when none helps. */
    private static BusPath transit(LatLonPoint from, LatLonPoint to, String kind, String city) {
        StubPlaces.Place dep = nearestStation(from, kind, city), arr = nearestStation(to, kind, city);
        if (dep == null || arr == null || dep == arr) {
            return null;
        }
        String line = null;
        for (String l : dep.lines.split(";")) {
            if (!l.isEmpty() && Arrays.asList(arr.lines.split(";")).contains(l)) {
                line = l;
                break;
            }
        }
        LatLonPoint depPoint = new LatLonPoint(dep.lat, dep.lng), arrPoint = new LatLonPoint(arr.lat, arr.lng);
        WalkPath walk1 = walk(from, depPoint), walk2 = walk(arrPoint, to);
        double direct = StubPlaces.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        if (line == null || walk1.getDistance() + walk2.getDistance() >= direct) {
            return null;
        }
        double ride = StubPlaces.distance(dep.lat, dep.lng, arr.lat, arr.lng);
        List<BusStationItem> pass = new ArrayList<>();
        for (StubPlaces.Place s : StubPlaces.all()) {
            double toDep = StubPlaces.distance(dep.lat, dep.lng, s.lat, s.lng);
            if (s != dep && s != arr && s.typeCode.equals(kind) && Arrays.asList(s.lines.split(";")).contains(line)
                    && toDep + StubPlaces.distance(s.lat, s.lng, arr.lat, arr.lng) <= ride * 1.15) {
                int at = 0;
                while (at < pass.size() && StubPlaces.distance(dep.lat, dep.lng, pass.get(at).getLatLonPoint().getLatitude(),
                        pass.get(at).getLatLonPoint().getLongitude()) < toDep) {
                    at++;
                }
                pass.add(at, new BusStationItem(s));
            }
        }
        boolean subway = kind.equals("150500");
        List<LatLonPoint> polyline = new ArrayList<>();
        polyline.add(depPoint);
        for (BusStationItem s : pass) {
            polyline.add(s.getLatLonPoint());
        }
        polyline.add(arrPoint);
        RouteBusLineItem busLine = new RouteBusLineItem(line, subway ? "地铁线路" : "普通公交线路", new BusStationItem(dep),
                new BusStationItem(arr), pass, (float) (ride / (subway ? SUBWAY_SPEED : BUS_SPEED)), polyline);
        List<BusStep> steps = new ArrayList<>();
        steps.add(new BusStep(new RouteBusWalkItem(walk1), busLine));
        steps.add(new BusStep(new RouteBusWalkItem(walk2), null));
        // A flat 2 yuan for buses, and for the subway a fare tiered on the straight-line ride,
        // unlike AMap, which gives the plan's fare from its own data. For example, a 40000 m
        // subway ride costs 6 + ceil(8000 / 20000) = 7.
        float cost = !subway ? 2 : ride <= 6000 ? 3 : ride <= 12000 ? 4 : ride <= 22000 ? 5 : 6 + (int) Math.ceil(Math.max(0, ride - 32000) / 20000);
        float walking = walk1.getDistance() + walk2.getDistance();
        BusPath path = new BusPath();
        path.setCost(cost);
        path.setWalkDistance(walking);
        path.setBusDistance((float) ride);
        path.setDuration(walk1.getDuration() + walk2.getDuration() + Math.round(busLine.getDuration()));
        path.setSteps(steps);
        return path;
    }

    private static StubPlaces.Place nearestStation(LatLonPoint p, String kind, String city) {
        StubPlaces.Place best = null;
        double bestDist = Double.MAX_VALUE;
        for (StubPlaces.Place s : StubPlaces.all()) {
            if (!s.typeCode.equals(kind) || s.lines.isEmpty() || (city != null && !city.isEmpty() && !s.city.contains(city) && !city.contains(s.city))) {
                continue;
            }
            double d = StubPlaces.distance(p.getLatitude(), p.getLongitude(), s.lat, s.lng);
            if (d < bestDist) {
                bestDist = d;
                best = s;
            }
        }
        return best;
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final String city;

        /** mode (AMap's transfer preference) and nightFlag are accepted; every plan found is given. */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }
}
