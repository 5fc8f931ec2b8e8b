package com.google.android.gms.ads.formats;

/** Stand-in for a Mobile Ads native ad: a placeholder with a headline. */
public class UnifiedNativeAd {
    public String getHeadline() {
        // Fixed here, while real ads return their own headline.
        return "Ad";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
