/*
 * Runs a permission callback either at once or after the system dialog. requestPermission calls
 * onGranted directly when every permission is held. Otherwise it adds a headless RequestFragment
 * carrying the permissions and callback. The fragment asks in onCreate, reports once in
 * onRequestPermissionsResult, drops its callback and removes itself. The Fragment overload uses
 * the host activity, and the silent variant only checks.
 */
package base.lib.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: callbacks run at once when every permission is held, otherwise after the
 * system asked the user.
 */
public final class PermissionUtil {
    /**
     * Every request fragment is added under this same tag, so several pending requests can coexist
     * under one tag.
     */
    private static final String TAG = "PermissionUtil";

    private PermissionUtil() {
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted. An empty array returns true, so the callback
     * fires at once.
     */
    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions the activity lacks; reason names the function that needs them. */
    public static void requestPermission(FragmentActivity activity, String reason, String[] permissions, PermissionCallback callback) {
        if (hasAll(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // The fields are set directly instead of through an arguments Bundle. A copy recreated by
        // the system therefore has a null callback, which onCreate handles.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go ahead after the activity has saved its state
        // instead of throwing IllegalStateException.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static void requestPermission(Fragment fragment, String reason, String[] permissions, PermissionCallback callback) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requestPermission(fragment.requireActivity(), reason, permissions, callback);
    }

    /** Does not ask: reports granted only when every permission is already held. */
    public static void requestPermissionSilent(Fragment fragment, String reason, String[] permissions, PermissionCallback callback) {
        if (hasAll(fragment.requireContext(), permissions)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Headless fragment that receives the system's answer and removes itself. */
    public static class RequestFragment extends Fragment {
        /**
         * Set only by requestPermission before the fragment is added; both are null in a recreated
         * instance.
         */
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request was lost: nobody waits for it.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is fixed, and the result handler does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied, and a
            // single denial makes the whole request denied. For example, [GRANTED, DENIED] gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The callback is cleared before removal and before the call, so a second delivery
            // cannot report twice.
            PermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb != null) {
                if (granted) {
                    cb.onGranted();
                } else {
                    cb.onDenied();
                }
            }
        }
    }
}
