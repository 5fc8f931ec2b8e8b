package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for the Mobile Ads native loader: each ad comes later on the main looper. */
public class AdLoader {
    private Handler handler;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
    private int pending;

    public void loadAds(AdRequest request, int count) {
        pending += count;
        for (int i = 0; i < count; i++) {
            handler.post(() -> {
                pending--;
                listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.handler = new Handler(context.getMainLooper());
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The listener is dropped here, so failures are never reported, while the real builder
         * keeps it for load events.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
