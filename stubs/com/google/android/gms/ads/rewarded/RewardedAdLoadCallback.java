/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's rewarded ad load callback; both methods are
 * empty hooks.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
