/*
 * Shows a splash ad from one of two SDKs, then opens WebViewAc with the request data as the JSON
 * extra "requestData". initView checks connectivity: when offline it shows a dialog, and when
 * online it asks SplashVm for data, whose observer picks the ad. The TTAdSdk callbacks, the
 * SplashAD fetch failure and the dialog's cancel button go straight to goToWebViewAc. Only the
 * SplashAD dismiss path goes through next(), which is gated by canJump so the jump waits until the
 * activity is resumed.
 */
package com.brisazo.advertise_sdk_android.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.base.BaseActivity;
import com.brisazo.advertise_sdk_android.databinding.ActivitySplashBinding;
import com.brisazo.advertise_sdk_android.view.dialog.NetCheckDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAc extends BaseActivity<SplashVm, ActivitySplashBinding> {

    private String TAG = "MyApp";
    /**
     * Set only on the online path of initView, and it is the view the SplashAD path fetches into.
     */
    private ViewGroup container;
    //开屏展示最低时间，单位ms
    private int minSplashTimeWhenNoAD = 2000;
    //记录拉取广告的时间
    private long fetchSplashADTime = 0;
    /**
     * A main-thread handler; onDestroy clears anything queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advert id of the chosen entry; loadSplashAd reads it through this field, while GDTSplashInit
     * receives it as an argument.
     */
    private String posId = "";
    /**
     * 开屏最长帧（拉取广告+展示广告）
     */
    private static final int AD_TIME_OUT = 5000;
    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * 开屏控件
     */
    private SplashAD splashAD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void afterCreate() {
        mViewDataBind.setAc(this);
        mViewDataBind.setVm(mViewModel);
    }

    @Override
    protected void onCreateFirst(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // When offline, no request is made and container stays unset.
        if (!isConnectIsNormal()) {
            openNetDialog(this);
        } else {
            container = this.mViewDataBind.splashContainer;
            // container is assigned first because the observer that this request triggers may
            // start the SplashAD path, which fills it.
            mViewModel.onRequest();
        }
    }

    public void openNetDialog(Context context) {
        NetCheckDialog dialog = new NetCheckDialog();
        // Cancelling skips the ad; no request was made on this path, so the requestData extra is
        // Gson's JSON for a null value.
        dialog.setOnCancelClickListener(() -> {
            goToWebViewAc();
        });
        dialog.setOnConfirmClickListener(() -> {
            Intent intent;
            // Above API 10 the public wireless settings action is used, and older devices get an
            // explicit component for the settings screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
            }
            // Leaving for settings stops this activity, so coming back runs onRestart.
            context.startActivity(intent);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void dataObserve() {
        // Uses the first entry with ad type 4 whose channel is 1 or 2 and stops there; if none
        // matches, the next screen opens at once.
        mViewModel.getRequestData().observe(this, requestData -> {
            // i is declared outside the loop so the check below can tell a break from a full pass.
            int i = 0;
            for (; i < requestData.getData().size(); i++) {
                // Channel 2 is served by SplashAD and channel 1 by TTAdSdk; other channels and
                // other ad types are passed over.
                if (requestData.getData().get(i).getChannel() == 2) {
                    if (requestData.getData().get(i).getAdtype() == 4) {
                        posId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        GDTSplashInit(posId);
                        break;
                    }
                } else if (requestData.getData().get(i).getChannel() == 1) {
                    //穿山甲
                    if (requestData.getData().get(i).getAdtype() == 4) {
                        posId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        loadSplashAd();
                        break;
                    }
                }
            }
            // True only when no entry matched: with the list SplashVm.onRequest sends, size is 0,
            // the loop body never runs and the next screen opens at once.
            if (i == requestData.getData().size()) {
                goToWebViewAc();
            }
        });
    }

    /**
     * Builds the SplashAD with the listener and AD_TIME_OUT for fetch plus display, stamps the
     * fetch time, then fetches and shows the ad in container; results come back through
     * mGDTSplashADListener.
     */
    public void GDTSplashInit(String posId) {
        splashAD = new SplashAD(this, posId, mGDTSplashADListener, AD_TIME_OUT);
        fetchSplashADTime = System.currentTimeMillis();
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Only onADDismissed and onNoAD leave this screen; the other callbacks only log.
     */
    private SplashADListener mGDTSplashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.e(TAG, "gdt-splash-SplashADDismissed");
            // Goes through next() so the jump is held back while the activity is paused.
            next();
        }

        // On a fetch failure the error is logged and the next screen opens.
        @Override
        public void onNoAD(AdError adError) {
            String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                    adError.getErrorMsg());
            Log.e(TAG, "gdt-splash-onNoAD" + str);
            goToWebViewAc();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "gdt-splash-SplashADPresent");
        }

        @Override
        public void onADClicked() {
            // getExt may return null, in which case an empty string is logged in place of the
            // click URL.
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

    /**
     * A two-step gate shared with onPause and onResume. If the ad is dismissed while the activity
     * is in front (canJump true after onResume), WebViewAc opens at once. If it is dismissed while
     * paused (canJump false), next() only sets canJump, and the following onResume sees true and
     * calls next() again to open it.
     */
    private void next() {
        if (this.canJump) {
            Intent intent = new Intent(this, WebViewAc.class);
            intent.putExtra("requestData", new Gson().toJson(mViewModel.getRequestData().getValue()));
            startActivity(intent);
            this.finish();
        } else {
            this.canJump = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gets the default handling, Home is consumed by returning true, and any other key
        // goes to super.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    /**
     * Starts false, is cleared by onPause and is set by onResume after its check.
     */
    public boolean canJump = false;

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.canJump) {
            next();
        }
        // Set after the check, so the first resume does not jump; from then on the flag marks the
        // activity as being in front.
        this.canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }


    private TTAdNative mTTAdNative;

    /**
     * Requests a TTAdSdk splash for posId with a 1080x1920 image size and deep links enabled, and
     * gives up after AD_TIME_OUT; errors and timeouts open the next screen at once.
     */
    private void loadSplashAd() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "csj-Splash-onError->" + message);
                goToWebViewAc();
            }

            @Override
            public void onTimeout() {
                Log.e(TAG, "csj-Splash-onTimeout->");
                goToWebViewAc();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(TAG, "csj-Splash-onSplashAdLoad->请求广告成功");
                // A null ad returns without navigating or attaching a listener.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The view is attached only if it exists, the container is bound and the activity
                // is not finishing; otherwise the screen moves on, though the listener is still
                // set below.
                if (view != null && mViewDataBind.splashContainer != null && !isFinishing()) {
                    // Clears any earlier content before the ad view is added.
                    mViewDataBind.splashContainer.removeAllViews();
                    mViewDataBind.splashContainer.addView(view);
                } else {
                    goToWebViewAc();
                }
                // Skipping and the end of the countdown both move on; click and show only log.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked->开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow->开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "csj-Splash-onAdSkip->开屏广告跳过");
                        goToWebViewAc();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "csj-Splash-onAdTimeOver->开屏广告倒计时结束");
                        goToWebViewAc();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Puts the current request data into the requestData extra as Gson JSON, starts WebViewAc,
     * empties the splash container and finishes. Unlike next() it ignores canJump, so it also runs
     * while the activity is paused.
     */
    private void goToWebViewAc() {
        Intent intent = new Intent(this, WebViewAc.class);
        intent.putExtra("requestData", new Gson().toJson(mViewModel.getRequestData().getValue()));
        startActivity(intent);
        mViewDataBind.splashContainer.removeAllViews();
        finish();
    }

    /**
     * Coming back to this screen after it was stopped always leaves, with the request JSON.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        goToWebViewAc();
    }
}
