/*
 * Checks that calling calculateLine twice on the place page leaves exactly one start point in
 * sList and one end point in eList, so repeated calculations replace the points instead of piling
 * them up.
 */
package com.welvevan.aohang193.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.navi.AMapNavi;
import com.welvevan.aohang193.entity.PoiBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A navigation calculation from a place's page sends only the current start and end. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchDetailsRouteTest {
    /**
     * Kept as a field so tearDown can take the page through pause, stop and destroy after the
     * test.
     */
    private ActivityController<PoiSearchDetailsActivity193> page;

    @After
    public void tearDown() {
        page.pause().stop().destroy();
        // Clears the static navigation instance so it does not carry over into later tests.
        AMapNavi.destroy();
    }

    @Test
    public void eachCalculationSendsOneStartAndOneEnd() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is enabled, but no last-known fix is planted here.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PoiBean end = new PoiBean();
        end.setName("西单大悦城");
        end.setCity("北京市");
        end.setLatitude(39.9115);
        end.setLongitude(116.373);
        page = Robolectric.buildActivity(PoiSearchDetailsActivity193.class,
                new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", end)).setup();

        // If each call appended its points, both lists would hold 2 after these two calls.
        page.get().calculateLine();
        page.get().calculateLine();
        assertEquals(1, page.get().sList.size());
        assertEquals(1, page.get().eList.size());
    }
}
