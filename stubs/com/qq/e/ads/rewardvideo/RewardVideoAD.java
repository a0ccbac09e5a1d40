/*
 * Stand-in for the GDT (Tencent Ads) SDK's reward video: a load answers onADLoad and
 * onVideoCached (onError for an empty posId) and stays valid 30 minutes; showAD sends shown,
 * exposure, reward, video complete and closed.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(4001, "empty posId"));
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** In the SystemClock.elapsedRealtime() time base. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExts() {
        return Collections.emptyMap();
    }

    public void showAD(Activity activity) {
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(Collections.emptyMap());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
