// Stand-in for the Audience Network SDK's AdError: the error handed to NativeAdListener.onError (never sent here).
package com.facebook.ads;

public class AdError {
}
