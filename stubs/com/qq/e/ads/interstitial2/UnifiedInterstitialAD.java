/*
 * Stand-in for the GDT (Tencent Ads) SDK's interstitial (half or full screen): a load answers
 * onADReceive (onNoAD for an empty posId); showing sends opened, exposure and closed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "empty posId"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    /** No video plays in the stand-in, so the video settings are accepted and not used. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /** Holds no view or resource, so there is nothing to release. */
    public void destroy() {
    }
}
