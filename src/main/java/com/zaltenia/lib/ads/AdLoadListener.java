/*
 * Single-method callback type through which an InterstitialAd is passed to its implementer.
 */
package com.zaltenia.lib.ads;

import com.google.android.gms.ads.InterstitialAd;

public interface AdLoadListener {

    void onAdLoaded(InterstitialAd ad);

}
