/*
 * Robolectric tests for the street-view features, run against BackendServer. They cover the three
 * DataLisFragment lists inside a ViewPagerFragment on MainActivity193's street tab, paging by 20,
 * and the country tabs. They also cover the lists when the backend is unreachable or the screen is
 * left early, keyword search in AddressLKSearchActivity42, and opening a spot as a web page or
 * behind the VIP prompt. Finally they cover a place page's street button, including a full
 * payment. Network failure is simulated by pointing the default ProxySelector at a loopback port
 * that refuses or never answers. Payment is driven by catching the PayEvent on EventBus and
 * marking its order paid in BackendServer.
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import app.vip.pay.VipPayDialog;
import backend.BackendServer;

/** Street-view lists, their search, opening a spot, and the street view of a place. */
@RunWith(RobolectricTestRunner.class)
public class StreetTest {
    private Application app;
    /**
     * An AtomicReference, so the event that onPay stores is visible to the thread that polls it in
     * await.
     */
    private final AtomicReference<PayEvent> payEvent = new AtomicReference<>();

    /**
     * Receives events only between the register and unregister calls in
     * streetViewOfAPlaceFoundOrNot.
     */
    @Subscribe
    public void onPay(PayEvent event) {
        payEvent.set(event);
    }

    @Before
    public void setUp() {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void threeListsPageByTwenty() throws Exception {
        MainActivity193 main = streetTab();
        // Indexed by list type minus one: type 1 expects 30, a second page of 10, and types 2 and
        // 3 expect 21, a second page of 1.
        int[] totals = {30, 21, 21};
        for (int type = 1; type <= 3; type++) {
            DataLisFragment list = list(main, type);
            await("first page", () -> list.adapter.getItemCount() == 20);
            // autoLoadMore returns true when the refresh layout accepts the load-more trigger.
            assertTrue(list.viewBinding.refreshLayout.autoLoadMore());                  // pulling up
            // Reads list.type, the fragment's own type, which for this lookup equals the loop
            // variable.
            await("next page", () -> list.adapter.getItemCount() == totals[list.type - 1]);
        }
        DataLisFragment abroad = list(main, 2);
        assertEquals("中国", tabText(abroad, 0));
        // Tapping the second country tab replaces the list with that country's 3 spots.
        abroad.viewBinding.recyclerViewTab.getChildAt(1).performClick();   // 日本
        await("the country's spots", () -> abroad.adapter.getItemCount() == 3);
    }

    /** With the backend unreachable the VR list stays empty instead of crashing. */
    @Test
    public void listsWithoutBackendStayEmpty() throws Exception {
        ProxySelector saved = ProxySelector.getDefault();
        int deadPort;
        // Port 0 picks a free loopback port; closing the socket at the end of the try leaves a
        // port nothing listens on, so connections are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            deadPort = s.getLocalPort();
        }
        // Requests that follow the default ProxySelector now go to the dead port and fail.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), deadPort)));
        try {
            MainActivity193 main = streetTab();
            DataLisFragment vr = list(main, 3);
            // The loading dialog being removed marks that the failure has been handled.
            await("the failed answer", () -> !vr.loadingDialog.isAdded());
            assertEquals(0, vr.adapter.getItemCount());
        } finally {
            // Restored in finally, so later tests reach the backend even if this one fails.
            ProxySelector.setDefault(saved);
        }
    }

    /** Find 13: lists left before their answers come drop them, without a crash. */
    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Catches exceptions from any thread that has no handler of its own, such as background
        // callbacks that arrive after the lists are gone.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        ProxySelector saved = ProxySelector.getDefault();
        // A backlog of 10 and no accept: connections queue up and no request gets an answer until
        // the socket closes.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {   // holds the requests until closed
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), silent.getLocalPort())));
            // The activity is fully created and destroyed while its requests are still pending;
            // closing the socket afterwards makes them fail with the lists already gone.
            Robolectric.buildActivity(MainActivity193.class).setup().pause().stop().destroy();
        } finally {
            ProxySelector.setDefault(saved);
        }
        // The sleep lets background threads see the closed connections and report, and idle runs
        // any callbacks they posted to the main thread.
        Thread.sleep(1000);
        idle();
        // Restored before the assertion, so a failed assert does not leave the capturing handler
        // installed.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(crash.get());
    }

    @Test
    public void searchByKeywordThenClear() throws Exception {
        Intent intent = new Intent(app, AddressLKSearchActivity42.class).putExtra("type", 1);
        AddressLKSearchActivity42 search = Robolectric.buildActivity(AddressLKSearchActivity42.class, intent).setup().get();
        TextView edit = search.findViewById(R.id.searchEdit);
        edit.setText("园");
        pressKeyboardAction(edit);
        // The test expects 5 matches for this keyword and a visible result area.
        await("matches", () -> search.viewBinding.recyclerView.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, search.viewBinding.resultContainer.getVisibility());

        // 张家界国家森林公园 is a VIP spot: the VIP prompt, then (no user) the login screen.
        item(search.viewBinding.recyclerView, 3).performClick();
        // The prompt here sits in the activity's fragment manager; on the list it sits in the
        // fragment's child manager.
        vipPromptLeadsToLogin(search.getSupportFragmentManager());

        search.findViewById(R.id.ivClear).performClick();
        // Clearing empties the box and hides the results again.
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, search.viewBinding.resultContainer.getVisibility());
    }

    @Test
    public void freeSpotOpensItsPageVipSpotIsRefused() throws Exception {
        MainActivity193 main = streetTab();
        DataLisFragment domestic = list(main, 1);
        await("domestic spots", () -> domestic.adapter.getItemCount() == 20);
        item(domestic.viewBinding.recyclerView, 0).performClick();                     // 故宫博物院, BAIDU: its URL
        // Compared with startsWith because the URL goes on past the coordinates; the comma between
        // them is encoded as %2C.
        assertTrue(pageOf(next()).startsWith("https://api.map.baidu.com/marker?location=39.9163%2C116.3972"));

        DataLisFragment abroad = list(main, 2);
        await("abroad spots", () -> abroad.adapter.getItemCount() == 20);
        item(abroad.viewBinding.recyclerView, 0).performClick();                       // 故宫, GOOGLE: the panorama page
        // Matched exactly; the coordinates are written with six decimals, as in 39.916300.
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=39.916300%2C116.397200", pageOf(next()));

        item(domestic.viewBinding.recyclerView, 2).performClick();                     // 八达岭长城, VIP
        vipPromptLeadsToLogin(domestic.getChildFragmentManager());
    }

    @Test
    public void streetViewOfAPlaceFoundOrNot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With a user registered and logged in, the street button leads to payment rather than to
        // the login screen.
        AppTestUtil.registeredAndLoggedIn();

        PoiSearchDetailsActivity193 palace = place(39.9163, 116.3972, "景山前街4号");     // 故宫博物院 has a panorama
        // An unpaid user gets the pay dialog; pay there, and the test marks the order paid.
        palace.findViewById(R.id.llStreet).performClick();
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        // No screen is started: the pay dialog is shown instead of the panorama.
        assertNull(shadowOf(app).getNextStartedActivity());
        // productList stays null until the plans have loaded, so paying earlier would have nothing
        // to choose.
        await("plans", () -> pay.productList != null);
        // Registered just before paying, so onPay catches this order's event.
        EventBus.getDefault().register(this);
        pay.findViewById(R.id.tvClicks).performClick();
        pay.findViewById(R.id.tv2).performClick();                                      // agree and pay
        await("order placed", () -> payEvent.get() != null);
        EventBus.getDefault().unregister(this);
        // Marking the order paid on the backend lets the dialog's polling grant VIP;
        // canUse(FeatureEnum.BEIDOU) becoming true is the sign the test waits for.
        BackendServer.markPaid(payEvent.get().getOrderNo());
        await("VIP granted by the dialog's order polling", () -> CacheUtils.canUse(FeatureEnum.BEIDOU));
        await("success shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Now that VIP is granted, the same button starts PanoramaActivity193.
        palace.findViewById(R.id.llStreet).performClick();
        Intent panorama = next();
        assertEquals(PanoramaActivity193.class.getName(), panorama.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PanoramaActivity193.class, panorama).setup().get();
        // The address carried in the intent is the one shown on the panorama screen.
        assertEquals("景山前街4号", ((TextView) shown.findViewById(R.id.tvAddress)).getText().toString());

        // A coordinate the test expects to have no panorama.
        PoiSearchDetailsActivity193 nowhere = place(36.5, 100.5, "无名之地");
        Thread.sleep(300);                                                              // its panorama lookup
        nowhere.findViewById(R.id.llStreet).performClick();
        idle();
        // No screen is started; the DialogHintStreet fragment is shown instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(nowhere.getSupportFragmentManager().findFragmentByTag("DialogHintStreet"));
    }

    private MainActivity193 streetTab() {
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        // llTabPager selects the street tab, and idle commits its fragments before any list is
        // looked up.
        main.findViewById(R.id.llTabPager).performClick();
        idle();
        return main;
    }

    /**
     * Searches the child fragments of every ViewPagerFragment for a DataLisFragment whose "type"
     * argument matches; requireArguments throws for a list without arguments.
     */
    private static DataLisFragment list(MainActivity193 main, int type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ViewPagerFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DataLisFragment && c.requireArguments().getInt("type") == type) return (DataLisFragment) c;
            }
        }
        // Thrown as an AssertionError, so a missing list reads as a test failure.
        throw new AssertionError("no list of type " + type);
    }

    private static String tabText(DataLisFragment list, int i) {
        // Expects each tab's view to be a TextView itself.
        return ((TextView) list.viewBinding.recyclerViewTab.getChildAt(i)).getText().toString();
    }

    private static View item(androidx.recyclerview.widget.RecyclerView grid, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // idle runs first to get them bound.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The VIP prompt is shown; its button sends a user who is not logged in to the login screen. */
    private void vipPromptLeadsToLogin(FragmentManager fragments) {
        // idle commits the dialog's fragment transaction before the lookup by tag.
        idle();
        Fragment hint = fragments.findFragmentByTag("DialogVipHint");
        assertNotNull("VIP prompt", hint);
        ((DialogFragment) hint).requireDialog().findViewById(R.id.tvClicks).performClick();
        assertEquals(LoginDH193Activity.class.getName(), next().getComponent().getClassName());
    }

    private PoiSearchDetailsActivity193 place(double lat, double lng, String address) {
        PoiBean poi = new PoiBean();
        poi.setName(address);
        poi.setAddress(address);
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        Intent intent = new Intent(app, PoiSearchDetailsActivity193.class).putExtra("endPoi", poi);
        // Unlike the details helper in PoiSearchDetailsActivity193Test, this does not idle after
        // setup, so the no-panorama case sleeps before clicking.
        return Robolectric.buildActivity(PoiSearchDetailsActivity193.class, intent).setup().get();
    }

    /** The page WebActivity42 loads for the spot it was started with. */
    private static String pageOf(Intent web) {
        assertEquals(WebActivity42.class.getName(), web.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WebActivity42.class, web).setup().get();
        // The shadow WebView records the last URL passed to it; findWebView returns the first
        // WebView found depth first, or null.
        return shadowOf(findWebView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private Intent next() {
        idle();
        // The application's shadow yields the next started intent without needing to know which
        // activity, fragment or dialog started it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }
}
