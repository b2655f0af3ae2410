/*
 * Static read and write helpers over the single SharedPreferences object that MyApp supplies. Each
 * write opens an editor, sets one key and commits synchronously, so the value is on disk when the
 * call returns. Each read returns the stored value, or the given default when the key is absent.
 */
package com.rennedex.jingkaicar.utils;

import android.content.SharedPreferences;

import com.rennedex.jingkaicar.common.MyApp;

public class SPreferenceUtils {

    public static void write(String key, int value) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.putInt(key, value);
        // commit blocks the calling thread until the write finishes, unlike apply.
        editor.commit();
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void write(String key, long value) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static int readInt(String key, int defValue) {
        SharedPreferences sp = MyApp.getInstance().getMySharedPreferences();
        // A key stored with a different type throws ClassCastException instead of returning the
        // default.
        int result = sp.getInt(key, defValue);
        return result;
    }

    public static String readString(String key, String defValue) {
        SharedPreferences sp = MyApp.getInstance().getMySharedPreferences();
        // Returns defValue only when the key is absent; a stored empty string comes back as is.
        String result = sp.getString(key, defValue);
        return result;
    }

    public static boolean readBoolean(String key, boolean defValue) {
        SharedPreferences sp = MyApp.getInstance().getMySharedPreferences();
        boolean result = sp.getBoolean(key, defValue);
        return result;
    }

    public static long readLong(String key, long defValue) {
        SharedPreferences sp = MyApp.getInstance().getMySharedPreferences();
        long result = sp.getLong(key, defValue);
        return result;
    }

    /**
     * Removing a key that is absent still commits, with no effect on the file.
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * Empties the whole preference store, including the phoneNumber entry that LoginUtil uses for
     * its repeat-request check.
     */
    public static void clear(String key) {
        SharedPreferences.Editor editor = MyApp.getInstance().getMySharedPreferences().edit();
        editor.clear();
        editor.commit();
    }
}
