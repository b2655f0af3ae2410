/*
 * Launches the system camera or an image picker from one activity. Results return to that
 * activity's onActivityResult under the request codes named in the class comment. getPath turns a
 * returned uri into a file path through ImageUtil.
 */
package com.rennedex.jingkaicar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera (request code 10, output IMGPATH/faceImage.jpeg) or a gallery picker (request
 * code 10003 for the document picker, 50 for the older pick intent).
 */
public class CameraUtil {
    /**
     * Public and not final, so other code can change the folder; takePhoto reads it on each call.
     */
    public static String IMGPATH = Environment.getExternalStorageDirectory().getPath() + "/jingkaicar/";
    private static final String AUTHORITY = "com.rennedex.jingkaicar.fileprovider";
    private final Activity activity;

    public CameraUtil(Activity activity) {
        this.activity = activity;
    }

    public void takePhoto() {
        File dir = new File(IMGPATH);
        // Creates the folder and its parents before the camera writes into it.
        dir.mkdirs();
        // A fixed name, so each photo replaces the previous one.
        File file = new File(dir, "faceImage.jpeg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, AUTHORITY, file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 10);
    }

    public void selectImageUriAfterKikat() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 10003);
    }

    public void captureBigPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 50);
    }

    public static String getPath(Context context, Uri uri) {
        return ImageUtil.getPath(context, uri);
    }
}
