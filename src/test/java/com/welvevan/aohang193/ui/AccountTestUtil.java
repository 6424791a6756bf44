package com.welvevan.aohang193.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared steps of the account tests: waiting for the backend, opening screens and dialogs the way the app does. */
final class AccountTestUtil {
    private AccountTestUtil() {
    }

    /** Runs the main looper until done (at most ~10 s): background HTTP answers come back through it. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    /** The main screen on its 我的 tab. */
    static MainActivity193 mainOnMineTab() {
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        main.findViewById(R.id.llTabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the activity that from started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The content of the dialog fragment shown under tag. */
    static View dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", dialog);
        return dialog.requireView();
    }

    /** A new user registered and logged in through the app's net code; returns the name. */
    static String registeredAndLoggedIn() throws InterruptedException {
        String name = "u" + System.nanoTime();
        AtomicReference<String> code = new AtomicReference<>();
        HttpManager.regis(name, "pw123", (c, msg) -> code.set(c));
        await("registered", () -> code.get() != null);
        LoginNet.login(name, "pw123");
        await("logged in", () -> !TextUtils.isEmpty(CacheUtils.getLoginData().getUserId()));
        return name;
    }
}
