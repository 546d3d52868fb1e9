/* Stand-in for Google Mobile Ads: no ad service here, so every load answers with a blank ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
