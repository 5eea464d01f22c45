// Stand-in for the Audience Network SDK's NativeBannerAd: a native banner ad with an icon and no media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        registerViews(Arrays.asList(view, adIconView), clickableViews);
    }
}
