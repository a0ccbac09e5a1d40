/*
 * Keeps one shared interstitial controller that works in two steps. GDTInterstitialInit builds a
 * UnifiedInterstitialAD with a listener and video options, and GDTInterstitialShow starts the
 * load. A status string picks the mode in both steps: "1" means a full-screen ad and "2" a
 * standard interstitial. Any other value loads and shows nothing. The ad reaches the screen only
 * from the listener's onADReceive after a load succeeds. The context must be a MainActivity, since
 * it is cast to one.
 */
package com.brisazo.advertise_sdk_android.gdt;

import android.content.Context;
import android.util.Log;

import com.brisazo.advertise_sdk_android.view.MainActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GDTInterstitialController {
    /**
     * Created lazily by getInstance. The repeated null check under the class lock allows only one
     * instance to be built.
     */
    private static GDTInterstitialController mGDTInterstitialController;
    private Context mContext;
    private UnifiedInterstitialAD mUnifiedInterstitialAD;
    private String TAG = "MyApp->GDTInterstitialController->";
    private String interstitialId = "";
    /**
     * Starts empty, so GDTInterstitialShow matches no case and loads nothing until
     * GDTInterstitialInit has set a mode.
     */
    private String status = "";


    public static GDTInterstitialController getInstance() {
        if (mGDTInterstitialController == null) {
            synchronized (GDTInterstitialController.class) {
                if (mGDTInterstitialController == null) {
                    mGDTInterstitialController = new GDTInterstitialController();
                }
            }
        }
        return mGDTInterstitialController;
    }

    /**
     * Must be called before GDTInterstitialShow, which dereferences mUnifiedInterstitialAD. Each
     * call destroys and replaces the previous ad object. A null mStatus makes both string switches
     * throw NullPointerException.
     */
    public void GDTInterstitialInit(Context context, String mStatus, String InterstitialId) {
        mContext = context;
        status = mStatus;
        interstitialId = InterstitialId;
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
        }
        // The listener reads the mStatus parameter of this call, so the way each ad object shows
        // is fixed when that object is created.
        mUnifiedInterstitialAD = new UnifiedInterstitialAD((MainActivity) mContext, interstitialId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, "onADReceive");
                // Load and show calls come in pairs: loadFullScreenAD is followed by
                // showFullScreenAD for "1", and loadAD by show for "2". A received ad under any
                // other status is never shown.
                switch (mStatus) {
                    case "1":
                        Log.e(TAG, "广点通的全屏广告");
                        mUnifiedInterstitialAD.showFullScreenAD((MainActivity) mContext);
                        break;
                    case "2":
                        Log.e(TAG, "广点通的半屏广告");
                        mUnifiedInterstitialAD.show();
                        break;
                }
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
            }

            // A failed load is only logged and nothing retries. Another GDTInterstitialShow call
            // is needed to try again.
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD");
            }

            @Override
            public void onADOpened() {
                Log.e(TAG, "onADOpened");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "onADExposure");
            }

            @Override
            public void onADClicked() {
                Log.e(TAG, "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG, "onADLeftApplication");
            }

            // Closing only logs. The ad object stays in place for the next load.
            @Override
            public void onADClosed() {
                Log.e(TAG, "onADClosed");
            }

            @Override
            public void onRenderSuccess() {
                Log.e(TAG, "onRenderSuccess");
            }

            @Override
            public void onRenderFail() {
                Log.e(TAG, "onRenderFail");
            }
        });
        VideoOption.Builder builder = new VideoOption.Builder();
        // setAutoPlayMuted(false) makes videos play with sound.
        VideoOption videoOption = builder.setAutoPlayMuted(false).setAutoPlayPolicy(1).build();
        mUnifiedInterstitialAD.setVideoOption(videoOption);
        // Passes 20 as the longest video duration the ad may have, alongside the options set just
        // above.
        mUnifiedInterstitialAD.setMaxVideoDuration(20);
    }

    /**
     * Only requests the ad. Display follows later from onADReceive in the listener set up by
     * GDTInterstitialInit. For example, after init with "1", this calls loadFullScreenAD, and a
     * received ad then goes through showFullScreenAD.
     */
    public void GDTInterstitialShow() {
        switch (status) {
            case "1":
                mUnifiedInterstitialAD.loadFullScreenAD();
                break;
            case "2":
                mUnifiedInterstitialAD.loadAD();
                break;
        }
    }

    UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            Log.e(TAG, "onNoAD");
        }

        @Override
        public void onADReceive() {
            Log.e(TAG, "onADReceive");
        }

        @Override
        public void onADExposure() {
            Log.e(TAG, "onADExposure");
        }

        @Override
        public void onADClosed() {
            Log.e(TAG, "onADClosed");
        }

        @Override
        public void onADClicked() {
            Log.e(TAG, "onADClicked");
        }

        @Override
        public void onADLeftApplication() {
            Log.e(TAG, "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay() {
            Log.e(TAG, "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay() {
            Log.e(TAG, "onADCloseOverlay");
        }
    };
}
