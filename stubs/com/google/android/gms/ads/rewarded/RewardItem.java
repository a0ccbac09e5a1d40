/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's earned reward, handed to
 * OnUserEarnedRewardListener; nothing here reads its amount or type.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    RewardItem() {
    }
}
