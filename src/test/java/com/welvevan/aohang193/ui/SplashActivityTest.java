package com.welvevan.aohang193.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.vip.pay.PrivacyDialog;
import backend.BackendServer;

/** The start (issue 8): privacy consent, set-up with auto-login, the jump to the main screen, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void firstRunAgreeOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        privacy.findViewById(R.id.tvClickYes).performClick();
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        Intent next = awaitStart(splash);
        assertEquals(MainActivity193.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickNo).performClick();
        assertTrue(splash.isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    /** A later run: no dialog; the set-up runs, and with no saved user only the config is fetched. */
    @Test
    public void privacyKeptSkipsDialogAndLoadsConfigs() throws Exception {
        SharePreferenceUtils.put("isReadPrivacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").get(0).msg.endsWith("channel official"));

        awaitTrue(() -> CacheUtils.getLoginData().getConfig() != null);
        assertTrue(TextUtils.isEmpty(CacheUtils.getLoginData().getUserId()));
        assertEquals(MainActivity193.class.getName(), awaitStart(splash).getComponent().getClassName());
    }

    @Test
    public void savedUserLogsInAutomatically() throws Exception {
        String name = "auto" + System.nanoTime();
        AtomicReference<String> registered = new AtomicReference<>();
        HttpManager.regis(name, "pw123456", (userName, msg) -> registered.set(userName));
        awaitTrue(() -> name.equals(registered.get()));
        CacheUtils.setUserPassword(name, "pw123456");
        SharePreferenceUtils.put("isReadPrivacy", true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitTrue(() -> !TextUtils.isEmpty(CacheUtils.getLoginData().getUserId()));
    }

    @Test
    public void backOnMainScreenAsksThroughDialogExit() {
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.viewBinding.viewPager.getAdapter().getItemCount());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
        exit.requireView().findViewById(R.id.tvClickNo).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
        exit.requireView().findViewById(R.id.tvClickYes).performClick();
        assertTrue(main.isFinishing());
    }

    /** Runs the main looper (clock included) until the activity starts another one. */
    private static Intent awaitStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing was started");
    }

    /** Runs the main looper while background HTTP answers (at most ~10 s). */
    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
