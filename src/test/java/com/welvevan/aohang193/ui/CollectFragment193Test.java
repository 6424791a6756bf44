/*
 * Tests the favourites list shown over the route planner, after setUp applies the location setup
 * of the details page tests. Places are saved as a user would: the details page's star, then its
 * confirm dialog. The planner's favourites button then puts the list fragment in the content area.
 * The tests cover newest-first order, select-all delete, and clearing favourites without losing
 * the company place. They also cover edit mode's cancel, deleting with nothing selected, tapping a
 * row, and back.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.PoiSearchDetailsActivity193Test.confirm;
import static com.welvevan.aohang193.ui.PoiSearchDetailsActivity193Test.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectFragment193Test {
    private Application app;

    @Before
    public void setUp() {
        // The application returned here builds every intent in these tests.
        app = PoiSearchDetailsActivity193Test.locate();
    }

    /**
     * A bare place: the name, an address made from the name, and the given coordinates.
     */
    private PoiBean place(String name, double lat, double lng) {
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setAddress(name + "地址");
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        return poi;
    }

    /** Saves the place with the details page's star. */
    private void star(PoiBean poi) {
        // The place reaches the details page as its endPoi extra. The star asks for confirmation
        // in PublicDialog, and confirm answers it.
        PoiSearchDetailsActivity193 activity = details(new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", poi));
        activity.viewBinding.ivCollect.performClick();
        idle();
        confirm(activity.getSupportFragmentManager(), "PublicDialog");
    }

    /** The route planner's favourites button: the list shows over the planner. */
    private CollectFragment193 openList(PathLineActivity193 planner) {
        planner.viewBinding.layoutCollect.performClick();
        idle();
        // The list is added to android.R.id.content, over the planner's own views, so it is looked
        // up by that id.
        return (CollectFragment193) planner.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private PathLineActivity193 planner() {
        // The planner starts from the application's current place, passed as startPoi.
        PathLineActivity193 planner = Robolectric.buildActivity(PathLineActivity193.class,
                new Intent(app, PathLineActivity193.class).putExtra("startPoi", MyApplication.getInstance().getPoiBean())).setup().get();
        idle();
        return planner;
    }

    private String rowName(CollectFragment193 list, int i) {
        // Reads the name in row i; only rows laid out as children of the recycler view can be read
        // this way.
        return ((TextView) list.viewBinding.recyclerView.getChildAt(i).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void addsListsAndDeletesTwoFavourites() {
        star(place("北京饭店", 39.9088, 116.4097));
        star(place("全聚德(前门店)", 39.8977, 116.3978));

        CollectFragment193 list = openList(planner());
        // Two rows, with the place starred last first.
        assertEquals(2, list.viewBinding.recyclerView.getChildCount());
        assertEquals("全聚德(前门店)", rowName(list, 0));
        assertEquals("北京饭店", rowName(list, 1));

        // Select-all then delete asks in PublicDialog1 on the list's child fragment manager.
        // Confirming empties the cache, and the list shows its empty view.
        list.viewBinding.editButton.performClick();
        list.viewBinding.selectAllButton.performClick();
        list.viewBinding.deleteButton.performClick();
        idle();
        assertEquals("是否确定删除？", confirm(list.getChildFragmentManager(), "PublicDialog1"));
        assertEquals(View.VISIBLE, list.viewBinding.emptyView.getVisibility());
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).isEmpty());
    }

    /** Clearing the favourites leaves the saved company. */
    @Test
    public void clearingFavouritesKeepsTheCompany() {
        // Works on the cache directly: clearing the favourites returns true and leaves the company
        // place, saved separately, in place.
        ListCacheConfig.addFavorite(place("北京饭店", 39.9088, 116.4097), ListCacheConfig.TAG_COLLECT);
        ListCacheConfig.setCompanyPoi(place("外滩", 31.24, 121.4903));
        assertTrue(ListCacheConfig.clearFavorite(ListCacheConfig.TAG_COLLECT));
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).isEmpty());
        assertEquals("外滩", ListCacheConfig.getCompanyPoi().getName());
    }

    @Test
    public void editCancelEmptyDeleteTapAndBack() {
        star(place("北京饭店", 39.9088, 116.4097));
        PathLineActivity193 planner = planner();
        CollectFragment193 list = openList(planner);

        // cancel leaves edit mode
        list.viewBinding.editButton.performClick();
        // Edit mode shows the edit bar. Cancel hides it and brings back the edit button.
        assertEquals(View.VISIBLE, list.viewBinding.editBar.getVisibility());
        list.viewBinding.cancelButton.performClick();
        assertEquals(View.GONE, list.viewBinding.editBar.getVisibility());
        assertEquals(View.VISIBLE, list.viewBinding.editButton.getVisibility());

        // deleting with nothing selected asks, then only warns
        list.viewBinding.editButton.performClick();
        // With nothing selected, delete still asks first. Only after yes does the warning toast
        // show, and the one favourite remains.
        list.viewBinding.deleteButton.performClick();
        idle();
        confirm(list.getChildFragmentManager(), "PublicDialog1");
        assertEquals("\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5730\u70b9\u6570\u636e", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).size());
        // Leaves edit mode before the row tap checked below.
        list.viewBinding.cancelButton.performClick();
        idle();

        // a tap plans the route from my position to the favourite
        list.viewBinding.recyclerView.getChildAt(0).performClick();
        // The tap starts the planner again, with the favourite as endPoi and index 0.
        Intent route = shadowOf(planner).getNextStartedActivity();
        assertEquals(PathLineActivity193.class.getName(), route.getComponent().getClassName());
        assertEquals("北京饭店", ((PoiBean) route.getParcelableExtra("endPoi")).getName());
        assertEquals(0, route.getIntExtra("index", -1));

        // back closes the list and keeps the planner
        planner.onBackPressed();
        // Back removes the list fragment from the content area, while the planner itself stays
        // open.
        assertNull(planner.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(planner.isFinishing());
    }
}
