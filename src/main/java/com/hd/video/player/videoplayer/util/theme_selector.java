/*
 * Sets the activity's theme to the style at the saved theme index, and must run before
 * setContentView. An index past the five styles throws ArrayIndexOutOfBoundsException.
 */
package com.hd.video.player.videoplayer.util;

import android.app.Activity;

import com.hd.video.player.videoplayer.R;

public class theme_selector {
    /** One style per entry of R.array.colors, in the same order. */
    private static final int[] THEMES = {R.style.AppTheme_Indigo, R.style.AppTheme_Red, R.style.AppTheme_Teal,
            R.style.AppTheme_Orange, R.style.AppTheme_Purple};

    public void theme(Activity activity) {
        activity.setTheme(THEMES[PreferenceUtil.getInstance(activity).getTheme()]);
    }
}
