// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads is not served).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
