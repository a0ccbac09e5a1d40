/*
 * Holds one banner slot and one container at a time: CSJBannerInit stores the activity, container
 * and slot id and builds a preload request sized to the screen, and CSJBannerShow reuses them for
 * every request. The rendered view replaces the container's contents; a load error or a dislike
 * choice empties the container. The ad object stays in a static field until CSJDestroy releases
 * it.
 */
package com.brisazo.advertise_sdk_android.csj;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Singleton for the express banner. CSJBannerInit builds the slot; each CSJBannerShow loads a
 * banner and puts it in the container once it has rendered.
 */
public class CSJBannerController {
    private String TAG = "MyApp->CSJBannerController->";
    private TTAdNative mTTAdNativeBanner;
    private Activity mActivity;
    private static CSJBannerController mCSJBannerController;
    private AdSlot adSlotBanner;
    private FrameLayout bannerContainer;
    private String bannerId = "";
    /**
     * Static like the reward ad, so the loaded banner is shared process-wide until CSJDestroy.
     */
    private static TTNativeExpressAd mTTNativeExpressAd;

    /**
     * Creates the controller on first use; the lock is taken only while no instance exists yet.
     */
    public static CSJBannerController getInstance(){
        if (mCSJBannerController == null) {
            synchronized(CSJBannerController.class) {
                if (mCSJBannerController == null) {
                    mCSJBannerController = new CSJBannerController();
                }
            }
        }
        return mCSJBannerController;
    }

    /**
     * Must run before CSJBannerShow. The banner is as wide as the screen and width / 6.4 high.
     */
    public void CSJBannerInit(Activity activity, String BannerId, FrameLayout BannerContainer){
        Log.e(TAG, "CSJBannerInit");
        mActivity = activity;
        this.bannerId = BannerId;
        this.bannerContainer = BannerContainer;
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The loader is bound to this activity, so a later init with another activity replaces the
        // loader, the slot and the container together.
        mTTAdNativeBanner = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Example: a 1080-pixel-wide screen asks for 1080 x 169, since 1080 / 6.4 = 168.75 rounds
        // to 169.
        adSlotBanner = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(screenSize.x, Math.round(screenSize.x / 6.4f))//期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
    }

    public void CSJBannerShow(){
        // Each call starts a new request with the slot from the last CSJBannerInit; the result
        // arrives in this anonymous listener.
        mTTAdNativeBanner.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError");
                // A failed request also removes any banner already shown, so the container ends up
                // empty rather than keeping the old ad.
                bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "onNativeExpressAdLoad" + list.size());
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is kept, replacing the static reference, so CSJDestroy acts on
                // the most recent banner.
                mTTNativeExpressAd = list.get(0);
                // 轮播间隔，单位毫秒
                mTTNativeExpressAd.setSlideIntervalTime(10000);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.e(TAG, "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "onRenderFail->" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.e(TAG, "onRenderSuccess");
                        // The old view is cleared first, so repeated show requests do not stack
                        // banners.
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(view);
                    }
                });
                // The interaction listener is attached before render, so the render result reaches
                // it; on render failure nothing is added to the container.
                mTTNativeExpressAd.render();
                // 设置不喜欢回调
                mTTNativeExpressAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                    //点击 “×”的时候回调
                    @Override
                    public void onShow() {
                        Log.e(TAG, "setDislikeCallback onShow:");
                    }

                    //点击不喜欢原因后的回调
                    @Override
                    public void onSelected(int i, String name, boolean enforce) {
                        Log.e(TAG, "setDislikeCallback onSelected:" + name);
                        // A dislike choice removes the view but keeps the ad object until
                        // CSJDestroy.
                        bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "setDislikeCallback onCancel:");
                    }
                });
            }
        });
    }

    /**
     * Destroys the banner, which also takes its view out of the container.
     */
    public void CSJDestroy() {
        Log.e(TAG,"CSJDestroy");
        // A second call, or one before any banner has loaded, finds null and does nothing.
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
            mTTNativeExpressAd = null;
        }
    }
}
