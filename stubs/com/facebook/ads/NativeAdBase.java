// Stand-in for the Audience Network SDK's NativeAdBase: loads an ad with empty texts on the main looper and keeps the registered views.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener adListener;
    private View.OnTouchListener touchListener;
    private boolean destroyed;

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    /**
     * The cache flag is ignored, and onAdLoaded is always posted to the main looper without any
     * request, unlike the Audience Network SDK, which fetches an ad over the network and may
     * report onError instead.
     */
    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && adListener != null) {
                    adListener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
        }
        registeredViews.clear();
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
        for (View view : registeredViews) {
            view.setOnTouchListener(listener);
        }
    }

    public void destroy() {
        destroyed = true;
        unregisterView();
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    /**
     * This always returns false, whatever was loaded, unlike the SDK, which reports the loaded
     * ad's own value.
     */
    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    /** Keeps the views (nulls skipped) and makes the clickable ones report onAdClicked. */
    void registerViews(List<View> views, List<View> clickableViews) {
        List<View> allViews = new ArrayList<>(views);
        allViews.addAll(clickableViews);
        for (View view : allViews) {
            if (view != null && !registeredViews.contains(view)) {
                registeredViews.add(view);
                view.setOnTouchListener(touchListener);
            }
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAdBase.this);
                }
            }
        };
        for (View view : clickableViews) {
            view.setOnClickListener(clickListener);
        }
    }
}
