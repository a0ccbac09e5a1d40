/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's rewarded ad: load answers onAdLoaded
 * (onAdFailedToLoad for an empty ad unit id); show sends showed, impression, the reward (none when
 * closeBeforeReward is set) and dismissed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    /** Whether the viewer closes the ad before earning the reward; a test may set it. */
    public static boolean closeBeforeReward;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs a callback and closes at once; the SDK allows none and waits for the viewer.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        handler.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (!closeBeforeReward) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
