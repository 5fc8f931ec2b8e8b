package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the Mobile Ads interstitial: loads and closes come later on the main looper. */
public class InterstitialAd {
    private final Handler handler;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing and closes at once, while the real one waits for dismissal.
     */
    public void show() {
        loaded = false;
        handler.post(() -> listener.onAdClosed());
    }
}
