/*
 * Stand-in for the interstitial ad of Google's Mobile Ads SDK, which is not served here: ads are
 * not rebuilt, and only AdLoadListener names this type.
 */
package com.google.android.gms.ads;

public final class InterstitialAd {
}
