// Stand-in for Tencent's MMKV key-value store: the served AAR holds only Android native
// libraries, which can't load on a JVM. Same calls as the app uses, kept in one
// SharedPreferences file (written with commit()) so that values last across launches.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static MMKV sDefault;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens the default store of this application; returns the storage root directory. */
    public static String initialize(Context context) {
        sDefault = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * Before initialize this gives null; the MMKV library throws IllegalStateException instead.
     */
    public static MMKV defaultMMKV() {
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
