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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared steps of the screen tests: running the main looper, waiting for background answers, finding views by text, opening screens and dialogs the way the app does. */
final class AppTestUtil {
    private AppTestUtil() {
    }

    /** Runs the main looper, its clock half a second on. */
    static void idle() {
        // Advances the main looper's clock and runs what falls due, so timers under half a second
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until done (at most ~10 s): background HTTP answers come back through it. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus 50 ms real sleep. The real sleep lets
        // background threads answer.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // One more run, so work posted together with the answer also lands before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(what, done.getAsBoolean());
    }

    /** The background answer, once it has come. */
    static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        await("no answer", () -> answer.get() != null);
        return answer.get();
    }

    /** The view under root that shows text, or null. */
    static View find(View root, String text) {
        // Only TextViews match, on trimmed text. Hints and content descriptions are not looked at.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view under root that shows text (or its nearest clickable parent), as a user would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the view showing text: on the screen or in one of its dialogs. */
    static void tap(FragmentActivity activity, String text) {
        View root = activity.getWindow().getDecorView();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Moves to each fragment's view in turn until the text is found under the current
            // root. A dialog fragment's view is not under the activity's decor view.
            if (find(root, text) == null && f.getView() != null) root = f.getView();
        }
        tap(root, text);
    }

    /** Presses the keyboard's action key: the action that the edit box itself declares. */
    static void pressKeyboardAction(TextView box) {
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        idle();
    }

    /** The main screen on its 我的 tab. */
    static MainActivity193 mainOnMineTab() {
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();
        // The 我的 tab is opened by tapping it, as a user does.
        main.findViewById(R.id.llTabMine).performClick();
        idle();
        return main;
    }

    /** Starts the activity that from started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() brings the activity to resumed, as if the system had started it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The content of the dialog fragment shown under tag. */
    static View dialog(FragmentActivity activity, String tag) {
        // Idle first, so a pending fragment transaction has committed.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", dialog);
        return dialog.requireView();
    }

    /** A new user registered and logged in through the app's net code; returns the name. */
    static String registeredAndLoggedIn() throws InterruptedException {
        String name = "u" + System.nanoTime();
        AtomicReference<String> code = new AtomicReference<>();
        // The registration code is only waited for, not checked. Login follows either way.
        HttpManager.regis(name, "pw123", (c, msg) -> code.set(c));
        await("registered", () -> code.get() != null);
        LoginNet.login(name, "pw123");
        await("logged in", () -> !TextUtils.isEmpty(CacheUtils.getLoginData().getUserId()));
        return name;
    }
}
