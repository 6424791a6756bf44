/*
 * Robolectric tests for SplashActivity's start-up, with a BackendServer started before each test.
 * On a first run a PrivacyDialog is shown: agreeing stores "isReadPrivacy" and, once the start-up
 * work finishes, MainActivity193 is started and the splash finishes, while disagreeing finishes
 * the splash and stores nothing. Stored consent skips the dialog and fetches the config.
 * awaitStart waits because the jump to the main screen comes later, not within the click.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.vip.pay.PrivacyDialog;
import backend.BackendServer;

/** The start: privacy consent, set-up, the jump to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void firstRunAgreeOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup the latest dialog must be the privacy dialog, already showing.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        privacy.findViewById(R.id.tvClickYes).performClick();
        // The consent is written at click time, before the main screen is started.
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
        // The flag stays unset, so the next run asks again.
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    /** A later run: no dialog; the set-up runs, and with no saved user only the config is fetched. */
    @Test
    public void privacyKeptSkipsDialogAndLoadsConfigs() throws Exception {
        SharePreferenceUtils.put("isReadPrivacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A null latest dialog means no dialog has been shown during this test's start.
        assertNull(ShadowDialog.getLatestDialog());

        // The config list is filled from the backend's answer, so it stays empty until that answer
        // is stored.
        await("the backend's config", () -> !CacheUtils.getLoginData().getConfig().isEmpty());
        // An empty userId shows that the start-up left no user logged in.
        assertTrue(TextUtils.isEmpty(CacheUtils.getLoginData().getUserId()));
        assertEquals(MainActivity193.class.getName(), awaitStart(splash).getComponent().getClassName());
    }

    /** The screen the activity starts once its timers and background answers are through. */
    private static Intent awaitStart(Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can then
        // take it.
        await("a screen started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
