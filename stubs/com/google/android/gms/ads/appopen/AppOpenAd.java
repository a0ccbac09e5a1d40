/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's app-open (splash) ad: load answers onAdLoaded
 * (onAdFailedToLoad for an empty ad unit id); show lays a solid "AD" placeholder over the
 * activity and sends showed and impression; 3 seconds later the placeholder goes and the ad is
 * dismissed.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private static final long SHOW_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /**
     * Unlike the SDK, load here fetches nothing and ignores adRequest; it answers on the next
     * main-thread turn.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            ViewGroup content = activity.findViewById(android.R.id.content);
            TextView ad = new TextView(activity);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFFE53935);
            content.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // A real app-open ad stays up until the user leaves it; this stub removes the
            // placeholder and dismisses itself after SHOW_TIME.
            handler.postDelayed(() -> {
                content.removeView(ad);
                callback.onAdDismissedFullScreenContent();
            }, SHOW_TIME);
        });
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
