/*
 * Runs the launch screen, which shows a bubble animation, starts the SDKs and an optional splash
 * ad, then opens MainActivity193. On first run a privacy dialog gates all of it: confirming stores
 * a flag and calls initAll, and refusing finishes the activity. initAll schedules a 7-second
 * AD_COND fallback and starts an ad flow on a worker thread, which posts back to the UI thread to
 * load an ad or call jumpDelay. The ad listener, the click flag and onResume decide when the
 * main-looper handler receives TO_HOME or AD_COND. Either message starts MainActivity193 and
 * finishes this screen.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import base.ad.core.AdController;
import app.common.core.util.AppSwitches;
import base.ad.core.AdListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.util.PermissionChecker;
import app.vip.pay.PrivacyDialog;
import app.common.util.screen.ScreenSize;

import com.amap.api.maps.MapsInitializer;
import com.bumptech.glide.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivitySplLaunchBinding;
import com.welvevan.aohang193.entity.CircleBean;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * 启动页面
 */
public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {
    /**
     * jumpDelay sends this message after a one-second delay, removing any pending copy first so
     * only one stays queued.
     */
    private static final int TO_HOME = 0x01;
    /**
     * This is the 7-second fallback sent from initAll and after a clicked ad finishes; onAdShow
     * removes it while an ad is on screen.
     */
    private static final int AD_COND = 0x02;
    /**
     * Counts ad load failures; onAdFailed retries until this passes 3, so the fourth failure gives
     * up and navigates.
     */
    private int failCount;
    /**
     * Keeps initAds from starting a second worker thread; startAdFlow clears it right after
     * posting its UI task, not when the ad finishes.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    private PrivacyDialog privacyPolicyDialog;
    /**
     * Once set by onAdClick, the user is sent home on return (onResume) rather than when the ad
     * ends.
     */
    private boolean isClickAd = false;
    /**
     * initPoint fills this list and initAll passes it to the bubble view.
     */
    private List<CircleBean> circleBeanList = new ArrayList<>();

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 1;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        // A missing flag reads as false, so a fresh install always sees the privacy dialog before
        // any SDK starts.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A null event is ignored, and a successful one changes nothing here; only a failure shows
        // the message.
        if (event != null) {
            if (!event.isSuccess()) {
                Snackbar.make(viewBinding.adContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before content is added, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarEnable(false)
                .fitsSystemWindows(false)
                .init();
        // The app icon resource is center-cropped, loaded at high priority, rounded by 10 pixels
        // and cached on disk at every stage.
        int imgId = PermissionChecker.getAppIconId(this);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(new RoundedCorners(10));
        Glide.with(this).load(imgId).apply(options).into(viewBinding.iconImageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.circleBubbleView.stopAnimation();
        // Dropping every pending message stops a delayed navigation from opening MainActivity193
        // after this screen is destroyed.
        handler.removeMessages(TO_HOME);
        handler.removeMessages(AD_COND);
        handler.removeCallbacksAndMessages(null);
    }


    private void autoLogin() {
        // With no cached user name only the remote configs load, otherwise the stored name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is coming back from a clicked ad, so navigation goes ahead after jumpDelay's
        // one-second delay.
        if (isClickAd) {
            jumpDelay();
        }
    }

    //加载闪屏，进行页面跳转
    public AdListener listener = new AdListener() {
        @Override
        public void onAdFinished() {
            // After a click the user may still be in the ad's target, so instead of leaving now
            // the 7-second fallback is queued again.
            if (isClickAd) {

                handler.sendEmptyMessageDelayed(AD_COND, 7000);
            }else{
                jumpDelay();
            }

        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }

        @Override
        public void onAdFailed(String error) {
            failCount++;
            // Example: failures one to three set failCount to 1, 2 and 3, and each reloads the ad
            // into the same container; the fourth makes it 4 and navigates.
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.loadAd(SplashActivity.this, viewBinding.adContainer, null, listener);
            }

        }

        @Override
        public void onAdShow() {
            // The ad is visible, so the start-up fallback must not cut it off; navigation then
            // depends on finish, click or failure.
            handler.removeMessages(AD_COND);
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }
    };

    public void isjdfsdf() {}
    public void jksldkjf() {}
    public void sjlfks() {}
    public void sldkf() {}
    private void jumpDelay() {
        // Copies the stored rating flag into the static AdController field before MainActivity193
        // can start.
        SharedPreferences sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        AdController.isGiveHaoping = sp.getBoolean("ISGiveHaoping", false);
        handler.removeMessages(TO_HOME);//防止重复发送，先移除一个消息
        handler.sendEmptyMessageDelayed(TO_HOME, 1000);
    }

    private void showPrivacyDialog() {
        // The dialog and its listener are created once and reused, and show is skipped while it is
        // already open.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyDialog(this);
            privacyPolicyDialog.setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onConfirm() {
                    // The flag is saved before initAll, so later launches go straight to initAll
                    // from init.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }

                @Override
                public void onRefuse() {
                    finish();
                }
            });
        }
        if (!privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.show();
        }
    }

    private void initAll() {
        // The points must exist before setCircleBeen and openAnimation use them.
        initPoint();
        viewBinding.circleBubbleView.setCircleBeen(circleBeanList);
        viewBinding.circleBubbleView.setCenterImg(viewBinding.centerTextView, viewBinding.iconImageView);
        viewBinding.circleBubbleView.openAnimation();
        initMap();
        // This timer guarantees navigation after 7 seconds even if the ad never shows, fails or
        // finishes.
        handler.sendEmptyMessageDelayed(AD_COND, 7000);
        initUmeng();
        autoLogin();
        initAds();
    }

    /**
     * The handler is bound to the main looper, so both messages start the activity on the UI
     * thread whichever thread queued them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case AD_COND:
                    startActivity(new Intent(SplashActivity.this, MainActivity193.class));
                    finish();
                    break;
                case TO_HOME:
                    startActivity(new Intent(SplashActivity.this, MainActivity193.class));
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void startAdFlow() {
        // This configuration runs on the worker thread, and the ad decision is then posted back to
        // the UI thread because it touches views.
        AppSwitches.configure(this, "daohang", "BEIDOU");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean adEnabled = AppSwitches.isAdEnabled();
                // An ad loads only when the switch is on and CacheUtils reports that payment is
                // needed; otherwise the user goes home after one second.
                if (adEnabled && CacheUtils.isNeedPay()) {
                    adControl.loadAd(SplashActivity.this, viewBinding.adContainer, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        isLoading.set(false);
    }

    private void initAds() {
        // If a flow has already started, this call returns without starting another thread.
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        new Thread(() -> startAdFlow()).start();
    }


    private void initMap() {
        // The AMap privacy show and agree calls are made before MyApplication initialises the
        // maps.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MyApplication.getInstance().initMaps();
    }


    private void initUmeng() {
        String channel = PermissionChecker.getMetaData(this, "UMENG_CHANNEL");
        // The channel value "360" is renamed to "c360". The renamed value is then passed as the
        // channel.
        if ("360".equals(channel)) {
            channel = "c360";
        }
        // The app key, like the channel, comes from manifest meta-data; no push secret is passed,
        // and page views are collected automatically.
        UMConfigure.init(
                this,
                PermissionChecker.getMetaData(this, "UMENG_APPKEY"),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initPoint() {
        // Each point takes its x from the screen height and its y from the screen width, as the
        // constructors below show.
        int screenWidth = ScreenSize.getWidth();
        int screenHeight = ScreenSize.getHeight();
        // Each bean gets five points, a size derived from the height and a fixed 60. Int
        // expressions divide as integers and double ones are cast to float: with height 2340 and
        // width 1080, point 2 is (1140, 720) and point 1 is about (-458.8, 720.0).
        CircleBean bean1 = new CircleBean(
                new PointF((float) (-screenHeight / 5.1), (float) (screenWidth / 1.5)), //点1
                new PointF(screenHeight / 2 - 30, screenWidth * 2 / 3),//点2
                new PointF((float) (screenHeight / 2.4), (float) (screenWidth / 3.4)),//点3
                new PointF(screenHeight / 6, screenWidth / 2 - 120),//点4
                new PointF((float) (screenHeight / 7.2), -screenWidth / 128),//点5
                (float) (screenHeight / 14.4),
                60
        );
        // Here -screenHeight / 4 divides as ints before conversion, so a height of 2340 gives
        // exactly -585.
        CircleBean bean2 = new CircleBean(
                new PointF(-screenHeight / 4, (float) (screenWidth / 1.3)), //点1
                new PointF(screenHeight / 2 - 20, screenWidth * 3 / 5),//点2
                new PointF((float) (screenHeight / 2.1), (float) (screenWidth / 2.5)),//点3
                new PointF(screenHeight / 3, screenWidth / 2 - 10),//点4
                new PointF(screenHeight / 4, (float) (-screenWidth / 5.3)),//点5
                screenHeight / 4,
                60
        );
        CircleBean bean3 = new CircleBean(
                new PointF(-screenHeight / 12, (float) (screenWidth / 1.1)), //点1
                new PointF(screenHeight / 2 - 100, screenWidth * 2 / 3),//点2
                new PointF((float) (screenHeight / 3.4), screenWidth / 2),//点3
                new PointF(0, screenWidth / 2 + 100),//点4
                new PointF(0, 0),//点5
                screenHeight / 24,
                60
        );
        CircleBean bean4 = new CircleBean(
                new PointF(-screenHeight / 9, (float) (screenWidth / 0.9)), //点1
                new PointF(screenHeight / 2, screenWidth * 3 / 4),//点2
                new PointF((float) (screenHeight / 2.1), (float) (screenWidth / 2.3)),//点3
                new PointF(screenHeight / 2, screenWidth / 2),//点4
                new PointF((float) (screenHeight / 1.5), (float) (-screenWidth / 5.6)),//点5
                screenHeight / 4,
                60
        );
        CircleBean bean5 = new CircleBean(
                new PointF((float) (screenHeight / 1.4), (float) (screenWidth / 0.9)), //点1
                new PointF(screenHeight / 2, screenWidth * 3 / 4),//点2
                new PointF(screenHeight / 2, (float) (screenWidth / 2.37)),//点3
                new PointF(screenHeight * 10 / 13, screenWidth / 2 - 20),//点4
                new PointF(screenHeight / 2, (float) (-screenWidth / 7.1)),//点5
                screenHeight / 4,
                60
        );
        CircleBean bean6 = new CircleBean(
                new PointF((float) (screenHeight / 0.8), screenWidth), //点1
                new PointF(screenHeight / 2 + 20, screenWidth * 2 / 3),//点2
                new PointF((float) (screenHeight / 1.9), (float) (screenWidth / 2.3)),//点3
                new PointF(screenHeight * 11 / 14, screenWidth / 2 + 10),//点4
                new PointF((float) (screenHeight / 1.1), (float) (-screenWidth / 6.4)),//点5
                screenHeight / 4,
                60
        );
        CircleBean bean7 = new CircleBean(
                new PointF((float) (screenHeight / 0.9), (float) (screenWidth / 1.2)), //点1
                new PointF(screenHeight / 2 + 20, screenWidth * 4 / 7),//点2
                new PointF((float) (screenHeight / 1.6), (float) (screenWidth / 1.9)),//点3
                new PointF(screenHeight, screenWidth / 2 + 10),//点4
                new PointF(screenHeight, 0),//点5
                (float) (screenHeight / 9.6),
                60
        );
        // The beans are added in order one to seven, and the list keeps that order for the bubble
        // view.
        circleBeanList.add(bean1);
        circleBeanList.add(bean2);
        circleBeanList.add(bean3);
        circleBeanList.add(bean4);
        circleBeanList.add(bean5);
        circleBeanList.add(bean6);
        circleBeanList.add(bean7);
    }
}
