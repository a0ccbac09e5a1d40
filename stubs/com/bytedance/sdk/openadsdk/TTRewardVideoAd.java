/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's reward video: showing sends shown, video
 * complete, reward verify (with the result in rewardVerify) and closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    /** What the ad service's reward check answers; a test may set it to false. */
    public static boolean rewardVerify = true;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        handler.post(() -> {
            // All four callbacks fire back to back here; the real ad spaces them over playback.
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(rewardVerify, 0, "", 0, "");
            listener.onAdClose();
        });
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        showRewardVideoAd(activity);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
