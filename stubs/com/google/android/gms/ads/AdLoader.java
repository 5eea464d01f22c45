// Stand-in for the Mobile Ads SDK's AdLoader: answers a request on the main looper with a UnifiedNativeAd whose texts are empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener) {
        this.unifiedNativeAdListener = unifiedNativeAdListener;
    }

    /**
     * The request is ignored: a new ad is always posted to the main looper with no network call,
     * unlike the Mobile Ads SDK, which can fail to load.
     */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (unifiedNativeAdListener != null) {
                    unifiedNativeAdListener.onUnifiedNativeAdLoaded(new LoadedUnifiedNativeAd());
                }
            }
        });
    }

    public static class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedNativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped here, so onAdLoaded and onAdFailedToLoad never reach it, unlike
         * the SDK, which reports load results to it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(unifiedNativeAdListener);
        }
    }

    /** The loaded ad: empty headline, body and call to action; no icon, price, store, rating or advertiser. */
    private static class LoadedUnifiedNativeAd extends UnifiedNativeAd {

        private final VideoController videoController = new VideoController();

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public String getHeadline() {
            return "";
        }

        @Override
        public String getBody() {
            return "";
        }

        @Override
        public String getCallToAction() {
            return "";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public void destroy() {
        }
    }
}
