/*
 * Loads a full-screen splash ad into a container supplied by the caller, and reports through one
 * callback when the splash phase is over. loadSplashAd hides the placeholder image and sends the
 * request. On success it places the ad view in the container and listens for skip and countdown
 * end. Load errors, timeouts, skips, countdown end and an ad view that cannot be shown all call
 * onCSJSplashEnd, so the listener must be registered before loadSplashAd.
 */
package com.brisazo.advertise_sdk_android.csj;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brisazo.advertise_sdk_android.view.MainActivity;

public class CSJSplashController {
    private String TAG = "MyApp->CSJSplashController->";
    private TTAdNative mTTAdNative;
    private FrameLayout splashContainer;
    private ImageView mImageView;
    private static CSJSplashController mCSJSplashController;
    /**
     * Lazily creates the shared instance with double-checked locking, so only the first call
     * builds it.
     */
    public static CSJSplashController getInstance(){
        if (mCSJSplashController == null) {
            synchronized(CSJSplashController.class) {
                if (mCSJSplashController == null) {
                    mCSJSplashController = new CSJSplashController();
                }
            }
        }
        return mCSJSplashController;
    }
    /**
     * The load timeout passed to loadSplashAd. If no ad arrives within it, onTimeout ends the
     * splash.
     */
    private static final int AD_TIME_OUT = 5000;
    /**
     * context must be a MainActivity, because onSplashAdLoad casts it to check isFinishing; any
     * other Context throws a ClassCastException when an ad arrives. The image view is hidden
     * before the request and stays hidden whatever the outcome.
     */
    public void loadSplashAd(Context context, String posId, FrameLayout SplashContainer, ImageView imageView){
        mImageView = imageView;
        mImageView.clearAnimation();
        mImageView.setVisibility(View.GONE);
        splashContainer = SplashContainer;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"csj-Splash-onError->"+message);
                onCSJSplashEndListener.onCSJSplashEnd();
            }

            @Override
            public void onTimeout() {
                Log.e(TAG,"csj-Splash-onTimeout->");
                onCSJSplashEndListener.onCSJSplashEnd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(TAG,"csj-Splash-onSplashAdLoad->请求广告成功");
                if (ad == null) {
                    Log.e(TAG,"csj-Splash-onSplashAdLoad->ad为空");
                    return;
                }
                View view = ad.getSplashView();
                // With no ad view, no container, or a closing activity, the splash ends at once
                // instead of showing anything.
                if (view == null || splashContainer == null || ((MainActivity)context).isFinishing()) {
                    onCSJSplashEndListener.onCSJSplashEnd();
                } else {
                    // Removing earlier children first leaves only this ad view in the container,
                    // even after repeated loads.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                }
                // Registered on both branches above, so skip and countdown callbacks can still end
                // the splash.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked->开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow->开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "csj-Splash-onAdSkip->开屏广告跳过");
                        onCSJSplashEndListener.onCSJSplashEnd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "csj-Splash-onAdTimeOver->开屏广告倒计时结束");
                        onCSJSplashEndListener.onCSJSplashEnd();
                    }
                });
            }
        }, AD_TIME_OUT);


    }
    /**
     * Public and unchecked. While it is null, every end path in loadSplashAd throws a
     * NullPointerException.
     */
    public OnCSJSplashEndListener onCSJSplashEndListener;
    public interface OnCSJSplashEndListener{
        void onCSJSplashEnd();
    }
    public void setOnCSJSplashEndListener(OnCSJSplashEndListener onCSJSplashEndListener){
        this.onCSJSplashEndListener = onCSJSplashEndListener;
    }

}
