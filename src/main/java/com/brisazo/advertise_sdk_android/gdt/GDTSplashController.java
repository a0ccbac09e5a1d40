package com.brisazo.advertise_sdk_android.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Singleton that fetches one splash ad and shows it in a container. It tells the registered
 * listener when the splash is dismissed or no ad came.
 */
public class GDTSplashController {
    /**
     * Created on first use by getInstance. Every caller shares this one instance, so its fields
     * hold the state of the latest GDTSplashInit.
     */
    private static GDTSplashController mGDTSplashController;
    private String TAG = "MyApp->GDTSplashController->";
    private ImageView mImageView;
    /**
     * 开屏最长帧（拉取广告+展示广告）
     */
    private static final int AD_TIME_OUT = 5000;
    /**
     * 开屏控件
     */
    private SplashAD splashAD;

    /**
     * The lock is taken only while no instance exists yet. Later calls return the stored one
     * without locking.
     */
    public static GDTSplashController getInstance() {
        if (mGDTSplashController == null) {
            synchronized (GDTSplashController.class) {
                if (mGDTSplashController == null) {
                    mGDTSplashController = new GDTSplashController();
                }
            }
        }
        return mGDTSplashController;
    }

    /**
     * setOnGDTSplashEndListener must be called before the result arrives, because both end paths
     * call the listener without a null check.
     */
    public void GDTSplashInit(Activity activity, String posId, FrameLayout SplashContainer, ImageView imageView) {
        // imageView must not be null, since it is used right away.
        mImageView = imageView;
        // The loading image is hidden before the fetch, as in CSJSplashController.
        mImageView.clearAnimation();
        mImageView.setVisibility(View.GONE);
        // Passing the listener here means every callback for this splash reaches
        // mGDTSplashADListener. AD_TIME_OUT is 5000 ms and covers fetching and showing together.
        splashAD = new SplashAD(activity, posId, mGDTSplashADListener, AD_TIME_OUT);
        // Fetching and showing happen in one call. Whether an ad came or not is reported only
        // through the listener.
        splashAD.fetchAndShowIn(SplashContainer);
    }

    /**
     * Called by the end listener; only drops the splash reference.
     */
    public void onEndSet() {
        splashAD = null;
    }

    /**
     * Both dismissal and no ad lead to the same onGDTSplashEnd, so the caller moves on in either
     * case.
     */
    private SplashADListener mGDTSplashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.e(TAG, "gdt-splash-SplashADDismissed");
            onGDTSplashEndListener.onGDTSplashEnd();
        }

        @Override
        public void onNoAD(AdError adError) {
            String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                    adError.getErrorMsg());
            Log.e(TAG, "gdt-splash-onNoAD" + str);
            onGDTSplashEndListener.onGDTSplashEnd();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "gdt-splash-SplashADPresent");
        }

        @Override
        public void onADClicked() {
            // getExt may be null, so an empty string is logged instead of the click address.
            Log.e(TAG, "gdt-splash-SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            Log.e(TAG, "gdt-splash-SplashADTick " + millisUntilFinished + "ms");
        }

        @Override
        public void onADExposure() {
            Log.e(TAG, "gdt-splash-SplashADExposure");
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            Log.e(TAG, "gdt-splash-SplashADFetch expireTimestamp: " + expireTimestamp +
                    ", eCPMLevel = " + splashAD.getECPMLevel());
        }
    };

    public OnGDTSplashEndListener onGDTSplashEndListener;
    public interface OnGDTSplashEndListener{
        void onGDTSplashEnd();
    }
    public void setOnGDTSplashEndListener(OnGDTSplashEndListener onGDTSplashEndListener){
        this.onGDTSplashEndListener = onGDTSplashEndListener;
    }
}
