// Stand-in for blankj utilcode's SPUtils: the app's default key-value store, on Android's
// SharedPreferences, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {}

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** The string under key, or "" when unset. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** The int under key, or -1 when unset. */
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }
}
