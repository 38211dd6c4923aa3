// Stand-in for the Google Mobile Ads service, which no registry here serves: no network, no ads shown.
package com.google.android.gms.ads;

/** What a load answers: the loaded ad, or the error. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
