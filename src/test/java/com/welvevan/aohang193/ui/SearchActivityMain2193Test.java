package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.AppTestUtil.pressKeyboardAction;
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
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.FragmentSearch4Binding;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Place search: keyword, near me or city, paging, shortcuts, history, Taiwan branch. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityMain2193Test {
    /**
     * Taken when the test instance is created; JUnit creates one instance for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test gets a started backend before its screen sends any request.
        backend.BackendServer.start();
    }

    /** The position the map's location fix leaves in the application. */
    private static void at(double lat, double lng, String city) {
        // The application's PoiBean is changed in place rather than replaced, so any holder of the
        // same object sees the new values.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setLatitude(lat);
        me.setLongitude(lng);
        me.setCity(city);
    }

    private SearchActivityMain2193 open(String keyword) {
        Intent intent = new Intent(app, SearchActivityMain2193.class);
        // With a null keyword, "str" is left out and the screen opens without an initial search.
        if (keyword != null) {
            intent.putExtra("str", keyword);
        }
        SearchActivityMain2193 activity = Robolectric.buildActivity(SearchActivityMain2193.class, intent).setup().get();
        idle();
        return activity;
    }

    private static int rows(FragmentSearch4Binding b) {
        // getCount includes footer views such as a loading row; for example, a count of 21 with
        // one footer gives 20 data rows.
        return b.resultListView.getCount() - b.resultListView.getFooterViewsCount();
    }

    private static void scrollToEnd(ListView list) {
        // Selects the last data row, getCount minus footers minus one; with 20 rows and one footer
        // that is index 19. Reaching it lets the list ask for the next page, which idle then
        // delivers.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        idle();
    }

    private static void search(FragmentSearch4Binding b, String keyword) {
        b.searchEditText.setText(keyword);
        b.tvSearchs.performClick();
        idle();
    }

    @Test
    public void keywordSearchListsMatchesPageByPageAndOpensThePlace() {
        at(39.9087, 116.3975, "北京市");
        SearchActivityMain2193 activity = open(null);
        FragmentSearch4Binding b = activity.viewBinding;
        b.linNearBarRight.performClick();
        b.searchEditText.setText("美食");
        // Submits through the keyboard's action key instead of tvSearchs, covering that path.
        pressKeyboardAction(b.searchEditText);
        assertEquals(View.VISIBLE, b.cardResult.getVisibility());
        assertEquals(20, rows(b));
        scrollToEnd(b.resultListView);
        // The first page holds 20 rows; after scrolling, the test expects 22 in total, a second
        // page of 2.
        assertEquals(22, rows(b));
        // History is stored under "search_history" as a single string; the empty-keyword test
        // shows it is a JSON array of keywords.
        assertTrue(((String) SharePreferenceUtils.get("search_history", "")).contains("美食"));

        PoiBean first = (PoiBean) b.resultListView.getItemAtPosition(0);
        // getView with a null convertView builds a fresh row, and the click uses that row's own
        // listener rather than the ListView's item click.
        b.resultListView.getAdapter().getView(0, null, b.resultListView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiSearchDetailsActivity193.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getName(), ((PoiBean) next.getParcelableExtra("endPoi")).getName());
    }

    @Test
    public void nearTabCategoryOpensTheSearchForIt() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider, the fix and the permissions are all set before MainActivity193 is built,
        // so the near tab has a location when it loads.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        idle();
        main.viewBinding.llTabNear.performClick();
        idle();
        main.nearFragment.viewBinding.foodButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivityMain2193.class.getName(), next.getComponent().getClassName());

        // The intent from the near tab builds the search screen directly; the test expects the
        // category label already in the box and a first page of 20.
        SearchActivityMain2193 search = Robolectric.buildActivity(SearchActivityMain2193.class, next).setup().get();
        idle();
        assertEquals("美食", search.viewBinding.searchEditText.getText().toString());
        assertEquals(20, rows(search.viewBinding));
    }

    @Test
    public void nearMeKeepsTo20KmAndTheSwitchWidensToTheCity() {
        at(40.05, 116.3, "北京市");
        FragmentSearch4Binding b = open("美食").viewBinding;
        // The near-me search returns 17 rows here. clickRleTops switches the scope, and the same
        // keyword then fills a 20-row page.
        assertEquals(17, rows(b));
        b.clickRleTops.performClick();
        search(b, "美食");
        assertEquals(20, rows(b));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAnEmptyKeywordAsksForOne() {
        at(39.9087, 116.3975, "北京市");
        FragmentSearch4Binding b = open("不存在的地方").viewBinding;
        assertEquals(View.VISIBLE, b.linNotDatas.getVisibility());
        assertEquals(View.GONE, b.cardResult.getVisibility());

        // An empty keyword only shows a toast; history still holds just the earlier keyword, so
        // empty searches are not recorded.
        search(b, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"不存在的地方\"]", SharePreferenceUtils.get("search_history", ""));
    }

    @Test
    public void eachShortcutSearchesItsLabelAndSectionsCollapse() {
        at(39.9087, 116.3975, "北京市");
        FragmentSearch4Binding b = open(null).viewBinding;
        int shortcuts = 0;
        // Every TextView under scrollView is collected, and only those with click listeners count
        // as shortcuts, so plain section titles are skipped.
        for (TextView label : labels(b.scrollView, new java.util.ArrayList<>())) {
            if (label.hasOnClickListeners()) {
                label.performClick();
                assertEquals(label.getText().toString(), b.searchEditText.getText().toString());
                shortcuts++;
            }
        }
        // 71 is the number of clickable labels in the layout; adding or removing one changes it.
        assertEquals(71, shortcuts);

        // Each tap on relClickMsTitle flips linMs1 between hidden and shown.
        b.relClickMsTitle.performClick();
        assertEquals(View.GONE, b.linMs1.getVisibility());
        b.relClickMsTitle.performClick();
        assertEquals(View.VISIBLE, b.linMs1.getVisibility());
    }

    /**
     * Walks the view tree depth first. Buttons are TextView subclasses, so they are collected too.
     */
    private static java.util.List<TextView> labels(View v, java.util.List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                labels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void aTaiwanCityAsksTheBackendPlaceSearch() throws Exception {
        at(25.0478, 121.517, "台湾省");
        FragmentSearch4Binding b = open("不存在的地方").viewBinding;
        // The backend answers on another thread, so await waits on the condition instead of
        // relying on a single idle.
        await("the empty view", () -> b.linNotDatas.getVisibility() == View.VISIBLE);
        search(b, "台北");
        await("the backend's answer", () -> rows(b) > 0);
        assertEquals(3, rows(b));
        assertEquals(View.VISIBLE, b.cardResult.getVisibility());
        assertEquals(View.GONE, b.linNotDatas.getVisibility());
        PoiBean station = null;
        // The row is found by name, so the backend's order does not matter; if no row matches,
        // station stays null and the latitude check throws.
        for (int i = 0; i < 3; i++) {
            PoiBean p = (PoiBean) b.resultListView.getItemAtPosition(i);
            if (p.getName().equals("台北车站")) {
                station = p;
            }
        }
        // The 0.0005-degree tolerance is looser than the 1e-6 used for map results elsewhere.
        assertEquals(25.0478, station.getLatitude(), 0.0005);
        assertEquals(121.517, station.getLongitude(), 0.0005);
    }
}
