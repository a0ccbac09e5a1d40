/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's banner view: a FrameLayout that, once loaded,
 * holds a solid "AD" placeholder of its AdSize. An empty ad unit id gets onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, this stub sends no network request and ignores adRequest; it answers on the
     * next main-thread turn with a fixed placeholder.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFF43A047);
            addView(ad, new LayoutParams(Math.round(adSize.getWidth() * density),
                    Math.round(adSize.getHeight() * density)));
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
