/*
 * Splash screen that starts crash reporting and the Mobile Ads SDK, then opens folderlistactivity
 * after a 3000 ms delay and closes itself. The theme index read in onCreate is compared again in
 * onResume, and the activity is recreated if the stored theme changed in between. onDestroy
 * cancels the pending delayed launch.
 */
package com.hd.video.player.videoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.util.PreferenceUtil;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity {

    private ImageView imageView1;

    private LinearLayout layout2,layout3,layout4,layout5;

    private ImageView imageView6;

    private ProgressBar progressBar;
    private int x;

    private int theme;

    private InterstitialAd mInterstitialAd;
    AdLoader adLoader;
    /**
     * A single Handler is kept so that onDestroy can cancel the delayed launch posted in onCreate.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);

        // This is a snapshot of the stored theme, compared again in onResume.
        theme = PreferenceUtil.getInstance(this).getTheme();

        MobileAds.initialize(this, getString(R.string.app_id));

        // open the folder list after a short splash delay
        handler.postDelayed(() -> {
                    Intent intent = new Intent(MainActivity.this, folderlistactivity.class);
                    startActivity(intent);
                    // Finishing here removes the splash from the back stack, so Back from the
                    // folder list does not return to it.
                    finish();
        }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (theme != PreferenceUtil.getInstance(this).getTheme()) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed launch,
        // so it cannot start a new screen after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
