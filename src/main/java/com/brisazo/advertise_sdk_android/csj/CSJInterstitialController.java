/*
 * Prepares and shows one interstitial at a time. CSJInterstitialInit binds the loader to an
 * activity and picks the slot size from status; each CSJInterstitialShow sends a fresh request
 * whose result goes to the shared mNativeExpressAdListener, which keeps the first ad in a static
 * field, renders it and shows it over the stored activity. Load and render errors are only logged,
 * and CSJDestroy releases the kept ad.
 */
package com.brisazo.advertise_sdk_android.csj;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Singleton for the express interstitial. Status "1" means full screen and "2" means half
 * screen; CSJInterstitialShow loads the ad and shows it once it has rendered.
 */
public class CSJInterstitialController {
    private String TAG = "MyApp->CSJInterstitialController->";
    private TTAdNative mTTAdNativeInterstitial;
    private Activity mActivity;
    private static CSJInterstitialController mCSJInterstitialController;
    private AdSlot adSlotInterstitial;
    private String interstitialId = "";
    private static TTNativeExpressAd mTTNativeExpressAdInterstitial;

    /**
     * Created lazily on first call; the lock is taken only while no instance exists yet.
     */
    public static CSJInterstitialController getInstance(){
        if (mCSJInterstitialController == null) {
            synchronized(CSJInterstitialController.class) {
                if (mCSJInterstitialController == null) {
                    mCSJInterstitialController = new CSJInterstitialController();
                }
            }
        }
        return mCSJInterstitialController;
    }

    /**
     * Must run before CSJInterstitialShow. Any status other than "1" or "2" builds no slot.
     */
    public void CSJInterstitialInit(Activity activity, String status, String InterstitialId){
        Log.e(TAG, "CSJInterstitialInit");
        mActivity = activity;
        interstitialId = InterstitialId;
        mTTAdNativeInterstitial = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Example on a 1080 x 2340 screen: status "1" asks for 1080 x 2340 and status "2" for 1080
        // x 720, since 1080 / 1.5 = 720.
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // status must not be null, since switching on a null String throws NullPointerException;
        // an unknown value leaves adSlotInterstitial as it was, which is null on the first init.
        switch (status) {
            case "1":
                Log.e(TAG, "穿山甲的全屏广告");
                adSlotInterstitial = new AdSlot.Builder()
                        .setCodeId(interstitialId)
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量
                        .setExpressViewAcceptedSize(screenSize.x, screenSize.y)//期望模板广告view的size
                        .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                        .build();
                break;
            case "2":
                Log.e(TAG, "穿山甲的半屏广告");
                adSlotInterstitial = new AdSlot.Builder()
                        .setCodeId(interstitialId)
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量
                        .setExpressViewAcceptedSize(screenSize.x, Math.round(screenSize.x / 1.5f))//期望模板广告view的size
                        .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                        .build();
                break;
        }
    }

    public void CSJInterstitialShow(){
        // Reuses the slot and loader from the last init; nothing is shown until the listener below
        // gets a rendered ad.
        mTTAdNativeInterstitial.loadInteractionExpressAd(adSlotInterstitial, mNativeExpressAdListener);
    }

    /**
     * Created with the controller and shared by every show request, so all results land in the
     * same static field.
     */
    private TTAdNative.NativeExpressAdListener mNativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            // A load error is only logged; no caller is told and nothing is shown.
            Log.e(TAG, "onError->" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            Log.e(TAG, "onNativeExpressAdLoad->" + list.size());
            if (list == null || list.size() == 0) {
                return;
            }
            // Only the first ad is used. It is shown in onRenderSuccess, once rendering is done.
            mTTNativeExpressAdInterstitial = list.get(0);
            mTTNativeExpressAdInterstitial.render();
            mTTNativeExpressAdInterstitial.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    // Closing the ad only logs; the ad object stays referenced until CSJDestroy.
                    Log.e(TAG, "onAdDismiss");
                }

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
                    Log.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(View view, float width, float v1) {
                    Log.e(TAG, "onRenderSuccess");
                    // Shows over mActivity, the activity passed to the last init, which need not
                    // be the one that called show.
                    mTTNativeExpressAdInterstitial.showInteractionExpressAd(mActivity);
                }
            });
        }
    };

    public void CSJDestroy() {
        Log.e(TAG,"CSJDestroy");
        // Finds null and does nothing when called twice or before any ad has loaded.
        if (mTTNativeExpressAdInterstitial != null) {
            mTTNativeExpressAdInterstitial.destroy();
            mTTNativeExpressAdInterstitial = null;
        }
    }
}
