/*
 * Picks, once at class load, the single storage permission to request for the device's API level.
 */
package permissions;

import android.os.Build;

import java.util.List;

import w3.d_2;

public abstract class StoragePermissions {
    public static final List<String> requiredPermissions;

    static {
        List<String> permissionList;
        int i = Build.VERSION.SDK_INT;

        // API 33 (TIRAMISU) and newer request READ_MEDIA_IMAGES; older releases request
        // WRITE_EXTERNAL_STORAGE.
        if (i >= Build.VERSION_CODES.TIRAMISU) {
            permissionList = d_2.L2("android.permission.READ_MEDIA_IMAGES");
        } else {
            permissionList = d_2.L2("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        requiredPermissions = permissionList;
    }
}
