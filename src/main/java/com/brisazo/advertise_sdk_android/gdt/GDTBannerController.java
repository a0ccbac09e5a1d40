/*
 * Keeps one shared banner controller. It creates a UnifiedBannerView for a given slot id, adds it
 * to a caller-supplied FrameLayout at full screen width, and removes it on request. getBanner
 * stores the context and container that getUnifiedBannerLayoutParams and doCloseBanner rely on, so
 * it must run first. The context must be a MainActivity because it is cast to one. Every ad
 * callback only writes a log line.
 */
package com.brisazo.advertise_sdk_android.gdt;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;

import com.brisazo.advertise_sdk_android.view.MainActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerController {
    /**
     * Created lazily by getInstance. The second null check, made under the class lock, stops two
     * threads from both creating an instance.
     */
    private static GDTBannerController mGDTBannerController;
    private Context mContext;
    private FrameLayout bannerContainer;
    private UnifiedBannerView bv;
    private String TAG = "MyApp->GDTBannerController->";
    private String BannerId = "";

    public static GDTBannerController getInstance() {
        if (mGDTBannerController == null) {
            synchronized (GDTBannerController.class) {
                if (mGDTBannerController == null) {
                    mGDTBannerController = new GDTBannerController();
                }
            }
        }
        return mGDTBannerController;
    }

    public UnifiedBannerView getBanner(Context context, String bannerId, FrameLayout BannerContainer) {
        bannerContainer = BannerContainer;
        BannerId = bannerId;
        mContext = context;

        // A banner from an earlier call is removed from the container passed in this call and then
        // destroyed, so the controller holds at most one live banner.
        if (bv != null) {
            BannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = new UnifiedBannerView((MainActivity) context, BannerId, unifiedBannerADListener);
        try {
            // Passes 5 as the refresh interval. If this throws NumberFormatException, the error is
            // logged and the banner is still added below.
            bv.setRefresh(5);
        } catch (NumberFormatException e) {
            Log.e(TAG, "请输入合法的轮播时间间隔!");
        }

        BannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    /**
     * Height is the screen width divided by 6.4, rounded. A 1080-pixel-wide screen gives 1080 /
     * 6.4 = 168.75, so 169 pixels. This reads mContext, which getBanner sets.
     */
    public FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        ((MainActivity) mContext).getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * Needs bannerContainer from an earlier getBanner call. It removes every child of that
     * container, not only the banner, then destroys the banner and nulls it so the next getBanner
     * skips its cleanup branch.
     */
    public void doCloseBanner() {
        bannerContainer.removeAllViews();
        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * Shared by every banner this controller creates. No callback changes any state.
     */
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
