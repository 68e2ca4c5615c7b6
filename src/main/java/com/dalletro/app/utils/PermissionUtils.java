/*
 * Requests Android runtime permissions through a builder: permission() fixes the list, rationale()
 * and callback() set listeners, and request() starts the flow. The instance holds the expanded
 * permission list and both listeners, and a PermissionFragment keeps a reference to it until the
 * system delivers the result. request() reads the listeners when it runs, so they must be set
 * before it. With no callback set, the flow still runs but nobody is told the result.
 */
package com.dalletro.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>描述：运行时权限 <p>
 * PermissionUtils.permission("android.permission-group.LOCATION").rationale(..).callback(..).request();
 * Groups become the permissions of the group that the manifest declares. Those already granted
 * need no request: when all are, onGranted comes at once. Otherwise, if the system would explain
 * one of the denied ones (shouldShowRequestPermissionRationale) and a rationale listener is set,
 * it decides through ShouldRequest.again whether to ask. The request goes to the top activity
 * (Utils.getTopActivity) through a headless fragment that gets the result; a permission still
 * denied after it, for which the system would no longer explain, is denied forever.
 */
public final class PermissionUtils {
    /**
     * Tag under which the headless fragment is added to the top activity.
     */
    private static final String FRAGMENT_TAG = "PermissionUtils";
    /**
     * Fixed code for the single request per fragment; the result handler does not check it.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Expanded, filtered to what the manifest declares, and deduplicated in first-seen order. For
     * example, the location group plus ACCESS_FINE_LOCATION gives fine and coarse once each. If
     * none are declared, the list is empty and request() reports onGranted with an empty list.
     */
    private final List<String> mPermissions;
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;

    private PermissionUtils(String... permissions) {
        Context context = Utils.getContext();
        List<String> declared = getManifestPermissions(context);
        Set<String> set = new LinkedHashSet<>();
        for (String permission : permissions) {
            for (String p : getPermissions(permission)) {
                if (declared.contains(p)) {
                    set.add(p);
                }
            }
        }
        mPermissions = new ArrayList<>(set);
    }

    /**
     * @param permissions 权限组（如 android.permission-group.CAMERA）或权限
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        List<String> denied = getDenied();
        // Nothing is left to ask for, so onResult sees an empty denied list and calls onGranted.
        if (denied.isEmpty()) {
            onResult(null);
            return;
        }
        final Activity activity = Utils.getTopActivity();
        // onResult(null) here gives onDenied with every denied permission also in the forever
        // list.
        if (!(activity instanceof FragmentActivity)) {
            // no screen to ask on: nothing can be granted now
            onResult(null);
            return;
        }
        // The rationale listener is asked only when at least one denied permission would get a
        // system explanation. again(false) skips the dialog and reports onDenied right away.
        if (mOnRationaleListener != null && shouldShowRationale(activity, denied)) {
            mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        startRequest((FragmentActivity) activity);
                    } else {
                        onResult(activity);
                    }
                }
            });
            return;
        }
        startRequest((FragmentActivity) activity);
    }

    private void startRequest(FragmentActivity activity) {
        // The instance is handed over through a field, not arguments, so a fragment the system
        // re-creates has none and removes itself.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissionUtils = this;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Checked afresh on each call, so it reflects grants made since the instance was built.
     */
    private List<String> getDenied() {
        Context context = Utils.getContext();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean shouldShowRationale(Activity activity, List<String> denied) {
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the callback: onGranted when nothing is denied, else onDenied. With no activity every
     * denied permission counts as denied forever.
     */
    private void onResult(@Nullable Activity activity) {
        if (mFullCallback == null) {
            return;
        }
        List<String> denied = getDenied();
        // Since onGranted is reached only when nothing is denied, the granted list passed to it
        // always equals the full list.
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            mFullCallback.onGranted(granted);
            return;
        }
        List<String> deniedForever = new ArrayList<>();
        for (String permission : denied) {
            // For example, if camera is denied but the system would still explain it, onDenied
            // gets forever [] and denied [camera].
            if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedForever.add(permission);
            }
        }
        mFullCallback.onDenied(deniedForever, denied);
    }

    private static List<String> getManifestPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares no permissions; the empty
            // list returned then filters every permission out.
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private static List<String> getPermissions(String permission) {
        // Only these four exact group names expand; any other string, including other groups, is
        // taken as a single permission name.
        switch (permission) {
            case "android.permission-group.CAMERA":
                return Arrays.asList(Manifest.permission.CAMERA);
            case "android.permission-group.LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case "android.permission-group.PHONE":
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            case "android.permission-group.STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            default:
                return Arrays.asList(permission);
        }
    }

    /**
     * 无界面的Fragment：发起权限请求并接收结果
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Set by startRequest before the transaction commits, so onCreate sees it.
         */
        private PermissionUtils permissionUtils;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissionUtils == null) {
                // re-created by the system without its request: nothing to do
                remove();
                return;
            }
            List<String> denied = permissionUtils.getDenied();
            // Asks only for what is still denied when the fragment is created, which may be less
            // than when request() ran.
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Taken before removal so that onResult can ask shouldShowRequestPermissionRationale
            // on this activity.
            Activity activity = getActivity();
            remove();
            if (permissionUtils != null) {
                // The field is cleared before the callback, so a second result delivery reports
                // nothing.
                PermissionUtils utils = permissionUtils;
                permissionUtils = null;
                utils.onResult(activity);
            }
        }

        private void remove() {
            // getFragmentManager is null when the fragment is not attached; removal is then
            // skipped.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        /**
         * Passed to the rationale listener: again(true) makes the system request, again(false)
         * reports the current denials.
         */
        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
