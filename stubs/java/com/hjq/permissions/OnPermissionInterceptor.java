// Stand-in for com.github.getActivity:XXPermissions (not served): hooks around a permission request.
// launchPermissionRequest is called when something must be asked (its default asks Android);
// finishPermissionRequest is called once the callback has the result (skipRequest: all were
// granted already and nothing was asked).
package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface OnPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.request((FragmentActivity) activity, allPermissions, this, callback);
    }

    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
    }
}
