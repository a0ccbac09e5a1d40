/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's splash ad: its view is a solid "AD"
 * placeholder. Once the app has put the view in a container, the ad reports itself shown and
 * its countdown ends 3 seconds later (onAdTimeOver).
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long SHOW_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        handler.post(() -> {
            // A view the app never added is not shown, so it sends nothing.
            if (splashView.getParent() != null) {
                listener.onAdShow(splashView, 0);
                // Never sends onAdSkip or onAdClicked here; the real ad can send both.
                handler.postDelayed(listener::onAdTimeOver, SHOW_TIME);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
