package com.welvevan.aohang193;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * "Starts the program": mvn -q test -Dtest=Launch (Surefire's default patterns skip this class).
 * Launches the manifest's LAUNCHER activity as Android would (Application first), follows the activities
 * the app starts, runs the main looper past the splash timers, prints the visible texts of the screen it
 * ends on (dialogs included) and writes its picture to target/launch.png.
 * -Dtap="text;text" taps, in order, the visible views showing those texts (an empty one: its hint), "<back>" presses back,
 * "<type:text>" puts text in the edit box that has focus, "<action>" presses the keyboard's action key that box declares;
 * -Dactivity=full.Name starts another.
 * -Dlocation="lat,lng": location is allowed and the device knows that fix (-Dlocation=none: allowed, no fix).
 * -Drelaunch=true: after the taps the app is closed and launched again (a later run: storage kept).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    /**
     * Activities in the order they started. The last one that is not finishing is the top.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Controllers already stopped. Closing one skips pause and stop, and a top is restarted only
     * if it is in here.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    @Test public void launch() throws Exception {
        // Started first, before the application can make any request to it.
        backend.BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Runs before any activity starts, so the first location check already sees the
        // permissions and the fix.
        locate(app, System.getProperty("location", ""));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Copying the launch intent keeps its action and categories. -Dactivity replaces only the
        // class.
        String name = System.getProperty("activity", intent.getComponent().getClassName());
        start(new Intent(intent).setClassName(app, name));
        run();
        String taps = System.getProperty("tap", "");
        // Empty parts, as in "a;;b" or when no -Dtap is given, are skipped.
        for (String text : taps.split(";")) {
            if (text.isEmpty()) continue;
            // With no activity on top, "<back>" falls through to the text search, finds no view
            // and fails.
            if (text.equals("<back>") && top() != null) {
                System.out.println("Pressed: back");
                top().get().onBackPressed();
                run();
                continue;
            }
            if (text.startsWith("<type:") || text.equals("<action>")) {
                TextView box = focused();
                if (box == null) throw new AssertionError("No edit box has focus");
                // The mask keeps only the action bits of imeOptions. For example, actionSearch
                // combined with flagNoExtractUi still sends IME_ACTION_SEARCH.
                if (text.equals("<action>")) box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                else box.setText(text.substring(6, text.length() - 1));
                System.out.println("Keyboard: " + text);
                run();
                continue;
            }
            View v = find(text);
            if (v == null) throw new AssertionError("No visible view shows \"" + text + "\"");
            System.out.println("Tapped: " + text);
            click(v);
            run();
        }
        if (Boolean.getBoolean("relaunch")) {
            // Every activity finishes, as when the app is closed. The same application process
            // goes on, so this run's storage stays.
            for (ActivityController<? extends Activity> c : activities) c.get().finish();
            closeFinished();
            System.out.println("Relaunched (a later run)");
            start(new Intent(intent).setClassName(app, name));
            run();
        }
        // top() is null once every activity has finished, for example after back on the first
        // screen.
        Activity top = top() == null ? null : top().get();
        System.out.println("Screen: " + (top == null ? "(none: the app closed)" : top.getClass().getName()));
        if (top != null) printTexts(top.getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            System.out.println(" Dialog:");
            printTexts(d.getWindow().getDecorView());
        }
        if (popup() != null) {
            System.out.println(" Menu:");
            printTexts(popup().getContentView());
        }
        if (ShadowToast.getLatestToast() != null) System.out.println(" Toast: " + ShadowToast.getTextOfLatestToast());
        if (top != null) System.out.println("Screenshot: " + screenshot(top, new File("target/launch.png")).getAbsolutePath());
    }

    /** Starts the activity over the current one, which is paused and then stopped, as Android does. */
    private void start(Intent intent) throws Exception {
        // The name must be an Activity subclass, or asSubclass throws.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = top();
        // Pause before the new activity is set up and stop after it: the order Android follows
        // when one activity covers another.
        if (below != null) below.pause();
        activities.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) stopped.add(below.stop());
        System.out.println("Started " + cls.getName());
    }

    /** Destroys the activities that finished; the one then on top comes back to the front. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> c : activities) {
            // The isDestroyed check keeps a controller from being destroyed twice across calls.
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                (stopped.remove(c) ? c : c.pause().stop()).destroy();
            }
        }
        // Removed after the loop, not inside it, so the iteration is not disturbed.
        activities.removeIf(c -> c.get().isDestroyed());
        // Only a stopped top comes back, through restart, start and resume. A top that was never
        // stopped is left as it is.
        if (top() != null && stopped.remove(top())) top().restart().start().resume();
    }

    /** Runs the main looper (and lets background work land) until the app is quiet; starts what it asks for. */
    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Always a full 40 rounds, about 20 s of looper clock, with no early exit, so late timers
        // and answers land as well.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Real time for background threads, whose answers are posted back to the main looper.
            Thread.sleep(50);
            closeFinished();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only this app's own activities are started. Anything else, such as a browser intent,
            // is just printed.
            if (next != null && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
            } else if (next != null) {
                System.out.println("Asked the system for: " + next);
            }
        }
    }

    private ActivityController<? extends Activity> top() {
        // Finishing activities are skipped here, because closeFinished has not removed them yet.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) return activities.get(i);
        }
        return null;
    }

    static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    /** Location allowed, with the given fix ("lat,lng") or none ("none"); nothing when empty. */
    private static void locate(Application app, String location) {
        // Empty: no permission is granted at all.
        if (location.isEmpty()) return;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (location.equals("none")) return;
        // Expects "lat,lng", with spaces allowed, e.g. "39.9, 116.4". A value without a comma
        // throws ArrayIndexOutOfBoundsException.
        String[] latLng = location.split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(latLng[0].trim()));
        fix.setLongitude(Double.parseDouble(latLng[1].trim()));
        // Stamped with the current time, so the fix is as fresh as the run.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The popup menu on screen, if any. */
    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View find(String text) {
        // The search follows what covers what: the popup first, then dialogs newest first, then
        // the screen.
        if (popup() != null) {
            View v = find(popup().getContentView(), text);
            if (v != null) return v;
        }
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = find(shown.get(i).getWindow().getDecorView(), text);
            if (v != null) return v;
        }
        return top() == null ? null : find(top().get().getWindow().getDecorView(), text);
    }

    /** The edit box that has focus: in a dialog on top, else on the screen. */
    private TextView focused() {
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView().findFocus();
            if (v instanceof EditText) return (TextView) v;
        }
        View v = top() == null ? null : top().get().getWindow().getDecorView().findFocus();
        return v instanceof EditText ? (TextView) v : null;
    }

    private static View find(View v, String text) {
        // A hidden view hides its whole subtree, so the search stops here.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A view with no part on screen cannot match, but its children are still searched.
        boolean onScreen = v.getGlobalVisibleRect(new Rect());
        if (onScreen && v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        // The hint matches only while the box is empty, since that is when it shows.
        if (onScreen && v instanceof TextView && ((TextView) v).getText().length() == 0
                && ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString())) return v;
        if (onScreen && v.getContentDescription() != null && text.equals(v.getContentDescription().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest clickable ancestor, as a tap would; an edit box takes the focus. */
    private static void click(View v) {
        // Focus comes first, so a later "<type:...>" or "<action>" finds this box.
        if (v.isFocusableInTouchMode()) v.requestFocus();
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) { p.performClick(); return; }
        }
        // With no clickable ancestor, the view itself is clicked anyway.
        v.performClick();
    }

    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Draws the activity's window and the dialogs shown over it into a PNG (needs @GraphicsMode(NATIVE)). */
    static File screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects a zero size, e.g. for a window not yet laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View dv = d.getWindow().getDecorView();
            // Each dialog dims what lies under it, so stacked dialogs darken the screen further.
            canvas.drawColor(Color.argb(110, 0, 0, 0));
            canvas.save();
            // Dialogs are centred. For example, a 720-wide bitmap and a 600-wide dialog give an
            // offset of 60.
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // Creates target/ when it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
