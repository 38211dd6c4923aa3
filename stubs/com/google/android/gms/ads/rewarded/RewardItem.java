// Stand-in for the Google Mobile Ads service, which no registry here serves: no network, no ads shown.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
