package common.lib.app.util.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.BusRouteModel;
import com.welvevan.aohang193.entity.BusStepModel;
import com.welvevan.aohang193.entity.BusType;

import java.util.ArrayList;
import java.util.List;

/** Texts, icons and map points of the AMap route results. */
public final class BusPathUtils {
    private BusPathUtils() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** "850米" below one kilometre, otherwise "1.2公里". */
    public static String formatDistance(int meters) {
        // Worked numbers: 999 gives "999米" and 1234 gives "1.2公里". Locale.US keeps the decimal
        // point a dot on every device.
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format(java.util.Locale.US, "%.1f公里", meters / 1000f);
    }

    /** "25分钟" below one hour, otherwise "1小时5分钟". */
    public static String formatTime(int seconds) {
        // Rounds up to whole minutes: 61 s gives 2 minutes, and 3900 s gives 65 minutes, "1小时5分钟".
        // A full hour shows as "1小时0分钟".
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** The bus and subway lines a transit plan rides, in order: "地铁1号线", "52路". */
    public static List<BusRouteModel> getBusRouteList(BusPath path) {
        List<BusRouteModel> list = new ArrayList<>();
        for (BusStep step : path.getSteps()) {
            RouteBusLineItem line = step.getBusLine();
            if (line != null) {
                String name = line.getBusLineName();
                // The name is cut at the first '(', e.g. "52路(A--B)" becomes "52路". A name
                // starting with '(' is kept whole, and a null name stays null.
                int bracket = name == null ? -1 : name.indexOf('(');
                // Only a line type containing "地铁" counts as subway. Any other type, null
                // included, is a bus.
                BusType type = line.getBusLineType() != null && line.getBusLineType().contains("地铁") ? BusType.subway : BusType.busway;
                list.add(new BusRouteModel().setRouteName(bracket > 0 ? name.substring(0, bracket) : name).setBusType(type));
            }
        }
        return list;
    }

    /** Summary of a transit plan: stations passed, total time and walking distance. */
    public static BusStepModel getBusStepModel(BusPath path) {
        int stations = 0;
        // Walking steps have no bus line and add no stations. Duration (seconds) and walk distance
        // (metres) are cut to int.
        for (BusStep step : path.getSteps()) {
            if (step.getBusLine() != null) {
                stations += step.getBusLine().getPassStationNum();
            }
        }
        return new BusStepModel()
                .setStationNum(stations + "站")
                .setTime(formatTime((int) path.getDuration()))
                .setWalkDis("步行" + formatDistance((int) path.getWalkDistance()));
    }

    /** Arrow of a walking step's action, e.g. "左转", "向右前方行走", "直行". */
    public static int getActionIconId(String action) {
        // Left is checked before right, so an action naming both gets the left arrow. A null
        // action, or one with neither, gets the straight arrow.
        if (action != null && action.contains("左")) {
            return R.drawable.dir_left;
        }
        if (action != null && action.contains("右")) {
            return R.drawable.dir_right;
        }
        return R.drawable.dir_straight;
    }
}
