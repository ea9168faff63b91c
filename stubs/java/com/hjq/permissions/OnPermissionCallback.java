// Stand-in for com.github.getActivity:XXPermissions (not served): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that are refused; never is true when one may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
