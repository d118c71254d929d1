// Stand-in for XXPermissions (com.hjq.permissions, not served): checks permissions with the platform (drawing
// over other apps through Settings.canDrawOverlays, the others through checkSelfPermission) and requests the
// missing ones from the given activity, through a headless fragment that gets the answers: the system dialog
// for the ordinary ones, then the overlay settings screen for SYSTEM_ALERT_WINDOW. Under Robolectric,
// ShadowSettings.setCanDrawOverlays and ShadowApplication.grantPermissions grant them.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * with() starts a builder whose permission() calls collect names in order, and request() either
 * reports every name granted at once on the caller's thread or hands the same list and callback to
 * a RequestFragment, which shows the dialog and then the overlay screen, each at most once,
 * re-checks after each answer, and removes itself before reporting.
 */
public final class XXPermissions {
    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) return Settings.canDrawOverlays(context);
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        for (String p : permissions) {
            if (!isGrantedPermission(activity, p)) {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = permissions;
                fragment.callback = callback;
                activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commit();
                return;
            }
        }
        callback.onGranted(permissions, true);
    }

    /** Asks for the missing ordinary permissions, then for the overlay, reports the answer and removes itself. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;
        private boolean dialogShown, settingsShown;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {   // re-created by the system without its request
                getFragmentManager().beginTransaction().remove(this).commit();
            } else {
                next();
            }
        }

        private void next() {
            List<String> ordinary = new ArrayList<>();
            for (String p : permissions) {
                if (!Permission.SYSTEM_ALERT_WINDOW.equals(p) && !isGrantedPermission(getActivity(), p)) ordinary.add(p);
            }
            if (!dialogShown && !ordinary.isEmpty()) {
                dialogShown = true;
                requestPermissions(ordinary.toArray(new String[0]), 1);
            } else if (!settingsShown && permissions.contains(Permission.SYSTEM_ALERT_WINDOW)
                    && !isGrantedPermission(getActivity(), Permission.SYSTEM_ALERT_WINDOW)) {
                settingsShown = true;
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())), 2);
            } else {
                report();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            next();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            next();
        }

        private void report() {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (isGrantedPermission(getActivity(), p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !Permission.SYSTEM_ALERT_WINDOW.equals(p) && !shouldShowRequestPermissionRationale(p);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        }
    }
}
