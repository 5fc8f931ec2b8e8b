package com.google.android.gms.ads;

/** Stand-in for the ad events of the Mobile Ads service. */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
