// Stand-in for com.github.getActivity:XXPermissions (not served): names of the permissions the app
// asks for (the android.Manifest.permission values).
package com.hjq.permissions;

public final class Permission {

    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    private Permission() {
    }
}
