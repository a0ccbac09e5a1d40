/*
 * Shows a single adaptive anchored banner ad from Google Mobile Ads inside a FrameLayout supplied
 * by the caller. One shared instance is created lazily by getInstance. init must run first to
 * store the context, ad unit id and container, and to build the AdView with its size and listener.
 * After that, load attaches the view and requests an ad, and dismiss empties the container. The
 * listener only logs ad events.
 */
package com.brisazo.advertise_sdk_android.admod;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.brisazo.advertise_sdk_android.view.MainActivity;

public class AdModBannerController {

    /** admod 横幅广告view **/
    private AdView adView;

    private static AdModBannerController mAdModBannerController;

    /** 横幅广告父View **/
    private FrameLayout mFrameLayout;

    /** 上下文 **/
    private Context mContext;

    /** 日志标识 **/
    private String TAG = "MyApp";

    /** 广告位ID **/
    private String bannerId = "";

    /** 实例单例 **/
    public static AdModBannerController getInstance() {
        if (mAdModBannerController == null) {

            // Locking only while the field is still null keeps later calls cheap, and the second
            // check stops two threads that both saw null from creating two instances.
            synchronized (AdModBannerController.class) {
                if (mAdModBannerController == null) {
                    mAdModBannerController = new AdModBannerController();

                }
            }

        }
        return mAdModBannerController;
    }

    /**
     * Each call builds a fresh AdView; adListener is already set at this point because field
     * initializers run when the instance is constructed.
     */
    public void init(Context context, String BannerId, FrameLayout frameLayout) {

        mContext = context;
        bannerId = BannerId;
        mFrameLayout = frameLayout;

        adView = new AdView(mContext);
        adView.setAdUnitId(bannerId);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdListener(adListener);

    }

    /** 加载横幅广告 **/
    public void load() {
        // 将 adView 添加到 mFrameLayout 中
        mFrameLayout.removeAllViews();
        // Clearing first detaches an AdView added by an earlier load, since addView throws for a
        // view that still has a parent.
        mFrameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /** 销毁横幅广告 **/
    public void dismiss() {
        // The AdView itself is kept, so a later load can add it back without calling init again.
        mFrameLayout.removeAllViews();
    }



    private AdSize getAdSize() {
        // mContext must be a MainActivity, or this cast throws ClassCastException during init.
        Display display = ((MainActivity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp: for example, 1080 pixels at density 2.75 gives 392.7, which is truncated to
        // 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }


    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.e(TAG, "onAdClosed->");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e(TAG, "onAdFailedToLoad->" + loadAdError.getMessage());
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.e(TAG, "onAdOpened->");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e(TAG, "onAdLoaded->");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.e(TAG, "onAdClicked->");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e(TAG, "onAdImpression->");
        }
    };
}
