// Stand-in for AMap's navigation engine (com.amap.api.navi.AMapNavi). Routes join the points in
// straight legs (great-circle lengths; drive 11 m/s, 16 m/s preferring highways; walk 1.2 m/s);
// alternatives detour sideways. Callbacks, all posted on the main thread:
//   addAMapNaviListener -> onInitNaviSuccess (to that listener);
//   calculate...Route   -> onCalculateRouteSuccess(AMapCalcRouteResult) or onCalculateRouteFailure(...);
//   startNavi(type)     -> onStartNavi(type), then one onGetNavigationText(String) per second for each
//                          guide segment, then onArriveDestination (+ onEndEmulatorNavi for EMULATOR).
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static final int MULTIPLE_ROUTES = 16, PREFER_HIGHWAY = 8, AVOID_HIGHWAY = 2;
    static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int selectedId = -1;
    private boolean innerVoice;
    private Runnable driving;
    /** Guide segments passed so far in the running navigation, read by AMapNaviView. */
    int progress = -1;
    String naviText = "";
    static Runnable viewRefresh;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            StubPlaces.init(context);
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance.parallelRoadListeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            StubPlaces.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            });
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.add(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callBackText) {
        // Both arguments have no effect here. No voice is played and onGetNavigationText is always
        // called, whereas AMap speaks with its built-in voice when useInnerVoice is true.
        innerVoice = useInnerVoice;
    }

    /** -1 when asked both to avoid and to prefer highways; the last flag asks for alternatives. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            return -1;
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? AVOID_HIGHWAY : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? PREFER_HIGHWAY : 0) | (multipleRoute ? MULTIPLE_ROUTES : 0);
    }

    /** Starts at from[0], passes the way points, ends at the last of to. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            fail(from == null || from.isEmpty() ? 3 : 6, from == null || from.isEmpty() ? "起点错误" : "终点错误");
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        calculate(points, (strategy & PREFER_HIGHWAY) != 0 ? 16 : 11, "行驶", (strategy & MULTIPLE_ROUTES) != 0 ? 3 : 1);
        return true;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        List<NaviLatLng> points = new ArrayList<>();
        Collections.addAll(points, from, to);
        calculate(points, 1.2, "步行", 1);
        return true;
    }

    private void calculate(List<NaviLatLng> points, double speed, String verb, int count) {
        paths.clear();
        int[] ids = new int[count];
        for (int k = 0; k < count; k++) {
            List<NaviLatLng> coords = new ArrayList<>(points);
            if (k > 0) {
                // an alternative: a detour sideways from the middle of the first leg
                NaviLatLng a = coords.get(0), b = coords.get(1);
                double side = (k % 2 == 1 ? 1 : -1) * 0.15 * ((k + 1) / 2);
                coords.add(1, new NaviLatLng((a.getLatitude() + b.getLatitude()) / 2 - side * (b.getLongitude() - a.getLongitude()),
                        (a.getLongitude() + b.getLongitude()) / 2 + side * (b.getLatitude() - a.getLatitude())));
            }
            double length = 0;
            double lastHeading = Double.NaN;
            List<AMapNaviRouteGuideGroup> guide = new ArrayList<>();
            for (int i = 0; i + 1 < coords.size(); i++) {
                NaviLatLng a = coords.get(i), b = coords.get(i + 1);
                double d = StubPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
                double heading = Math.toDegrees(Math.atan2(b.getLongitude() - a.getLongitude(), b.getLatitude() - a.getLatitude()));
                String turn = "从起点出发";
                if (!Double.isNaN(lastHeading)) {
                    double change = ((heading - lastHeading) % 360 + 540) % 360 - 180;
                    turn = Math.abs(change) < 20 ? "直行" : change > 0 ? "右转" : "左转";
                }
                lastHeading = heading;
                length += d;
                guide.add(group(turn + "，向" + StubPlaces.direction(a.getLatitude(), a.getLongitude(), b.getLatitude(),
                        b.getLongitude()) + verb + StubPlaces.formatDistance(d)));
            }
            guide.add(group("到达终点"));
            ids[k] = k + 1;
            paths.put(ids[k], new AMapNaviPath(coords, (int) Math.round(length), (int) Math.round(length / speed), guide));
        }
        selectedId = ids[0];
        AMapCalcRouteResult result = new AMapCalcRouteResult(0, "success", ids);
        StubPlaces.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(result);
            }
        });
    }

    private static AMapNaviRouteGuideGroup group(String text) {
        List<AMapNaviRouteGuideSegment> segments = new ArrayList<>();
        segments.add(new AMapNaviRouteGuideSegment(text));
        return new AMapNaviRouteGuideGroup(segments);
    }

    private void fail(int code, String description) {
        AMapCalcRouteResult result = new AMapCalcRouteResult(code, description, null);
        StubPlaces.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteFailure(result);
            }
        });
    }

    /** The calculated routes by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(selectedId);
    }

    public boolean selectRouteId(int id) {
        if (!paths.containsKey(id)) {
            return false;
        }
        selectedId = id;
        return true;
    }

    /** Emulated guidance along the selected route: one guide segment per second. */
    public boolean startNavi(int type) {
        // Even NaviType.GPS runs this timer here, whereas AMap's GPS navigation follows the
        // device's own location fixes.
        AMapNaviPath path = getNaviPath();
        if (path == null) {
            return false;
        }
        stopNavi();
        List<String> texts = new ArrayList<>();
        for (AMapNaviRouteGuideGroup g : path.getNaviGuideList()) {
            for (AMapNaviRouteGuideSegment s : g.getSegments()) {
                texts.add(s.getDescription());
            }
        }
        StubPlaces.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onStartNavi(type);
            }
        });
        progress = 0;
        driving = new Runnable() {
            @Override
            public void run() {
                List<AMapNaviListener> now = new ArrayList<>(listeners);
                if (progress < texts.size()) {
                    naviText = texts.get(progress++);
                    for (AMapNaviListener l : now) {
                        l.onGetNavigationText(naviText);
                    }
                    StubPlaces.postDelayed(this, 1000);
                } else {
                    driving = null;
                    for (AMapNaviListener l : now) {
                        l.onArriveDestination();
                        if (type == NaviType.EMULATOR) {
                            l.onEndEmulatorNavi();
                        }
                    }
                }
                if (viewRefresh != null) {
                    viewRefresh.run();
                }
            }
        };
        StubPlaces.postDelayed(driving, 1000);
        return true;
    }

    public void stopNavi() {
        if (driving != null) {
            StubPlaces.cancel(driving);
            driving = null;
        }
        progress = -1;
        naviText = "";
    }
}
