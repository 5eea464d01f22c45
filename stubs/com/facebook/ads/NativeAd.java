// Stand-in for the Audience Network SDK's NativeAd: a native ad with media, icon and body text.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }

    public String getAdBodyText() {
        return "";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
        registerViews(Arrays.asList(view, mediaView, adIconView), clickableViews);
    }
}
