/*
 * Keeps the sort code, the list-or-grid flag and the theme index in the app's default
 * SharedPreferences. getInstance shares one instance bound to the application context and rebuilds
 * it only when a different application context comes in. Saves use apply, which writes to disk in
 * the background while later reads here already see the new value.
 */
package com.hd.video.player.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtil {
    private static PreferenceUtil instance;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceUtil(context.getApplicationContext());
        }
        return instance;
    }

    public int getSortOrder() {
        return preferences.getInt("sort_order", 0);
    }

    public void saveSortOrder(int sortOrder) {
        preferences.edit().putInt("sort_order", sortOrder).apply();
    }

    public boolean getViewType() {
        // true, the default, means list layout.
        return preferences.getBoolean("view_type", true);
    }

    public void saveViewType(boolean list) {
        preferences.edit().putBoolean("view_type", list).apply();
    }

    public int getTheme() {
        return preferences.getInt("theme", 0);
    }

    public void saveTheme(int theme) {
        preferences.edit().putInt("theme", theme).apply();
    }
}
