/* Stand-in for XXPermissions: a request is a headless Fragment that asks the system. */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions extends Fragment {
    private Activity activity;
    private String[] permissions;
    private OnPermission callback;

    public static XXPermissions with(Activity activity) {
        XXPermissions request = new XXPermissions();
        request.activity = activity;
        return request;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        if (hasPermission(activity, permissions)) {
            callback.hasPermission(Arrays.asList(permissions), true);
        } else {
            this.callback = callback;
            activity.getFragmentManager().beginTransaction().add(this, null).commitNow();
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++)
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        if (!granted.isEmpty())
            callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty())
            callback.noPermission(denied, !shouldShowRequestPermissionRationale(denied.get(0)));
    }
}
