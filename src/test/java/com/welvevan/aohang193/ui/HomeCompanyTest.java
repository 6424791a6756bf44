/*
 * Checks that a home and a company place can be saved and then routed to, from the route planner
 * screen and from the near tab. The Application comes from
 * PoiSearchDetailsActivity193Test.locate(). The helper pickInSearch checks that a started search
 * carries the mode flag, picks its first result with pickFirst and opens that result's details
 * page with details. Home and company live in ListCacheConfig, so a place saved on a details page
 * changes the labels the planner and the near tab show, and a planned trip is read back through
 * RouteHistoryUtils.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.PoiSearchDetailsActivity193Test.details;
import static com.welvevan.aohang193.ui.PoiSearchDetailsActivity193Test.pickFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;

import common.lib.app.util.RouteHistoryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCompanyTest {
    private Application app;

    @Before
    public void setUp() {
        // Each test starts from the Application that PoiSearchDetailsActivity193Test.locate()
        // returns; planner() builds its intent against it.
        app = PoiSearchDetailsActivity193Test.locate();
    }

    private PathLineActivity193 planner() {
        // Only startPoi is put on the intent, as the app's shared PoiBean; no endPoi or index
        // extra is set.
        PathLineActivity193 planner = Robolectric.buildActivity(PathLineActivity193.class,
                new Intent(app, PathLineActivity193.class).putExtra("startPoi", MyApplication.getInstance().getPoiBean())).setup().get();
        idle();
        return planner;
    }

    /** The search the app started (flag = home 1 / company 2), a picked place, its details page in that mode. */
    private PoiSearchDetailsActivity193 pickInSearch(Intent started, int flag, String keyword) {
        // The intent is checked before it is used: it must target Search3Activity193 and carry the
        // expected flag, with -1 as the default so a missing extra fails the check.
        assertEquals(Search3Activity193.class.getName(), started.getComponent().getClassName());
        assertEquals(flag, started.getIntExtra("flag", -1));
        Search3Activity193 search = Robolectric.buildActivity(Search3Activity193.class, started).setup().get();
        // The mode must survive the pick: the intent pickFirst returns for the details page
        // carries the same flag as the search.
        Intent intent = pickFirst(search, keyword);
        assertEquals(flag, intent.getIntExtra("flag", -1));
        return details(intent);
    }

    @Test
    public void setsHomeAndGoesHome() throws Exception {
        PathLineActivity193 planner = planner();
        // Before a home is saved the home entry reads 设置家; once saved it must read 回家, and that
        // change is how the test sees that the stored home reached the planner.
        assertEquals("设置家", planner.viewBinding.tvHome.getText().toString());

        planner.viewBinding.layoutHome.performClick();
        // getNextStartedActivity hands over the search that the click started; flag 1 selects home
        // mode.
        PoiSearchDetailsActivity193 details = pickInSearch(shadowOf(planner).getNextStartedActivity(), 1, "国贸");
        assertEquals("设置为家", details.viewBinding.tvSetHome.getText().toString());
        // The name on the details page is kept so it can be compared with the stored home, the end
        // box and the newest history entry.
        String home = details.viewBinding.tvHomeName.getText().toString();
        details.viewBinding.tvSetHome.performClick();
        idle();
        assertEquals(home, ListCacheConfig.getHomePoi().getName());
        // Saving the home also finishes the details page.
        assertTrue(details.isFinishing());
        assertEquals("回家", planner.viewBinding.tvHome.getText().toString());

        // With a home stored, the same click plans the trip there instead of opening a search: the
        // end box shows the home, and the home becomes entry 0 of the route history.
        planner.viewBinding.layoutHome.performClick();
        idle();
        assertEquals(home, planner.viewBinding.etEnd.getText().toString());
        assertEquals(home, RouteHistoryUtils.getHistory().get(0).getNameEnd());
    }

    @Test
    public void companyFromPlannerAndNearTab() {
        // planner: company not set yet, so "go to company" asks to set it
        PathLineActivity193 planner = planner();
        // No company is stored yet, so the company entry starts a search with flag 2.
        planner.viewBinding.layoutCompany.performClick();
        Intent search = shadowOf(planner).getNextStartedActivity();
        assertEquals(Search3Activity193.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("flag", -1));

        // near tab: home unset asks to set it; the set company plans the route there
        PoiBean company = new PoiBean();
        company.setName("西单大悦城");
        company.setLatitude(39.9115);
        company.setLongitude(116.373);
        // The company is stored before the near tab is built, and home is left unset, so the tab
        // must show 设置家 for home and 去公司 for the company.
        ListCacheConfig.setCompanyPoi(company);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearFragment193 near = NearFragment193.newInstance();
        // commitNow adds the fragment synchronously, so its viewBinding is ready for the
        // assertions below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, near).commitNow();
        idle();
        assertEquals("设置家", near.viewBinding.homeText.getText().toString());
        assertEquals("去公司", near.viewBinding.companyText.getText().toString());
        // The home label starts a flag 1 search.
        near.viewBinding.homeText.performClick();
        Intent set = shadowOf(host).getNextStartedActivity();
        assertEquals(Search3Activity193.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getIntExtra("flag", -1));
        // The company button starts the planner with the stored company as endPoi.
        near.viewBinding.companyButton.performClick();
        Intent route = shadowOf(host).getNextStartedActivity();
        assertEquals(PathLineActivity193.class.getName(), route.getComponent().getClassName());
        assertEquals(company.getName(), ((PoiBean) route.getParcelableExtra("endPoi")).getName());
    }
}
