// Stand-in for the Mobile Ads SDK's UnifiedNativeAd: the assets of a loaded native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Declares fewer assets than the SDK's class, which also has images and extras.
 */
public abstract class UnifiedNativeAd {

    public abstract VideoController getVideoController();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
