/*
 * Two static checks run before storage or contacts work. On API 23 and higher, each tests one
 * permission; when it is missing, the check starts a request and returns false, so the caller
 * skips its action until the user tries again. Below API 23, both return true.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class Permission {

    public static Boolean checkPermission(Activity activity) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            // Only read storage is tested, but both storage permissions are requested, under code
            // 1.
            if (activity.checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);

                return false;
            } else
                return true;
        } else
            return true;
    }


    public static Boolean checkContactsPermission(Activity activity) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_CONTACTS,
            };

            if (activity.checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 7);

                return false;
            } else
                return true;
        } else
            return true;
    }


}
