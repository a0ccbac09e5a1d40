/*
 * Loads and shows rewarded video ads from Google Mobile Ads and reports their progress to a
 * WebView page. One shared instance from getInstance holds the context, ad unit id and WebView set
 * by init. onLoad requests an ad that the load callback stores in mRewardedAd, and onShow displays
 * it with the full-screen callback and the reward listener. The callbacks send JSON status
 * messages to the page's onGameCallBack function and start the next load once the current ad has
 * failed to show or been dismissed.
 */
package com.brisazo.advertise_sdk_android.admod;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModRewardController {

    /** 实例单例 **/
    private static AdModRewardController mAdModRewardController;

    /** 激励视频 广告 **/
    private RewardedAd mRewardedAd;

    /** 上下文 **/
    private Context mContext;

    /** 日志标识 **/
    private String TAG = "MyApp";

    /** 广告位ID **/
    private String advertiseId = "";

    /** 通信webview **/
    private WebView mWebView;

    /** Set when the user earns the reward; read and cleared when the ad is dismissed. **/
    private boolean rewardEarned;

    /** 广告请求 **/
    AdRequest adRequest = new AdRequest.Builder()
            .build();

    public static AdModRewardController getInstance() {
        if (mAdModRewardController == null) {

            // The second null check inside the lock stops two racing callers from each creating an
            // instance.
            synchronized (AdModRewardController.class) {
                if (mAdModRewardController == null) {
                    mAdModRewardController = new AdModRewardController();

                }
            }

        }
        return mAdModRewardController;
    }

    /**
     * Must run before onLoad and before any ad callback, since those read mContext, advertiseId
     * and mWebView.
     */
    public void init(Context context, String AdvertiseId, WebView webView) {
        mContext = context;
        advertiseId = AdvertiseId;
        mWebView = webView;
    }


    public void onLoad() {
        // Requests only while no ad is held, so calling onLoad while a loaded ad is still unshown
        // does nothing.
        if (mRewardedAd == null) {
            RewardedAd.load(mContext, advertiseId,
                    adRequest, rewardedAdLoadCallback);
        }

    }


    /**
     * Unlike the other controllers, the activity is passed on each call instead of casting the
     * stored context.
     */
    public void onShow(Activity activity) {
        if (mRewardedAd == null) {
            Log.e(TAG, "The rewarded ad wasn't ready yet.");
            return;
        }
        mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
        mRewardedAd.show(activity, onUserEarnedRewardListener);
    }

    RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            Log.e(TAG, "onAdLoaded->");
            // Kept until it fails to show or is dismissed; both paths reset it to null.
            mRewardedAd = rewardedAd;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e(TAG, "onAdFailedToLoad->" + loadAdError.getMessage());
            // Left null so the next onLoad call retries the request.
            mRewardedAd = null;

        }
    };


    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e(TAG, "onAdFailedToShowFullScreenContent->" + adError.getMessage());

            // Cleared before onLoad so its null check lets a fresh request start.
            mRewardedAd = null;

            onLoad();
            /** 通信 **/
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("ad_cmd", 1);// 1 rewardAd
                jsonObject1.put("ad_status", 4);// 1 onAdShowed, 2 onAdRewarded, 3 onAdDismiss, 4 onAdFailed
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For example, the page receives
            // javascript:(onGameCallBack('{"ad_cmd":1,"ad_status":4}')); the JSON text sits inside
            // single quotes, so it arrives as a string for the page to parse.
            mWebView.loadUrl("javascript:(onGameCallBack('" + jsonObject1 + "'))");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.e(TAG, "onAdShowedFullScreenContent->");

            /** 通信 **/
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("ad_cmd", 1);// 1 rewardAd
                jsonObject1.put("ad_status", 1);// 1 onAdShowed, 2 onAdRewarded, 3 onAdDismiss, 4 onAdFailed
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Status 1 is sent as soon as the ad covers the screen, before any reward or dismissal
            // message.
            mWebView.loadUrl("javascript:(onGameCallBack('" + jsonObject1 + "'))");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.e(TAG, "onAdDismissedFullScreenContent->");

            // The dismissed ad cannot be shown again, so the field is emptied before the reload at
            // the end of this method.
            mRewardedAd = null;

            /** 通信 **/
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("ad_cmd", 1);// 1 rewardAd
                jsonObject1.put("ad_status", 3);// 1 onAdShowed, 2 onAdRewarded, 3 onAdDismiss, 4 onAdFailed
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Status 3 (dismiss) is sent before 2 (rewarded), and 2 only when onUserEarnedReward
            // fired.
            mWebView.loadUrl("javascript:(onGameCallBack('" + jsonObject1 + "'))");

            /** 通信 **/
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("ad_cmd", 1);// 1 rewardAd
                jsonObject2.put("ad_status", 2);// 1 onAdShowed, 2 onAdRewarded, 3 onAdDismiss, 4 onAdFailed
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (rewardEarned) {
                mWebView.loadUrl("javascript:(onGameCallBack('" + jsonObject2 + "'))");
            }
            // Reset so a reward from this showing is not reported again after the next ad is
            // dismissed.
            rewardEarned = false;

            onLoad();


        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e(TAG, "onAdImpression->");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.e(TAG, "onAdClicked->");
        }
    };



    /**
     * Only marks the reward as earned: it is reported from onAdDismissedFullScreenContent.
     */
    OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            rewardEarned = true;
        }
    };

}
