/*
 * Robolectric tests for PoiSearchDetailsActivity193, the place-details screen, which is opened
 * either from a tapped search result or from an intent carrying a PoiBean under "endPoi". Before
 * each test, setUp calls locate, so every test starts with location permission and a GPS fix; one
 * test then takes the permission away again. The static helpers share the steps the tests need.
 * pickFirst runs a search and returns the intent that the first result starts. details builds the
 * screen and drains its queued work. confirm presses yes on a dialog and returns the dialog's
 * text. The tests cover the map and route hand-off, zooming without permission, station types that
 * hide navigation, and saving and removing a favourite.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.model.CameraPosition;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.TypePoi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchDetailsActivity193Test {
    /**
     * Assigned in setUp from Robolectric's runtime, so it is the same application object that the
     * activities under test run in.
     */
    private Application app;

    @Before
    public void setUp() {
        app = locate();
    }

    /** Location permission granted and the device near Tiananmen. */
    static Application locate() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any activity is built, so the screen's permission
        // check passes when it is created; zoomWithoutLocationPermissionKeepsTheScreen revokes
        // them again with denyPermissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        // Stamps the fix with the current time, so it carries a real timestamp instead of the
        // default zero.
        here.setTime(System.currentTimeMillis());
        // The shadow LocationManager returns this fix from getLastKnownLocation for GPS; the route
        // test later expects the route's start latitude to be 39.9087, which is this fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return app;
    }

    /** Types the keyword into Search3Activity193, searches, taps the first result: the intent the app starts. */
    static Intent pickFirst(Search3Activity193 search, String keyword) {
        ((EditText) search.findViewById(R.id.etAddress)).setText(keyword);
        // Clicking tvSearchs starts the search, and idle runs the posted work so the result rows
        // exist before they are read.
        search.findViewById(R.id.tvSearchs).performClick();
        idle();
        ListView list = search.findViewById(R.id.searListView);
        // getChildAt(0) is the first laid-out row; if the search found nothing it is null and the
        // test fails with a NullPointerException.
        list.getChildAt(0).findViewById(R.id.rootSearchHistory).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the following start or null.
        return shadowOf(search).getNextStartedActivity();
    }

    /** Confirms the PublicDialog shown under tag and returns its message. */
    static String confirm(FragmentManager manager, String tag) {
        // Fails with a NullPointerException if no fragment is under the tag, and with a
        // ClassCastException if the fragment is not a DialogFragment.
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        // The message is read before the yes click, while the dialog's view still exists.
        String message = ((android.widget.TextView) dialog.requireView().findViewById(R.id.algin3)).getText().toString();
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        idle();
        return message;
    }

    static PoiSearchDetailsActivity193 details(Intent intent) {
        // setup() drives the activity through create, start, resume and visible; idle then runs
        // whatever those callbacks posted.
        PoiSearchDetailsActivity193 activity = Robolectric.buildActivity(PoiSearchDetailsActivity193.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsPlaceOnMapAndPlansRouteToIt() {
        // The search screen is opened with flag -1, the value under which the test expects a
        // tapped result to open the details page.
        Search3Activity193 search = Robolectric.buildActivity(Search3Activity193.class,
                new Intent(app, Search3Activity193.class).putExtra("flag", -1)).setup().get();
        Intent intent = pickFirst(search, "全聚德");
        assertEquals(PoiSearchDetailsActivity193.class.getName(), intent.getComponent().getClassName());

        PoiSearchDetailsActivity193 activity = details(intent);
        assertEquals("全聚德(前门店)", activity.viewBinding.tvName.getText().toString());
        assertEquals("前门大街30号", activity.viewBinding.tvAddress.getText().toString());
        CameraPosition camera = activity.viewBinding.mapView.getMap().getCameraPosition();
        // The 1e-6 tolerance means the camera must be centred on the result's own coordinates, not
        // on the device fix at 39.9087.
        assertEquals(39.8977, camera.target.latitude, 1e-6);
        assertEquals(116.3978, camera.target.longitude, 1e-6);
        assertEquals(View.VISIBLE, activity.viewBinding.llNavigation.getVisibility());

        activity.viewBinding.llRoute.performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(PathLineActivity193.class.getName(), route.getComponent().getClassName());
        // The start point comes from the device fix and the end point from the place shown, as the
        // next two assertions check.
        PoiBean start = route.getParcelableExtra("startPoi");
        PoiBean end = route.getParcelableExtra("endPoi");
        assertEquals(39.9087, start.getLatitude(), 1e-6);
        assertEquals("全聚德(前门店)", end.getName());
        // After handing the route to PathLineActivity193, the details page is expected to finish
        // itself.
        assertTrue(activity.isFinishing());
    }

    /** Without the location permission the map is not set up; the zoom buttons then do nothing. */
    @Test
    public void zoomWithoutLocationPermissionKeepsTheScreen() {
        // This revokes the grants made in setUp. The place carries only a name and no coordinates.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiBean place = new PoiBean();
        place.setName("北京饭店");
        PoiSearchDetailsActivity193 activity = details(new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", place));
        activity.viewBinding.btAdd.performClick();
        activity.viewBinding.btMinus.performClick();
        // The page must still be open after both zoom clicks.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void busAndSubwayStationsHideNavigation() {
        // A fresh activity is built for each station type, so each type's visibility is checked on
        // its own.
        for (TypePoi type : new TypePoi[]{TypePoi.BUS_STATION, TypePoi.SUBWAY_STATION}) {
            PoiBean station = new PoiBean();
            station.setName("王府井");
            station.setLatitude(39.9139);
            station.setLongitude(116.4108);
            station.setTypePoi(type);
            PoiSearchDetailsActivity193 activity = details(new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", station));
            assertEquals(View.GONE, activity.viewBinding.llNavigation.getVisibility());
        }
    }

    @Test
    public void starAsksThenSavesAndRemovesTheFavourite() {
        PoiBean place = new PoiBean();
        place.setName("北京饭店");
        place.setAddress("东长安街33号");
        place.setLatitude(39.9088);
        place.setLongitude(116.4097);
        PoiSearchDetailsActivity193 activity = details(new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", place));

        // The star click shows the confirm dialog; idle commits that fragment transaction so
        // confirm can find it by its tag.
        activity.viewBinding.ivCollect.performClick();
        idle();
        assertEquals("是否确定收藏此位置？", confirm(activity.getSupportFragmentManager(), "PublicDialog"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // get(0) expects the confirmed place at the head of the stored favourites.
        assertEquals("北京饭店", ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).get(0).getName());
        assertTrue(activity.mFlagIsCollect);

        // The second click removes the favourite without calling confirm; the list is empty and
        // the flag is cleared once idle has run.
        activity.viewBinding.ivCollect.performClick();
        idle();
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).isEmpty());
        assertTrue(!activity.mFlagIsCollect);
    }
}
