/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads through one lazily created
 * shared instance. init stores the context and ad unit id. load starts an asynchronous request
 * whose callback keeps the loaded ad in mInterstitialAd, and show displays it only once that field
 * is set. Each shown ad gets the full-screen callback, which logs events and, on dismissal, drops
 * the ad and starts the next load.
 */
package com.brisazo.advertise_sdk_android.admod;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brisazo.advertise_sdk_android.view.MainActivity;

public class AdModInterstitialController {

    /** 实例单例 **/
    private static AdModInterstitialController mAdModInterstitialController;

    /** 全屏广告 **/
    private InterstitialAd mInterstitialAd;

    /** 上下文 **/
    private Context mContext;

    /** 日志标识 **/
    private String TAG = "MyApp";

    /** 广告位ID **/
    private String interstitialId = "";

    /** 实例单例 **/
    public static AdModInterstitialController getInstance() {

        if (mAdModInterstitialController == null) {

            // Double-checked so the monitor is taken only while no instance exists yet.
            synchronized (AdModInterstitialController.class) {
                if (mAdModInterstitialController == null) {
                    mAdModInterstitialController = new AdModInterstitialController();
                }
            }

        }
        return mAdModInterstitialController;
    }

    /**
     * Must precede load and show: both read mContext and interstitialId, which start as null and
     * the empty string.
     */
    public void init(Context context, String InterstitialId) {
        mContext = context;
        interstitialId = InterstitialId;
    }

    /** 加载广告 **/
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns before the ad arrives; until onAdLoaded runs, show only logs that nothing is
        // ready.
        InterstitialAd.load(mContext, interstitialId, adRequest,
                interstitialAdLoadCallback);
    }

    /** 展示广告 **/
    public void show() {
        // A shown interstitial is cleared and a new one loaded when it is dismissed.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The stored context is cast to MainActivity, so init must have received one.
            mInterstitialAd.show(((MainActivity) mContext));
        } else {
            Log.e("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    /** 广告加载回调事件 **/
    InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            // Stored here so show can use it; a later successful load replaces any ad not yet
            // shown.
            mInterstitialAd = interstitialAd;
            Log.e(TAG, "onAdLoaded->");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e(TAG, "onAdFailedToLoad->" + loadAdError.getMessage());
            // Clearing on failure makes show log instead of displaying an earlier ad.
            mInterstitialAd = null;
        }
    };


    /** 广告全屏显示回调事件 **/
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e(TAG, "onAdFailedToShowFullScreenContent->" + adError.getMessage());
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.e(TAG, "onAdShowedFullScreenContent->");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.e(TAG, "onAdDismissedFullScreenContent->");
            // Cleared before load so show cannot present the already dismissed ad while the next
            // request is pending.
            mInterstitialAd = null;
            load();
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

}
