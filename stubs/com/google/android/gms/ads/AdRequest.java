package com.google.android.gms.ads;

/** Stand-in for a Mobile Ads request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
