/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's ad loader. Every load answers on the main
 * thread: an empty code id gets onError, any other id one ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int ERROR_CODE = 40006;
    private static final String ERROR_MSG = "empty code id";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The stand-in answers at once, so the timeout is never reached. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(placeholder(context, 0xFFFB8C00)));
            }
        });
    }

    /**
     * Load and both cached callbacks run in one posted task with nothing downloaded. The real SDK
     * fetches the ad over the network and reports the video cached only after downloading it.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_CODE, ERROR_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, 0xFF00897B);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, 0xFF8E24AA);
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener, int color) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                TTNativeExpressAd ad = new TTNativeExpressAd(placeholder(context, color),
                        adSlot.getExpressWidth(), adSlot.getExpressHeight());
                listener.onNativeExpressAdLoad(Collections.singletonList(ad));
            }
        });
    }

    /** 占位广告 view：纯色底、居中的 "AD" */
    static TextView placeholder(Context context, int color) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        return ad;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
