package com.brisazo.advertise_sdk_android.admod;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Process-wide holder for the app-open (splash) ad. fetchAd loads it and shows it at once; the
 * end listener fires when it closes or cannot show, the fail listener when it cannot load.
 */
public class AdModSplashController {

    /** 实例单例 **/
    private static AdModSplashController mAdModSplashController;

    /** 开屏广告 **/
    private AppOpenAd appOpenAd;

    /** 上下文 **/
    private Context mContext;

    /** 日志标识 **/
    private String TAG = "MyApp";

    /** 广告位ID **/
    private String advertiseId = "";

    /** 加载图 **/
    private ImageView mImageView;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AdModSplashController getInstance() {
        if (mAdModSplashController == null) {

            synchronized (AdModSplashController.class) {
                if (mAdModSplashController == null) {
                    mAdModSplashController = new AdModSplashController();
                }
            }

        }
        return mAdModSplashController;
    }

    /**
     * Must run before fetchAd, which uses the context, ad unit id and image stored here.
     */
    public void init(Activity activity, String AdvertiseId, ImageView imageView) {
        mContext = activity;
        advertiseId = AdvertiseId;
        mImageView = imageView;
    }

    /**
     * The listeners must be set before the result arrives, because they are called without a
     * null check.
     */
    public void fetchAd(Activity activity) {
        // The loading image is hidden before the load, as in CSJSplashController.
        mImageView.clearAnimation();
        mImageView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load uses the context from init, but the ad is shown on the activity passed to
        // fetchAd.
        AppOpenAd.load(mContext, advertiseId, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                Log.e(TAG, "onAdLoaded->");
                // Kept only while the ad is up; both end callbacks set it back to null.
                appOpenAd = ad;
                // Set before show, so a close or a show failure reaches the end listener.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(TAG, "onAdFailedToLoad->" + loadAdError.getMessage());
                // A load failure calls only the fail listener, never the end listener.
                onAdModSplashFailListener.onAdModSplashFail();
            }
        });
    }

    /** 广告全屏显示回调事件 **/
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e(TAG, "onAdFailedToShowFullScreenContent->" + adError.getMessage());
            // An app-open ad shows once; the reference is dropped when it ends.
            appOpenAd = null;
            onAdModSplashEndListener.onAdModSplashEnd();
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
            // Closing the ad ends the splash the same way a show failure does.
            appOpenAd = null;
            onAdModSplashEndListener.onAdModSplashEnd();
        }
    };

    public OnAdModSplashEndListener onAdModSplashEndListener;
    public interface OnAdModSplashEndListener{
        void onAdModSplashEnd();
    }
    public void setOnAdModSplashEndListener(OnAdModSplashEndListener onAdModSplashEndListener){
        this.onAdModSplashEndListener = onAdModSplashEndListener;
    }

    public OnAdModSplashFailListener onAdModSplashFailListener;
    public interface OnAdModSplashFailListener{
        void onAdModSplashFail();
    }
    public void setOnAdModSplashFailListener(OnAdModSplashFailListener onAdModSplashFailListener){
        this.onAdModSplashFailListener = onAdModSplashFailListener;
    }
}
