/*
 * Exercises the map tab inside MainActivity193: centring on the device's last known location, the
 * zoom and position cards, the layer dialog, the traffic toggle, the more menu and recreation.
 * setUp starts the backend and grants location permissions before each test. Each test builds the
 * main screen with startMain and reads the results through the fragment's viewBinding, its aMap,
 * SettingConfig and ListCacheConfig. ReflectionHelpers reads the aMap's private overlays and
 * mapType fields. openMore and menuLabels find the popup Robolectric recorded last and read the
 * label of each row.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.AppTestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.SettingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The map tab as the main screen hosts it, through the AMap stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MapFragment193Test {
    /**
     * Robolectric's application for the test, used for system services, permission grants,
     * SharedPreferences and the latest popup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BackendServer.start();
        // Both location permissions are granted, yet noPositionShowsTheLocationErrorToast still
        // ends in an error because it sets no last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void myPositionCentresMarksAndIsShared_recentreAndZoom() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.24);
        fix.setLongitude(121.4903);
        fix.setTime(System.currentTimeMillis());
        // The fix is set as the GPS provider's last known location before the main screen is
        // built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity193 main = startMain();
        MapFragment193 map = main.mapFragment;

        // The camera must sit on the fix at zoom 17, with exactly one overlay: a marker at the
        // fix's latitude.
        assertCentredOnFix(map.aMap.getCameraPosition());
        List<?> overlays = ReflectionHelpers.getField(map.aMap, "overlays");
        assertEquals(1, overlays.size());
        assertEquals(31.24, ((Marker) overlays.get(0)).getPosition().latitude, 1e-6);
        // The fix is shared in three places: the app's PoiBean, the net_cache preferences (stored
        // as strings such as "31.24") and the near tab's title, each with the city 上海市.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        assertEquals(121.4903, me.getLongitude(), 1e-6);
        assertEquals("上海市", me.getCity());
        SharedPreferences cache = app.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
        assertEquals("31.24", cache.getString("latitude", null));
        assertEquals("121.4903", cache.getString("longitude", null));
        assertEquals("上海市", cache.getString("city", null));
        assertEquals("上海市", main.nearFragment.viewBinding.titleText.getText().toString());

        // The camera is first moved elsewhere so that the position card has to re-centre it. The
        // zoom then goes from 17 to 18 with one plus click, and two minus clicks bring it to 16.
        map.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9, 116.4)));
        map.viewBinding.cardPosition.performClick();
        assertCentredOnFix(map.aMap.getCameraPosition());
        map.viewBinding.cardAdd.performClick();
        assertEquals(18f, map.aMap.getCameraPosition().zoom, 0.01);
        map.viewBinding.cardSubstart.performClick();
        map.viewBinding.cardSubstart.performClick();
        assertEquals(16f, map.aMap.getCameraPosition().zoom, 0.01);
    }

    @Test
    public void noPositionShowsTheLocationErrorToast() {
        startMain();
        // No last known location is set here, so the map tab's location attempt fails and the
        // latest toast must begin with the asserted failure prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("定位失败,13: "));
    }

    @Test
    public void layersAppliedWhenTheDialogCloses_trafficToggles() {
        MapFragment193 map = startMain().mapFragment;
        map.viewBinding.layers.performClick();
        idle();
        // The layers button shows a child DialogFragment tagged StyleDialog; its view is searched
        // for the option rows.
        View menu = ((DialogFragment) map.getChildFragmentManager().findFragmentByTag("StyleDialog")).requireView();
        menu.findViewById(R.id.lin3).performClick();
        menu.findViewById(R.id.lin2).performClick();
        // Picking rows only records the choices in SettingConfig (map tag 2, overlook 1); the
        // camera tilt stays 0 while the dialog is open.
        assertEquals(2, SettingConfig.getMapTag());
        assertEquals(1, SettingConfig.getMapTagOverLook());
        assertEquals(0f, map.aMap.getCameraPosition().tilt, 0.01);

        // Closing through btnShared applies the choices (satellite map type and a 45 degree tilt)
        // and removes the dialog.
        menu.findViewById(R.id.btnShared).performClick();
        idle();
        assertEquals(AMap.MAP_TYPE_SATELLITE, (int) ReflectionHelpers.getField(map.aMap, "mapType"));
        assertEquals(45f, map.aMap.getCameraPosition().tilt, 0.01);
        assertNull(map.getChildFragmentManager().findFragmentByTag("StyleDialog"));

        // Each traffic click flips both the map's traffic layer and the saved setting, and swaps
        // the icon between set_lk_s and set_lk.
        map.viewBinding.trafficClick.performClick();
        assertTrue(map.aMap.isTrafficEnabled() && SettingConfig.isTrafficEnable());
        assertEquals(R.mipmap.set_lk_s, shadowOf(map.viewBinding.traffic.getDrawable()).getCreatedFromResId());
        map.viewBinding.trafficClick.performClick();
        assertTrue(!map.aMap.isTrafficEnabled() && !SettingConfig.isTrafficEnable());
        assertEquals(R.mipmap.set_lk, shadowOf(map.viewBinding.traffic.getDrawable()).getCreatedFromResId());
    }

    /** Only the company is set: its label must run its own action. */
    @Test
    public void moreMenuNavigateToolsAndGoToCompany() {
        PoiBean company = new PoiBean();
        company.setName("外滩");
        company.setLatitude(31.24);
        company.setLongitude(121.4903);
        // Only the company is stored, so the menu must have exactly three rows, with no row for
        // home.
        ListCacheConfig.setCompanyPoi(company);
        MainActivity193 main = startMain();
        MapFragment193 map = main.mapFragment;

        // A fresh popup is opened before each tap, and the rows are read from that popup.
        assertEquals(List.of("导航", "工具", "去公司"), menuLabels(openMore(map)));
        tap(openMore(map), "去公司");
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(PathLineActivity193.class.getName(), route.getComponent().getClassName());
        assertEquals("外滩", ((PoiBean) route.getParcelableExtra("endPoi")).getName());

        tap(openMore(map), "导航");
        route = shadowOf(main).getNextStartedActivity();
        // The navigate row starts the planner with index -1 and no endPoi; reading index with a
        // default of 0 makes sure the -1 comes from the intent.
        assertEquals(-1, route.getIntExtra("index", 0));
        assertNull(route.getParcelableExtra("endPoi"));

        tap(openMore(map), "工具");
        // The tools row makes the main screen's rotateMenuView visible.
        assertEquals(View.VISIBLE, main.rotateMenuView.getVisibility());
    }

    /** Recreated, the main screen's fields are the pages its pager restored. */
    @Test
    public void recreatedMainPointsAtTheRestoredPages() {
        // recreate() destroys and rebuilds the activity; the three page fields must then refer to
        // fragments that are added to the rebuilt screen.
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().recreate().get();
        assertTrue(main.mapFragment.isAdded());
        assertTrue(main.nearFragment.isAdded());
        assertTrue(main.mineFragment.isAdded());
    }

    /**
     * Builds the main screen through setup() (create, start, resume, visible), then calls idle()
     * before handing it back.
     */
    private static MainActivity193 startMain() {
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        idle();
        return main;
    }

    /**
     * Shared check for the fix at zoom 17, with a tolerance of 1e-6 degrees on each coordinate.
     */
    private void assertCentredOnFix(CameraPosition camera) {
        assertEquals(31.24, camera.target.latitude, 1e-6);
        assertEquals(121.4903, camera.target.longitude, 1e-6);
        assertEquals(17f, camera.zoom, 0.01);
    }

    /**
     * Clicks the more card, takes the PopupWindow Robolectric recorded last and asserts that it is
     * showing. It returns the first child of the content view, which holds one ViewGroup per menu
     * row.
     */
    private ViewGroup openMore(MapFragment193 map) {
        map.viewBinding.cardMore.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
    }

    /**
     * The first child of each row is taken as its label TextView, and the labels are returned in
     * row order.
     */
    private static List<String> menuLabels(ViewGroup rows) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return labels;
    }
}
