package common.lib.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvevan.aohang193.entity.RouteHistoryBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route history: newest first, a route planned again moves to the front, remove and clear. */
@RunWith(RobolectricTestRunner.class)
public class RouteHistoryUtilsTest {
    private static RouteHistoryBean route(String from, String to, long time) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart(from);
        bean.setLatStart(39.9);
        bean.setLngStart(116.4);
        bean.setNameEnd(to);
        bean.setLatEnd(31.2);
        bean.setLngEnd(121.5);
        bean.setTime(time);
        return bean;
    }

    @Test public void savedRoutesComeBackNewestFirstAndCanBeRemovedAndCleared() throws Exception {
        assertTrue(RouteHistoryUtils.getHistory().isEmpty());
        RouteHistoryUtils.saveRouteHistory(route("A", "B", 1));
        RouteHistoryUtils.saveRouteHistory(route("C", "D", 2));
        RouteHistoryUtils.saveRouteHistory(route("A", "B", 3));

        List<RouteHistoryBean> history = RouteHistoryUtils.getHistory();
        assertEquals(2, history.size());
        assertEquals("A", history.get(0).getNameStart());
        assertEquals(3, history.get(0).getTime());
        assertEquals("D", history.get(1).getNameEnd());

        RouteHistoryUtils.removeRouteHistory(history.get(1));
        assertEquals(1, RouteHistoryUtils.getHistory().size());
        assertEquals("B", RouteHistoryUtils.getHistory().get(0).getNameEnd());

        RouteHistoryUtils.clearHistory(null);
        assertTrue(RouteHistoryUtils.getHistory().isEmpty());
    }
}
