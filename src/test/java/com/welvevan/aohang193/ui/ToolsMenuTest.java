/*
 * Robolectric tests that drive the main screen's rotating tools menu and check which screen each
 * tool label starts. They also cover the GPS and permission prompts and the licence gate that a
 * local backend and the app's own login and pay flow decide. Sensor and GNSS readings are injected
 * into the compass, level, radar, satellite and altitude screens, and map taps into the measuring
 * and coordinate screens. The music bar is followed through a song picked from a provider
 * registered under the media authority. EventBus events from the app land in the three
 * AtomicReferences, which AppTestUtil.await reads after each asynchronous call. Helpers at the end
 * open the menu, drain started intents, press dialog buttons and answer permission requests.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.AppTestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Contacts;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.InterfaceManager.PayInterface;
import com.welvevan.aohang193.net.common.vo.ProductVO;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.constants.PayTypeEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.PayEvent;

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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The main screen's tools menu: each tool from the menu, its licence gate, sensors, measuring, the music bar. */
@RunWith(RobolectricTestRunner.class)
public class ToolsMenuTest {
    /**
     * Both location permissions are granted, requested and answered as one group; tests that need
     * a location tool grant this whole array.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;
    /**
     * Written by whichever thread posts the event and read on the test thread, hence
     * AtomicReference; a test sets one to null before a call so that it then holds only what that
     * call posts.
     */
    private final AtomicReference<AutoLoginEvent> loginEvent = new AtomicReference<>();
    private final AtomicReference<ArrayList<ProductVO>> products = new AtomicReference<>();
    private final AtomicReference<PayEvent> payEvent = new AtomicReference<>();

    @Subscribe
    public void onLogin(AutoLoginEvent event) {
        loginEvent.set(event);
    }

    /**
     * EventBus matches on the raw class, so any ArrayList posted on the default bus lands here,
     * not only product lists.
     */
    @Subscribe
    public void onProducts(ArrayList<ProductVO> list) {
        products.set(list);
    }

    @Subscribe
    public void onPay(PayEvent event) {
        payEvent.set(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's location provider starts disabled, so GPS is switched on for every test;
        // tools that check GPS would otherwise show the enable prompt instead of opening.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Registering this instance is what routes the three @Subscribe methods; it needs at least
        // one public subscriber method or EventBus throws.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered after each test so a later test instance is the only subscriber filling its
        // own references.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void menuOpensEachFreeTool() {
        // The location and storage grants let every free tool skip its prompt and start its screen
        // directly.
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity193 main = main().get();

        // Each label is a visible menu text; menu() returns the next started intent, so each
        // assertion consumes exactly one launch.
        assertEquals(NorthActivity193.class.getName(), menu(main, "指南针").getComponent().getClassName());
        assertEquals(Hori193ntalActivity.class.getName(), menu(main, "水平仪").getComponent().getClassName());
        Intent distance = menu(main, "地图测距");
        assertEquals(MeasureUse1Activity193.class.getName(), distance.getComponent().getClassName());
        // The measuring screen is shared: the "type" extra picks distance (0) or area (1),
        // defaulting to -1 here so a missing extra fails.
        assertEquals(0, distance.getIntExtra("type", -1));
        assertEquals(1, menu(main, "面积测绘").getIntExtra("type", -1));
        assertEquals(LocalMusicActivity193.class.getName(), menu(main, "本地音乐").getComponent().getClassName());

        // bus and subway: the map page of the city
        CacheUtils.setCity("北京市");
        Intent bus = menu(main, "实时公交");
        Intent subway = menu(main, "地铁地图");
        assertEquals(SubwayBusWebViewActivity.class.getName(), subway.getComponent().getClassName());
        // The intents are fed into real SubwayBusWebViewActivity instances so the URL each one
        // loads into its WebView can be read back.
        String busUrl = shadowOf((WebView) Robolectric.buildActivity(SubwayBusWebViewActivity.class, bus).setup().get().findViewById(R.id.webView)).getLastLoadedUrl();
        String subwayUrl = shadowOf((WebView) Robolectric.buildActivity(SubwayBusWebViewActivity.class, subway).setup().get().findViewById(R.id.webView)).getLastLoadedUrl();
        // The city must appear URI-encoded, as Uri.encode produces it for non-ASCII text.
        assertTrue(busUrl, busUrl.contains("qt=s") && busUrl.contains(Uri.encode("北京市")));
        assertTrue(subwayUrl, subwayUrl.contains("subway") && subwayUrl.contains(Uri.encode("北京市")));

        // phone book: a hint, then the system contacts screen
        assertNull(menu(main, "电话薄"));
        dialogButton(main, "DialogHintText", R.id.tvClickYes);
        Intent contacts = next();
        // With activity checking off (the default), Robolectric records a launch by explicit
        // component even though no such activity is installed.
        assertEquals("com.android.contacts.activities.PeopleActivity", contacts.getComponent().getClassName());
        // ... or, without that screen, the contacts picker
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.contacts";
        picker.activityInfo.name = "ContactPicker";
        // Only the pick intent is registered as resolvable; with checkActivities(true) below,
        // starting an intent that nothing resolves fails, so the explicit contacts screen can no
        // longer open and the pick intent is what gets started.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, Contacts.People.CONTENT_URI), picker);
        shadowOf(app).checkActivities(true);
        menu(main, "电话薄");
        dialogButton(main, "DialogHintText", R.id.tvClickYes);
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Contacts.People.CONTENT_URI, pick.getData());
    }

    /**
     * Starts with no permissions granted, so each location tool first asks for location.
     */
    @Test
    public void gpsAndPermissionChecks() {
        MainActivity193 main = main().get();
        ShadowActivity shadow = shadowOf(main);

        // GPS off: a prompt to turn it on, no tool
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertNull(menu(main, "指南针"));
        // Tapping the prompt's open button leads to the system location settings.
        tap(main, "打开");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());

        // GPS on, location refused: asked, nothing opens; granted: the tool opens
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertNull(menu(main, "指南针"));
        // The request is read from the activity's shadow; only its first entry is checked against
        // the fine-location permission.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(LOCATION[0], asked.requestedPermissions[0]);
        answer(main, asked, PackageManager.PERMISSION_DENIED);
        // A denied answer starts no screen, and the permission request intent itself is skipped by
        // next().
        assertNull(next());
        assertNull(menu(main, "地图测距"));
        shadowOf(app).grantPermissions(LOCATION);
        // The grant is recorded on the application before answering, since the app may re-check
        // the permission state after the callback.
        answer(main, shadow.getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        // The granted answer resumes the pending tool, the distance tool tapped last, not the
        // compass denied earlier.
        assertEquals(MeasureUse1Activity193.class.getName(), next().getComponent().getClassName());

        // local music without the storage permission: a prompt, then the system asks
        assertNull(menu(main, "本地音乐"));
        // Local music shows its own prompt first; only its button triggers the system request.
        tap(main, "去授权");
        answer(main, shadow.getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        // A denial leaves a toast and no screen; the second attempt below repeats the prompt and
        // is granted.
        assertEquals("请检查手机存储权限是否开启！", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        menu(main, "本地音乐");
        tap(main, "去授权");
        answer(main, shadow.getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        assertEquals(LocalMusicActivity193.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void licenceGateRefusesUnpaidAndOpensPaid() throws Exception {
        // The local backend must be running before loadConfigs, whose outcome arrives as an
        // AutoLoginEvent.
        BackendServer.start();
        shadowOf(app).grantPermissions(LOCATION);
        LoginNet.loadConfigs();
        assertTrue(await(loginEvent).isSuccess());
        MainActivity193 main = main().get();

        // not logged in: the login screen
        assertEquals(LoginDH193Activity.class.getName(), menu(main, "空天卫星").getComponent().getClassName());

        // logged in, unpaid: the VIP prompt for each gated tool
        String name = "tools" + System.nanoTime();
        AtomicReference<String> userId = new AtomicReference<>();
        // The callback's first argument is stored as the user id; a non-null value shows
        // registration completed.
        HttpManager.regis(name, "pw123456", (code, msg) -> userId.set(code));
        assertNotNull(await(userId));
        // Cleared so that the reference holds only the event the next login posts.
        loginEvent.set(null);
        LoginNet.login(name, "pw123456");
        assertTrue(await(loginEvent).isSuccess());
        String[] gated = {"空天卫星", "经纬海拔", "坐标拾取"};
        for (String tool : gated) {
            assertNull(tool, menu(main, tool));
            // Each gated tool shows the fragment tagged DialogVipHint; it is dismissed and the
            // looper idled so the next tool starts with no dialog on screen.
            DialogFragment hint = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogVipHint");
            assertTrue(tool, hint != null && hint.isAdded());
            hint.dismiss();
            idle();
        }

        // an order made by the app's pay flow, paid by the billing stand-in, then the features refreshed
        PayInterface.getProductList();
        ProductVO product = await(products).get(0);
        PayInterface.pay(main, product, PayTypeEnum.WXPAY_APP, "", "");
        // The order number comes from the PayEvent the pay call posts, and the backend is then
        // told that order is paid.
        String orderNo = await(payEvent).getOrderNo();
        BackendServer.markPaid(orderNo);
        loginEvent.set(null);
        // Resetting the login date makes the app log in again, and that login refreshes the cached
        // feature set, which now includes BEIDOU.
        LoginNet.resetLoginDate();
        assertTrue(await(loginEvent).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // Parallel to gated: index i of screens is the screen expected for gated[i].
        Class<?>[] screens = {WeiXingInfoActivity.class, HB193Activity.class, GetPositionActivity193.class};
        for (int i = 0; i < gated.length; i++) {
            assertEquals(gated[i], screens[i].getName(), menu(main, gated[i]).getComponent().getClassName());
        }
    }

    @Test
    public void compassLevelAndSatellitesFromSensors() {
        shadowOf(app).grantPermissions(LOCATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before any screen is built so the screens can find and register
        // for them.
        shadowOf(sensors).addSensor(acc);
        shadowOf(sensors).addSensor(mag);

        // compass: lying flat, magnetic north along the device's x axis, so the top points west
        ActivityController<NorthActivity193> north = Robolectric.buildActivity(NorthActivity193.class).setup();
        // Gravity along +z means the device lies flat; magnetic field (20, 0, -40) points along
        // +x. With the standard rotation-matrix maths, H = E×A normalised is (0, -1, 0), so
        // azimuth = atan2(-1, 0) = -90°, shown as 270° after wrapping into 0..360, which is west.
        send(sensors, acc, 0, 0, 9.81f);
        send(sensors, mag, 20, 0, -40);
        assertEquals("270°", text(north.get(), R.id.tvDegree));
        assertEquals("W", text(north.get(), R.id.tvDirection));
        // Paused so its sensor listeners stop before the radar screen receives the same readings.
        north.pause();

        // GPS radar: the same heading, with the GNSS callback (not the legacy GpsStatus listener) registered
        ActivityController<RadNsActivity193> radar = Robolectric.buildActivity(RadNsActivity193.class).setup();
        send(sensors, acc, 0, 0, 9.81f);
        send(sensors, mag, 20, 0, -40);
        idle();
        // Only the prefix is checked since the radar text carries more after the heading.
        assertTrue(text(radar.get(), R.id.dragress).startsWith("270°"));
        // The location client is read by reflection before destroy so its state can be checked
        // after the screen is gone.
        Object location = ReflectionHelpers.getField(radar.get(), "mLocClient");
        radar.pause().stop().destroy();
        assertFalse("its location requests end with it", ReflectionHelpers.<Boolean>getField(location, "started"));

        // spirit level: tilted by asin(0.6) = 36.87° about the x axis
        ActivityController<Hori193ntalActivity> level = Robolectric.buildActivity(Hori193ntalActivity.class).setup();
        // Gravity (0, 6, 8) has magnitude 10, so the tilt about x is asin(6/10) = 36.87°; the
        // expected text shows 36°, the fraction dropped.
        send(sensors, mag, 0, 20, -40);
        send(sensors, acc, 0, 6, 8);
        assertEquals("36°", text(level.get(), R.id.tvAngle));
        level.pause();

        // satellites: the list from the GNSS status
        ActivityController<WeiXingInfoActivity> satellites = Robolectric.buildActivity(WeiXingInfoActivity.class).setup();
        // The two satellites differ in the usedInFix argument (seventh after the constellation):
        // BEIDOU 12 is true, GPS 7 false, giving 2 visible and 1 used.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 30, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 25, 30, 180, true, true, false, false, 0, false, 0).build();
        // Delivered through the LocationManager shadow to the registered GnssStatus callbacks,
        // then idled so the screen's update runs on the main looper.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateGnssStatus(status);
        idle();
        assertEquals("可见卫星 2 颗，已用于定位 1 颗", text(satellites.get(), R.id.tvCount));
        RecyclerView list = satellites.get().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void distanceAndAreaFromTappedPoints() {
        // The shared position on the application object is what the map screens centre on, so it
        // is set before the screen is built.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setLatitude(39.9087);
        me.setLongitude(116.3975);
        MeasureUse1Activity193 distance = Robolectric.buildActivity(MeasureUse1Activity193.class,
                new Intent(app, MeasureUse1Activity193.class).putExtra("type", 0)).setup().get();
        assertEquals("请在地图上点选至少2个点", text(distance, R.id.tvResult));
        // Two taps 200 pixels apart on one row give a distance, matched only as whole metres since
        // the pixel-to-metre scale comes from the map.
        tapMap(distance, 100, 100);
        tapMap(distance, 300, 100);
        assertTrue(text(distance, R.id.tvResult), text(distance, R.id.tvResult).matches("距离：\\d+米"));
        // Undo removes the last point, leaving one, so the two-point hint returns.
        distance.findViewById(R.id.btnUndo).performClick();
        assertEquals("请在地图上点选至少2个点", text(distance, R.id.tvResult));

        MeasureUse1Activity193 area = Robolectric.buildActivity(MeasureUse1Activity193.class,
                new Intent(app, MeasureUse1Activity193.class).putExtra("type", 1)).setup().get();
        tapMap(area, 100, 100);
        tapMap(area, 300, 100);
        // Area needs three points; two taps still show the three-point hint.
        assertEquals("请在地图上点选至少3个点", text(area, R.id.tvResult));
        tapMap(area, 300, 300);
        assertTrue(text(area, R.id.tvResult), text(area, R.id.tvResult).matches("面积：\\d+平方米"));
    }

    @Test
    public void coordinatePickShowsAndCopiesTappedPoint() {
        shadowOf(app).grantPermissions(LOCATION);
        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setLatitude(39.9087);
        me.setLongitude(116.3975);
        GetPositionActivity193 pick = Robolectric.buildActivity(GetPositionActivity193.class).setup().get();
        idle();
        // A single tap selects a point; idling lets the address lookup and text updates finish.
        tapMap(pick, 200, 150);
        idle();
        String lat = text(pick, R.id.tvLatitude), lng = text(pick, R.id.tvLongitude);
        assertFalse(text(pick, R.id.tvAddress).isEmpty());
        // The shown coordinates must lie within one degree of the set position, which the map
        // centres on.
        assertTrue(lat + "," + lng, Math.abs(Double.parseDouble(lat) - 39.9) < 1 && Math.abs(Double.parseDouble(lng) - 116.4) < 1);
        assertEquals("the tapped point, not the nearest street number's", pick.selectedLatLng.latitude + "," + pick.selectedLatLng.longitude, lat + "," + lng);
        pick.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds longitude first, then latitude, the reverse of the screen's order.
        assertEquals(lng + "," + lat, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Without a position the screen opens; with one it shows it, and the pressure sensor's value. */
    @Test
    public void latLngAltitudePressure() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(pressure);

        HB193Activity none = Robolectric.buildActivity(HB193Activity.class).setup().get();
        // With no position set the latitude shows as 0 with six decimals and the altitude row is
        // hidden.
        assertEquals("0.000000", none.viewBinding.tvLatitude.getText().toString());
        assertEquals(View.GONE, none.viewBinding.layoutAltitude.getVisibility());

        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setLatitude(39.9087);
        me.setLongitude(116.3975);
        me.setAltitude(52);
        me.setAddress("北京市东城区");
        HB193Activity hb = Robolectric.buildActivity(HB193Activity.class).setup().get();
        assertEquals("北京市东城区", hb.viewBinding.tvAddress.getText().toString());
        // Coordinates are shown with six decimals, so 39.9087 becomes 39.908700; altitude 52 shows
        // as 52.0 with the unit.
        assertEquals("39.908700", hb.viewBinding.tvLatitude.getText().toString());
        assertEquals("116.397500", hb.viewBinding.tvLongitude.getText().toString());
        assertEquals("52.0米", hb.viewBinding.tvAltitude.getText().toString());
        // A single reading of 1013.25 is shown unrounded with hPa and makes the pressure row
        // visible.
        send(sensors, pressure, 1013.25f);
        assertEquals("1013.25hPa", hb.viewBinding.tvPressure.getText().toString());
        assertEquals(View.VISIBLE, hb.viewBinding.layoutPressure.getVisibility());
    }

    @Test
    public void musicBarFollowsPlayback() {
        // Registered under the authority "media", the one MediaStore URIs use, so the app's audio
        // query reaches AudioProvider.
        Robolectric.setupContentProvider(AudioProvider.class, "media");
        // ShadowMediaPlayer needs media info for each path before it can prepare it: 180000 ms
        // long, no preparation delay, matching the provider's durations.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/a.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/b.mp3"), new ShadowMediaPlayer.MediaInfo(200000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity193> mainController = main();
        MainActivity193 main = mainController.get();
        View bar = main.findViewById(R.id.llMusicBar);
        assertEquals(View.GONE, bar.getVisibility());

        // the music list, a song tapped: it plays and the list closes
        Intent open = menu(main, "本地音乐");
        // The main screen is paused and stopped to match leaving it for the music list, then
        // restarted below so its resume path refreshes the bar.
        mainController.pause().stop();
        ActivityController<LocalMusicActivity193> music = Robolectric.buildActivity(LocalMusicActivity193.class, open).setup();
        RecyclerView list = music.get().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is the first provider row, "Alpha"; tapping it starts playback and finishes
        // the list screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(music.get().isFinishing());
        music.pause().stop().destroy();
        mainController.restart().start().resume();

        // back on the main screen: the bar shows the song and its progress
        MyApplication player = MyApplication.getInstance();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Alpha", text(main, R.id.tvMusicName));
        assertTrue(player.mediaPlayer.isPlaying());
        // Three seconds of main-looper time let the progress updates run, so the progress view's
        // fraction moves above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue((float) ReflectionHelpers.getField(main.findViewById(R.id.musicProgressView), "fraction") > 0);

        // The play button toggles: the first click pauses, the second resumes.
        main.findViewById(R.id.ivMusicPlay).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        main.findViewById(R.id.ivMusicPlay).performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        main.findViewById(R.id.ivMusicNext).performClick();
        // Each skip is followed by idling so the next song can prepare and the bar's title update
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Beta", text(main, R.id.tvMusicName));
        main.findViewById(R.id.ivMusicPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Alpha", text(main, R.id.tvMusicName));

        // close: asked first, then the bar goes and the player stops
        main.findViewById(R.id.ivMusicClose).performClick();
        idle();
        dialogButton(main, "PublicDialog", R.id.tvClickYes);
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(player.mediaPlayer);
        assertNull(player.currentMusic);
    }

    /** The device's audio files, as the media store lists them. */
    public static class AudioProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The projection's names become the columns, and each row has four values (title, file
            // path, artist, duration in ms), so rows fit a four-column projection in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Alpha", "/sdcard/Music/a.mp3", "Artist A", 180000L});
            cursor.addRow(new Object[]{"Beta", "/sdcard/Music/b.mp3", "Artist B", 200000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<MainActivity193> main() {
        // setup() runs create, start and resume; idling then lets posted startup work finish.
        ActivityController<MainActivity193> controller = Robolectric.buildActivity(MainActivity193.class).setup();
        idle();
        // Launches from startup are cleared so the next started intent is the one a menu tap
        // causes.
        shadowOf(app).clearNextStartedActivities();
        return controller;
    }

    /** Opens the tools menu, taps the tool, and returns the screen it started (null when none). */
    private Intent menu(MainActivity193 main, String label) {
        // The rotating menu view is clicked to open the tools list before its label can be tapped.
        main.rotateMenuView.clicks();
        tap(main, label);
        return next();
    }

    /** The next screen the app started (the system's permission screen left out). */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Requesting permissions starts a system intent; those are skipped so the result is the
        // next real screen, or null when only requests were made.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()))
            intent = shadowOf(app).getNextStartedActivity();
        return intent;
    }

    /**
     * Finds the dialog fragment by tag, clicks the view with the given id inside it and idles so
     * the click's follow-up runs; a missing dialog fails with the tag as the message.
     */
    private static void dialogButton(FragmentActivity activity, String tag, int id) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    /** The system's answer to the last permission request. */
    private static void answer(FragmentActivity activity, ShadowActivity.PermissionsRequest request, int result) {
        // Every requested permission gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The "@android:requestPermissions:" target and the two extras route this result into the
        // activity's permission-result callback, as the framework does.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, android.app.Activity.RESULT_OK, data);
        idle();
    }

    private static void tapMap(android.app.Activity activity, float x, float y) {
        View map = activity.findViewById(R.id.mapView);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap on the map view.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void send(SensorManager sensors, Sensor sensor, float... values) {
        // The values go to every listener registered for this sensor, then idling runs what the
        // listeners post.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        idle();
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
