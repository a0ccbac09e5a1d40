/*
 * Stand-in for the GDT (Tencent Ads) SDK's splash ad: fetchAndShowIn puts a solid "AD"
 * placeholder into the container and the splash dismisses itself 3 seconds later. An empty
 * posId gets onNoAD.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class SplashAD {
    private static final long SHOW_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    /** The stand-in answers at once, so fetchTimeout is never reached. */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "empty posId"));
                return;
            }
            // 有效期 30 分钟，以 elapsedRealtime 计
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            TextView ad = new TextView(context);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFF3949AB);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(SHOW_TIME);
            handler.postDelayed(listener::onADDismissed, SHOW_TIME);
        });
    }

    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    public String getECPMLevel() {
        return "";
    }
}
