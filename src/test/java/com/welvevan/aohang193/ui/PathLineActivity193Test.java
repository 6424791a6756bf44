/*
 * Tests route planning on PathLineActivity193 for drive, walk and bus, along with the route
 * history, bus plan details and navigation that needs a login and a payment. setUp places a GPS
 * fix at MY_LAT/MY_LNG, writes the same point into the app's shared PoiBean (which me() returns
 * and most tests use as the start) and registers the test on the default EventBus, so the three
 * @Subscribe methods catch login, order and payment result events for await. Every controller
 * built through plannerController, startNext or directly is added to opened, so tearDown can end
 * those still alive before it destroys AMapNavi.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.AppTestUtil.pressKeyboardAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityLineDetailsBinding;
import com.welvevan.aohang193.databinding.ActivityPathLineBinding;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.RouteHistoryBean;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.PayEvent;
import com.welvevan.aohang193.net.event.PayResultEvent;
import com.welvevan.aohang193.ui.adapter.BusDetailsAdapter;
import com.welvevan.aohang193.ui.adapter.RouteDetailsAdapter;
import com.welvevan.aohang193.ui.adapter.WalkDetailsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.vip.pay.VipPayDialog;
import backend.BackendServer;
import common.lib.app.util.RouteHistoryUtils;

/** Route planning (drive, walk, bus), its history, bus plan details and the gated navigation, from the planner screen. */
@RunWith(RobolectricTestRunner.class)
public class PathLineActivity193Test {
    /**
     * The device's position in every test. Route-centre checks average MY_LNG with the
     * destination's longitude.
     */
    private static final double MY_LAT = 39.9085, MY_LNG = 116.458;          // near 国贸: where the map found me
    /**
     * Controllers of the activities a test builds, kept so tearDown can end them even when an
     * assertion failed midway.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Holders that the event handlers fill. Tests pass them to await and read the event it
     * returns; each handler keeps only the latest event.
     */
    private final AtomicReference<AutoLoginEvent> loginEvent = new AtomicReference<>();
    private final AtomicReference<PayEvent> payEvent = new AtomicReference<>();
    private final AtomicReference<PayResultEvent> paid = new AtomicReference<>();
    private Application app;

    /**
     * EventBus delivers matching events to these three methods only while the test is registered,
     * from setUp until tearDown.
     */
    @Subscribe
    public void onLogin(AutoLoginEvent event) {
        loginEvent.set(event);
    }

    @Subscribe
    public void onPay(PayEvent event) {
        payEvent.set(event);
    }

    @Subscribe
    public void onPaid(PayResultEvent event) {
        paid.set(event);
    }

    @Before
    public void setUp() {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a fresh last known fix, so the location service reports the
        // same point that the PoiBean below holds.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(MY_LAT);
        here.setLongitude(MY_LNG);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The app's shared PoiBean is edited in place, so me() returns this name, city and point.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setName("我的位置");
        me.setCity("北京市");
        me.setLatitude(MY_LAT);
        me.setLongitude(MY_LNG);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering here matches the register in setUp; EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().unregister(this);
        for (ActivityController<? extends Activity> c : opened) {
            // Activities a test has already destroyed itself are skipped, so no controller is
            // destroyed twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // AMapNavi.getInstance hands out one shared engine, so it is destroyed after every test.
        AMapNavi.destroy();
    }

    @Test
    public void driveToATypedPlaceShowsTheRouteAndKeepsItInHistory() throws Exception {
        ActivityPathLineBinding b = planner(me(), null, -1).viewBinding;     // the map's "导航"
        // Index -1 with no end opens the planner on its history list.
        assertEquals(View.VISIBLE, b.layoutHistory.getVisibility());

        // Typing into the end box fills the search result list; clicking row 0 picks the first
        // result, puts its name in the box and plans a drive.
        b.etEnd.setText("西单大悦");
        idle();
        assertEquals(View.VISIBLE, b.layoutSearchResult.getVisibility());
        row(b.lvSearchResult, 0).findViewById(R.id.rootSearchHistory).performClick();
        idle();

        assertEquals("西单大悦城", b.etEnd.getText().toString());
        assertEquals(View.VISIBLE, b.layoutNavigation.getVisibility());
        assertTrue(b.includeRouteDetails.tvRouteTime1.getText().toString().endsWith("分钟"));
        assertTrue(b.includeRouteDetails.tvRouteDistance1.getText().toString().endsWith("公里"));
        assertTrue(firstStep(b).contains("向西"));
        LatLng centre = b.mapView.getMap().getCameraPosition().target;       // zoomed to the route drawn
        // Worked example: (116.458 + 116.373) / 2 = 116.4155, the midpoint of start and end,
        // checked within 0.01.
        assertEquals((MY_LNG + 116.373) / 2, centre.longitude, 0.01);
        // The plan is written to history at index 0, with the start and end names.
        RouteHistoryBean saved = RouteHistoryUtils.getHistory().get(0);
        assertEquals("我的位置", saved.getNameStart());
        assertEquals("西单大悦城", saved.getNameEnd());

        pressKeyboardAction(b.etEnd);                                         // the keyboard's key searches the box again
        assertEquals(View.VISIBLE, b.layoutSearchResult.getVisibility());
    }

    /** Walk plan, and the steps list shows the adapter of the mode on screen after drive, walk, drive, walk. */
    @Test
    public void walkPlanAndTheStepsListFollowTheModeOnScreen() throws Exception {
        // Index 0 opens the planner on drive, whose steps use RouteDetailsAdapter.
        ActivityPathLineBinding b = planner(me(), place("北京国贸大酒店", 39.9102, 116.4598), 0).viewBinding;
        RecyclerView steps = b.includeRouteDetails.rvRouteDetails;
        assertTrue(steps.getAdapter() instanceof RouteDetailsAdapter);

        // A tab switch swaps the adapter of the same RecyclerView. The short walk gives a distance
        // ending in 米.
        b.layoutTabWalk.performClick();
        idle();
        assertTrue(steps.getAdapter() instanceof WalkDetailsAdapter);
        assertTrue(b.includeRouteDetails.tvRouteDistance1.getText().toString().endsWith("米"));
        assertEquals(3, steps.getAdapter().getItemCount());                 // start, one walk step, arrival

        // Going to drive and back to walk checks that the adapter follows the tab on every switch,
        // not only the first.
        b.layoutTabDrive.performClick();
        idle();
        assertTrue(steps.getAdapter() instanceof RouteDetailsAdapter);
        b.layoutTabWalk.performClick();
        idle();
        assertTrue(steps.getAdapter() instanceof WalkDetailsAdapter);
        assertEquals("北京国贸大酒店", RouteHistoryUtils.getHistory().get(0).getNameEnd());
    }

    @Test
    public void busPlansListAndOpenTheirDetails() throws Exception {
        // Index 1 opens the planner on bus, with two plans listed.
        ActivityPathLineBinding b = planner(me(), place("西单大悦城", 39.9115, 116.373), 1).viewBinding;
        assertEquals(View.VISIBLE, b.layoutBusRoute.getVisibility());
        assertEquals(2, b.rvBusRoute.getAdapter().getCount());               // subway line 1 and bus 1路
        // Opening a plan starts PoiSearchDetailsActivity193 showing its bus layout, with no
        // navigation bar.
        row(b.rvBusRoute, 0).findViewById(R.id.relRootClick).performClick();

        PoiSearchDetailsActivity193 details = startNext(PoiSearchDetailsActivity193.class);
        idle();
        ActivityLineDetailsBinding d = details.viewBinding;
        // The expected shape is a stop count with 站, a fare with one decimal and 元, and minutes
        // with 分钟, for example 12站-3.0元-40分钟.
        assertTrue(d.busLayout.tvBusInfo.getText().toString().matches("\\d+站-\\d+\\.\\d元-\\d+分钟"));
        assertTrue(d.busLayout.tvWalkDis.getText().toString().startsWith("步行"));
        assertEquals(1, d.busLayout.llBusLine.getChildCount());               // one line chip
        assertTrue(d.busLayout.rvBusDetails.getAdapter() instanceof BusDetailsAdapter);
        assertEquals(5, d.busLayout.rvBusDetails.getAdapter().getItemCount()); // start, walk, ride, walk, arrival
        assertEquals(View.GONE, d.llNavigation.getVisibility());
        LatLng centre = d.mapView.getMap().getCameraPosition().target;       // the overlay, zoomed to
        // This check allows 0.02, twice the tolerance of the drive check.
        assertEquals((MY_LNG + 116.373) / 2, centre.longitude, 0.02);
    }

    @Test
    public void historyListsReplansDeletesOneAndClearsAllAfterAsking() throws Exception {
        // With home and company stored, the planner's entries plan directly. Planning home and
        // then company leaves two history entries, with the newest first.
        ListCacheConfig.setHomePoi(place("北京饭店", 39.9087, 116.409));
        ListCacheConfig.setCompanyPoi(place("北京apm", 39.9126, 116.4115));
        ActivityPathLineBinding first = planner(me(), null, -1).viewBinding;
        first.layoutHome.performClick();
        idle();
        first.layoutCompany.performClick();
        idle();

        PathLineActivity193 again = planner(me(), null, -1);                 // opened again: the list
        ActivityPathLineBinding b = again.viewBinding;
        assertEquals(2, b.lvHistory.getAdapter().getCount());
        assertEquals("北京apm", ((RouteHistoryBean) b.lvHistory.getAdapter().getItem(0)).getNameEnd());
        // Row 1 is the older home route; planning it again moves it to index 0.
        row(b.lvHistory, 1).findViewById(R.id.itemView).performClick();       // plans the home route again
        idle();
        assertEquals("北京饭店", b.etEnd.getText().toString());
        assertEquals(View.VISIBLE, b.layoutNavigation.getVisibility());
        assertEquals("北京饭店", RouteHistoryUtils.getHistory().get(0).getNameEnd());

        row(b.lvHistory, 0).findViewById(R.id.btn_close).performClick();     // deletes the company route
        assertEquals(1, b.lvHistory.getAdapter().getCount());
        // Deleting row 0 leaves the home route as the only entry.
        assertEquals("北京饭店", RouteHistoryUtils.getHistory().get(0).getNameEnd());

        // Clearing asks through the CollectDialog. History stays until yes is clicked, then it is
        // empty and tvHistoryEmpty shows.
        b.tvClearHistory.performClick();
        idle();
        DialogFragment ask = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("CollectDialog");
        assertEquals("是否确定删除所有搜索历史？", ((TextView) ask.requireView().findViewById(R.id.algin3)).getText().toString());
        assertEquals(1, RouteHistoryUtils.getHistory().size());              // nothing gone before the answer
        ask.requireView().findViewById(R.id.tvClickYes).performClick();
        idle();
        assertEquals(0, RouteHistoryUtils.getHistory().size());
        assertEquals(View.VISIBLE, b.tvHistoryEmpty.getVisibility());
    }

    @Test
    public void swapExchangesStartAndEndAndPlansAgain() throws Exception {
        ActivityPathLineBinding b = planner(me(), place("西单大悦城", 39.9115, 116.373), 0).viewBinding;
        // The drive from me to the destination first heads 向西; after the ends are swapped the
        // first step heads 向东.
        assertTrue(firstStep(b).contains("向西"));
        b.ivSwitch.performClick();
        idle();
        assertEquals("西单大悦城", b.etStart.getText().toString());
        assertEquals("我的位置", b.etEnd.getText().toString());
        assertTrue(firstStep(b).contains("向东"));

        pressKeyboardAction(b.etStart);                                       // the keyboard's key searches the start
        assertEquals(View.VISIBLE, b.layoutSearchResult.getVisibility());
        // Item 0 of the search results is the place that is now in the start box.
        assertEquals("西单大悦城", ((PoiBean) b.lvSearchResult.getAdapter().getItem(0)).getName());
    }

    /** The route id kept for navigation is the one of the route drawn, whatever order the SDK lists its ids in. */
    @Test
    public void keptRouteIdIsTheRouteDrawn() throws Exception {
        PathLineActivity193 a = planner(me(), place("西单大悦城", 39.9115, 116.373), 0);
        AMapNavi navi = AMapNavi.getInstance(app);
        // The test runs a drive calculation itself, so the engine holds routes, and then passes
        // the activity a success result listing ids 3, 1, 2.
        navi.calculateDriveRoute(a.sList, a.eList, a.mWayPointList, navi.strategyConvert(false, false, false, false, true));
        idle();                                                               // the engine now holds routes 1, 2 and 3
        a.onCalculateRouteSuccess(new AMapCalcRouteResult(0, "success", new int[]{3, 1, 2}));
        // The kept id is 3, the first id in the list; clicking the second route card keeps 1, the
        // list's second id.
        assertEquals(3, CacheUtils.getrouteID());
        a.viewBinding.includeRouteDetails.layoutRoute2.performClick();
        assertEquals(1, CacheUtils.getrouteID());
    }

    @Test
    public void navigationIsRefusedUnpaidAndStartsOncePaid() throws Exception {
        // LoginNet.loadConfigs leads to an AutoLoginEvent, which is awaited before the planner
        // opens.
        LoginNet.loadConfigs();
        await(loginEvent);
        ActivityController<PathLineActivity193> planner = plannerController(me(), place("西单大悦城", 39.9115, 116.373), 0);
        ActivityPathLineBinding b = planner.get().viewBinding;
        View go = b.includeRouteDetails.btnStartNavi;

        go.performClick();                                                    // not logged in
        assertEquals(LoginDH193Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A name built from nanoTime registers a fresh account on the backend for each run; the
        // callback's code is kept as the user id.
        String name = "nav" + System.nanoTime();
        AtomicReference<String> userId = new AtomicReference<>();
        HttpManager.regis(name, "pw123456", (code, msg) -> userId.set(code));
        await(userId);
        // The earlier event is cleared, so the await below returns the event from this login.
        loginEvent.set(null);
        LoginNet.login(name, "pw123456");
        assertTrue(await(loginEvent).isSuccess());
        go.performClick();                                                    // logged in, not VIP
        // The last VipPayDialog that is still showing is taken, and no activity may have been
        // started while it is up.
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof VipPayDialog && d.isShowing()).reduce((first, last) -> last).orElse(null);
        assertNotNull(pay);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the dialog holds its product list, the test sets agreed, selects pay type 2 and
        // pays.
        await("plans", () -> pay.productList != null);
        pay.agreed = true;
        pay.selectPayType(2);
        pay.pay();                                                            // the app creates the order
        BackendServer.markPaid(await(payEvent).getOrderNo());                 // paid: the test's own call
        assertTrue(await(paid).isSuccess());                                  // the app's order check took the features
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "支付成功" 确定
        idle();
        // After the success dialog is confirmed, the pay dialog is closed and BEIDOU is still
        // usable.
        assertTrue(!pay.isShowing() && CacheUtils.canUse(FeatureEnum.BEIDOU));

        go.performClick();                                                    // drive
        // The planner is paused, as it would be when the navigation screen covers it.
        planner.pause();
        GPSNaviActivity193 drive = startNext(GPSNaviActivity193.class);
        assertTrue(guides(drive.aMapNavi));
        drive.onNaviCancel();
        opened.get(opened.size() - 1).pause().stop().destroy();               // posts MapNaviDestroyEvent
        planner.resume();
        // After the navigation screen is destroyed, a swap has to plan again; a first step toward
        // 向东 shows that the new drive came through.
        b.ivSwitch.performClick();                                            // the planner has its navigation back
        idle();
        assertTrue(firstStep(b).contains("向东"));

        // On the walk tab, the start button opens WalkRouteCalculateActivity, which must also give
        // guidance.
        b.layoutTabWalk.performClick();
        idle();
        go.performClick();                                                    // walk
        planner.pause();
        WalkRouteCalculateActivity walk = startNext(WalkRouteCalculateActivity.class);
        assertTrue(guides(walk.naviManager));
    }

    /** Drive and walk guidance start on return when the engine's init and its route came during pauses. */
    @Test
    public void navigationStartsOnReturnFromAPause() throws Exception {
        // Each screen is built with create() only and then idled, so the engine's init arrives
        // before start. start, resume and an immediate pause let the route arrive while the screen
        // is paused, and the later resume must still start guidance.
        for (Class<? extends Activity> screen : List.of(GPSNaviActivity193.class, WalkRouteCalculateActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent(app, screen)
                    .putExtra("startPoi", me()).putExtra("endPoi", place("西单大悦城", 39.9115, 116.373))).create();
            opened.add(c);
            idle();                                                           // init came before the screen showed
            c.start().resume().pause();                                       // the route is asked, then the user leaves
            idle();
            c.resume();
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertTrue(screen.getSimpleName(), guides(AMapNavi.getInstance(app)));
            c.pause().stop().destroy();
        }
    }

    /** Opened on the walk tab with both points, only the walk is planned; without the location permission it asks to retry. */
    @Test
    public void walkTabOpenedWithBothPointsPlansOnlyTheWalk() throws Exception {
        // Index 2 opens the planner on walk; with both ends given only the walk is planned, so the
        // engine holds no navigation paths.
        ActivityPathLineBinding b = planner(me(), place("北京国贸大酒店", 39.9102, 116.4598), 2).viewBinding;
        assertTrue(b.includeRouteDetails.rvRouteDetails.getAdapter() instanceof WalkDetailsAdapter);
        assertTrue(AMapNavi.getInstance(app).getNaviPaths().isEmpty());       // no drive planned as well

        // With both location permissions denied, opening the planner again ends with the 请重试
        // toast.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        planner(me(), place("北京国贸大酒店", 39.9102, 116.4598), 2);
        assertEquals("请重试", ShadowToast.getTextOfLatestToast());
    }

    /** In a Taiwan city the place search goes to the backend; its results show in the list. */
    @Test
    public void aTaiwanCityShowsTheBackendsPlaces() throws Exception {
        ActivityPathLineBinding b = planner(me(), null, -1).viewBinding;
        // Only the shared PoiBean's city changes, after the planner has opened and before the text
        // is typed; the check waits until the list has a first item.
        me().setCity("台湾");                                                // where the map found me
        b.etEnd.setText("台北");
        await("the backend's answer", () -> b.lvSearchResult.getAdapter().getItem(0) != null);
        assertEquals(View.VISIBLE, b.layoutSearchResult.getVisibility());
    }

    /** A result row reused after a place where I stand (no distance) shows the next place's distance. */
    @Test
    public void aReusedResultRowShowsTheDistance() throws Exception {
        // The test searches for 西单 and then moves me onto the first result, so that result's row
        // shows no distance.
        ActivityPathLineBinding b = planner(me(), null, -1).viewBinding;
        b.etEnd.setText("西单");
        idle();
        PoiBean first = (PoiBean) b.lvSearchResult.getAdapter().getItem(0);
        me().setLatitude(first.getLatitude());
        me().setLongitude(first.getLongitude());
        View row = row(b.lvSearchResult, 0);
        assertEquals(View.GONE, row.findViewById(R.id.text_info).getVisibility());
        // Passing the old row as convertView reuses it for position 1, and the distance view must
        // be visible again there.
        row = b.lvSearchResult.getAdapter().getView(1, row, b.lvSearchResult);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_info).getVisibility());
    }

    /** True once the navigation engine speaks guidance along the calculated route. */
    private boolean guides(AMapNavi navi) throws Exception {
        // A dynamic proxy implements every AMapNaviListener method. equals and hashCode answer by
        // identity; every other call is recorded by name and returns null.
        List<String> calls = new ArrayList<>();
        navi.addAMapNaviListener((AMapNaviListener) Proxy.newProxyInstance(AMapNaviListener.class.getClassLoader(),
                new Class<?>[]{AMapNaviListener.class}, (p, m, args) -> {
                    if (m.getName().equals("equals")) return p == args[0];
                    if (m.getName().equals("hashCode")) return System.identityHashCode(p);
                    calls.add(m.getName());
                    return null;
                }));
        // Waits until onGetNavigationText has been called at least once; the result is whether the
        // engine has a navigation path.
        await("guidance spoken", () -> calls.contains("onGetNavigationText"));
        return navi.getNaviPath() != null;
    }

    private PathLineActivity193 planner(PoiBean start, PoiBean end, int index) throws Exception {
        return plannerController(start, end, index).get();
    }

    /**
     * Puts startPoi, endPoi (which may be null) and index on the intent, runs setup(), records the
     * controller for tearDown and calls idle() before returning.
     */
    private ActivityController<PathLineActivity193> plannerController(PoiBean start, PoiBean end, int index) throws Exception {
        Intent intent = new Intent(app, PathLineActivity193.class)
                .putExtra("startPoi", start).putExtra("endPoi", end).putExtra("index", index);
        ActivityController<PathLineActivity193> c = Robolectric.buildActivity(PathLineActivity193.class, intent).setup();
        opened.add(c);
        idle();
        return c;
    }

    /** Starts the activity the app asked for last, as the system would. */
    private <T extends Activity> T startNext(Class<T> cls) throws Exception {
        // Takes the next intent the app started, which also removes it from Robolectric's queue,
        // checks its target class and builds that activity from the intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        opened.add(c);
        return c.get();
    }

    private PoiBean me() {
        return MyApplication.getInstance().getPoiBean();
    }

    private static PoiBean place(String name, double lat, double lng) {
        PoiBean p = new PoiBean();
        p.setName(name);
        p.setCity("北京市");
        p.setLatitude(lat);
        p.setLongitude(lng);
        return p;
    }

    /**
     * With a null convertView the adapter has to build a new row for the position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads item 0 of the step list by casting to RouteDetailsAdapter, so it only works while the
     * drive tab's adapter is set.
     */
    private static String firstStep(ActivityPathLineBinding b) {
        return ((RouteDetailsAdapter) b.includeRouteDetails.rvRouteDetails.getAdapter()).getDataList().get(0);
    }
}
