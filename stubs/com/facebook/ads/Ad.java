// Stand-in for the Audience Network SDK's Ad: the type that listeners receive for an ad.
package com.facebook.ads;

public interface Ad {
}
