/*
 * Keeps one static SharedPreferences handle to the private "VPN_DATA" file, set by init, and wraps
 * reading and writing the saved port and country index with fixed defaults.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

public class AFP_SharedPreferencesUtil {

    private static final String NAME = "VPN_DATA";

    private static SharedPreferences mPref;

    /**
     * Must run before the getters; the setters skip writing while it has not run or when the key
     * is null.
     */
    public static void init(Activity activity) {
        mPref = activity.getSharedPreferences(NAME, Activity.MODE_PRIVATE);
    }

    public static String getPort(String key) {
        if (mPref == null || !mPref.contains(key)) {
            SharedPreferences.Editor edit = mPref.edit();
            edit.putString(key, "8080");
            edit.commit();
        }
        return mPref.getString(key, "8080");
    }

    public static int getInt(String key) {
        // A missing key is written as 0 before reading, so the default is persisted on first
        // access; getPort does the same with "8080".
        if (mPref == null || !mPref.contains(key)) {
            SharedPreferences.Editor edit = mPref.edit();
            edit.putInt(key, 0);
            edit.commit();
        }
        return mPref.getInt(key, 0);
    }

    public static void setPort(String key, String value) {
        Log.e("shared", "" + value);

        if (key != null && mPref != null) {
            SharedPreferences.Editor edt = mPref.edit();
            edt.putString(key, value);
            edt.commit();
        }
    }

    public static void setInt(String key, int value) {
        Log.e("shared", "" + value);

        if (key != null && mPref != null) {
            SharedPreferences.Editor edt = mPref.edit();
            edt.putInt(key, value);
            edt.commit();
        }
    }

}
