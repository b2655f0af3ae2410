/*
 * Requests runtime permissions in groups. Each of the five methods checks a fixed list, collects
 * the permissions not yet granted and asks for all of them in one system request. Before Android M
 * each method returns at once, since permissions there are granted at install. All five use
 * request code 0x02 and log under the text checkAllPermissions, so the activity's result callback
 * receives the same code for every group.
 */
package com.rennedex.jingkaicar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {
    /**
     * Eagerly created single instance; the class keeps no state between calls.
     */
    private static final PermissionsUtil instance = new PermissionsUtil();
    private static final String TAG = "PermissionsUtil";

    public static PermissionsUtil getInstance() {
        return instance;
    }

    /**
     * Checks eight permissions: phone calls, camera, storage write and read, audio recording,
     * coarse and fine location, and phone state.
     */
    public void checkAllPermissions(Activity context) {
        // Returns before building anything on pre-M devices, so callers may call it on any
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Holds only the missing permissions, in check order, and that becomes the order of the
        // requested array.
        List<String> mPermissionList = new ArrayList<>();
        /********   权限申请   ********/
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CALL_PHONE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        // Example: if only camera and fine location are missing, size is 2 and a two-element array
        // is requested; with nothing missing, no request is made.
        int size = mPermissionList.size();
        Log.e(TAG, "checkAllPermissions: " + size);
        if (size > 0) {
            // The request is asynchronous: the user's answer reaches the activity's
            // onRequestPermissionsResult with code 0x02, not a return value here.
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[size]), 0x02);
        }
    }

    /**
     * Checks only the phone-call permission, so the list holds zero or one entry.
     */
    public void checkCallPhonePermissions(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        /********   权限申请   ********/
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CALL_PHONE);
        }
        int size = mPermissionList.size();
        Log.e(TAG, "checkAllPermissions: " + size);
        if (size > 0) {
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[size]), 0x02);
        }
    }

    /**
     * Camera group: camera, both storage permissions, audio recording and phone state, without
     * location or phone calls.
     */
    public void checkCameraPermissions(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        /********   权限申请   ********/
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        int size = mPermissionList.size();
        Log.e(TAG, "checkAllPermissions: " + size);
        if (size > 0) {
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[size]), 0x02);
        }
    }


    /**
     * Car-use group: camera, both storage permissions, coarse and fine location, and phone state,
     * without audio recording or phone calls.
     */
    public void checkUseCarPermissions(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        /********   权限申请   ********/
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        int size = mPermissionList.size();
        Log.e(TAG, "checkAllPermissions: " + size);
        if (size > 0) {
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[size]), 0x02);
        }
    }

    /**
     * Payment group needs only the phone-state permission.
     */
    public void checkPayPermissions(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        /********   权限申请   ********/
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        int size = mPermissionList.size();
        Log.e(TAG, "checkAllPermissions: " + size);
        if (size > 0) {
            // Even a single missing permission goes through the same array request and request
            // code as the larger groups.
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[size]), 0x02);
        }
    }
}
