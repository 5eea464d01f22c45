package com.ixdetix.cricket.score;

/**
 * Ad unit ids and the font of the ad and consent dialogs. The ids are placeholders that the ad
 * stand-ins accept.
 */
public class eu_consent_Helper {

    public static String fb_native_id = "FB_NATIVE_PLACEMENT_ID";
    public static String fb_native_banner_id = "FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String ad_mob_native_ad_id = "ADMOB_NATIVE_AD_UNIT_ID";
    public static String admob_interstitial_ad_id = "ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String roboto_font_path = "fonts/Roboto-Regular.ttf";
}
