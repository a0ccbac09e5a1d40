/*
 * Hosts a game page from the app's assets in a WebView and serves it reward, banner and
 * interstitial ads from two ad networks: channel 1 through the TTAdSdk classes and channel 2
 * through the com.qq.e classes. Ad settings arrive from the view model as a list of entries, each
 * with a channel, an ad type, an optional subtype and an ad id. dataObserve turns these entries
 * into stored ids and prepared loaders. The page sends JSON commands to
 * AdvertiseManager.onGetAdCmd, which picks each matching network by scanning the settings again.
 * Results go back to the page as JSON passed to its onGameCallBack function, and a stored InitMsg
 * flag tells the page whether settings were received.
 */
package com.brisazo.advertise_sdk_android.view;

import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.base.BaseActivity;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.databinding.ActivityWebViewBinding;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ad object below is owned by this activity. The init methods must run, once their settings
 * entry has been seen, before the matching show methods, because the show methods use the
 * TTAdNative objects and slots that the init methods build.
 */
public class WebViewAc extends BaseActivity<WebViewVm, ActivityWebViewBinding> {
    /**
     * Single log tag shared by every callback in this activity, so every ad event can be filtered
     * from logcat under one name.
     */
    private String TAG = "MyApp";
    /**
     * The three ids stay empty strings until dataObserve copies them from the settings. If a list
     * has several entries of the same type, the last one wins, because each later entry overwrites
     * the field.
     */
    private String RewardId = "";
    private String BannerId = "";
    private String InterstitialId = "";

    /**
     * Created by CSJInit, CSJInterstitialInit and CSJBannerInit respectively. They stay null until
     * then, so the matching show paths depend on those init calls having run first.
     */
    private TTAdNative mTTAdNativeReward;
    private TTAdNative mTTAdNativeInterstitial;
    private TTAdNative mTTAdNativeBanner;

    /**
     * Slot descriptions built once per init and reused by every later load request, so a changed
     * id only takes effect after the init method runs again.
     */
    private AdSlot adSlotReward;
    private AdSlot adSlotBanner;
    private AdSlot adSlotInterstitial;

    /**
     * Static, so these references outlive a single activity instance until onDestroy clears or
     * destroys them.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static TTNativeExpressAd mTTNativeExpressAd;
    private static TTNativeExpressAd mTTNativeExpressAdInterstitial;

    /**
     * The channel-2 reward ad is rebuilt by every GuangDianTongRewardInit call. adLoaded turns
     * true only in its onADLoad callback and is reset before each load, so GuangDianTongRewardShow
     * never shows a stale load.
     */
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded;
    private boolean videoCached;

    /**
     * The current channel-2 banner view, or null once doCloseBanner has destroyed it. getBanner
     * replaces it on every banner request.
     */
    private UnifiedBannerView bv;
    /**
     * Built by GDTInterstitialInit. Its load calls are made only from ad command 0, and showing
     * happens inside its own onADReceive callback.
     */
    private UnifiedInterstitialAD mUnifiedInterstitialAD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void afterCreate() {
        // Exposes the activity and view model to the data-binding layout, so layout expressions
        // can call into both.
        mViewDataBind.setAc(this);
        mViewDataBind.setVm(mViewModel);
    }

    @Override
    protected void onCreateFirst(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // When a connection is present, the page waits until the settings arrive in dataObserve.
        // Only the offline path loads the page here, with no ad settings at all.
        if (isConnectIsNormal()) {
            mViewModel.onRequest();
        } else {
            // Value 2 marks "no settings", which ad command 98 reports to the page. decodeInt also
            // falls back to 2 when the key is absent.
            MMKV.defaultMMKV().encode("InitMsg", 2);
            mViewDataBind.webView.getSettings().setJavaScriptEnabled(true);
            mViewDataBind.webView.setWebChromeClient(new WebChromeClient());
            mViewDataBind.webView.getSettings().setDomStorageEnabled(true);
            mViewDataBind.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            // The page reaches the bridge as the JavaScript object AdvertiseManager. Its only
            // method, onGetAdCmd, takes one JSON string.
            mViewDataBind.webView.addJavascriptInterface(new AdvertiseManager(), "AdvertiseManager");
            mViewDataBind.webView.loadUrl("file:///android_asset/localhtml/index.html");
        }
    }

    @Override
    protected void dataObserve() {
        // Runs each time the request data changes. It sets up the same WebView as the offline
        // path, but marks InitMsg as 1 so command 98 reports that settings exist.
        mViewModel.getRequestData().observe(this, r -> {
            MMKV.defaultMMKV().encode("InitMsg", 1);
            mViewDataBind.webView.getSettings().setJavaScriptEnabled(true);
            mViewDataBind.webView.setWebChromeClient(new WebChromeClient());
            mViewDataBind.webView.getSettings().setDomStorageEnabled(true);
            mViewDataBind.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mViewDataBind.webView.addJavascriptInterface(new AdvertiseManager(), "AdvertiseManager");
            mViewDataBind.webView.loadUrl("file:///android_asset/localhtml/index.html");
            // Walks every settings entry. Channel 2 reward and interstitial entries are prepared
            // at once, a channel 2 banner only stores its id, channel 1 reward and banner entries
            // build their slots, and a channel 1 interstitial only stores its id, because
            // CSJInterstitialInit builds that slot when the page asks for it.
            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {//广点通
                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {
                        RewardId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        // Starts loading the channel-2 reward ad immediately, so it is often ready
                        // before the page's first reward command.
                        GuangDianTongRewardInit();
                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3) {
                        BannerId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();//banner广告
                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2) {
                        // Subtype "1" means full-screen and "2" means half-screen. Both store the
                        // same id field; the difference only matters later, when the ad is loaded
                        // and shown.
                        if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")) {
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")) {
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        }
                        // Called for every channel-2 interstitial entry, even when the subtype
                        // matches neither branch, so the interstitial object always exists once
                        // such an entry is seen.
                        GDTInterstitialInit();
                    }
                } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {//穿山甲
                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {
                        RewardId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        // Only builds the slot; the reward video itself is requested later, by
                        // CSJRewardShow.
                        CSJInit();//激励视频初始化
                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3) {
                        BannerId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();//banner广告
                        // Builds the banner slot sized from the current screen width, using the
                        // BannerId set on the line above.
                        CSJBannerInit();//Banner初始化
                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2) {
                        if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")) {
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")) {
                            InterstitialId = mViewModel.getRequestData().getValue().getData().get(i).getAdvertid();
                        }
                    }
                }
            }
        });
    }

    // 广点通激励广告
    public void GuangDianTongRewardInit() {
        // Replaces any previous reward ad object. The listener turns SDK events into page messages
        // with ad_cmd 1 and ad_status values 1 = shown, 2 = rewarded, 3 = closed, 4 = error.
        rewardVideoAD = new RewardVideoAD(this, RewardId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The flag GuangDianTongRewardShow checks before it shows anything. The eCPM level
                // is only logged.
                adLoaded = true;
                Log.e(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());
            }

            @Override
            public void onADShow() {
                Log.e(TAG, "onADShow");
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 1);//广告开始显示
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is wrapped in single quotes, so the page receives a string such as
                // {"ad_cmd":1,"ad_status":1} and must parse it. This works because the object
                // holds only integer values.
                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onADExpose() {
                // Sends the same status 1 as onADShow, so the page must tolerate that message
                // arriving from both callbacks.
                Log.e(TAG, "onADExpose");
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 1);//广告开始显示
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.e(TAG, "onReward");
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 2);//获得奖励
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onADClick() {
                // The click URL is read from the ad's extras map with a cast to String and is only
                // logged.
                String clickUrl = (String) rewardVideoAD.getExts().get("clickUrl");
                Log.e(TAG, "onADClick clickUrl: " + clickUrl);
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.e(TAG, "onADClose");
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 3);//广告关闭
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
                Log.e(TAG, "onVideoCached");
            }

            @Override
            public void onError(AdError adError) {
                String log = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Log.e(TAG, "onError, adError=" + log);
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 4);//广告出错
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }
        });
        // The flags are reset after the object is built but before loadAD, so a fast onADLoad or
        // onVideoCached callback is not wiped out afterwards.
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();

    }

    // 广点通显示激励广告
    public void GuangDianTongRewardShow() {
        // Each case that cannot show starts a fresh load and shows a toast. The page must send the
        // reward command again once the new load has finished.
        if (!adLoaded || rewardVideoAD == null) {
            Toast.makeText(this, "成功加载广告后再进行广告展示！", Toast.LENGTH_SHORT).show();
            GuangDianTongRewardInit();
        } else if (rewardVideoAD.hasShown()) {
            Toast.makeText(this, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_SHORT).show();
            GuangDianTongRewardInit();
        } else if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {
            rewardVideoAD.showAD(this);
        } else {
            Toast.makeText(this, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_SHORT).show();
            GuangDianTongRewardInit();
        }
    }

    /**
     * The banner listener only logs. Banner success is reported to the page by the bridge right
     * after loadAD, not from these callbacks.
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

    /**
     * Keeps the banner at a 6.4:1 ratio across the full screen width. For example, a width of 1080
     * gives 1080 / 6.4 = 168.75, which rounds to a height of 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * Empties the container first, then destroys the view and clears the reference, so a later
     * getBanner starts from nothing.
     */
    private void doCloseBanner() {
        mViewDataBind.bannerContainer.removeAllViews();
        if (null != bv) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * Always builds a new banner view from the current BannerId. Any earlier view is removed and
     * destroyed first, so repeated banner commands do not stack views in the container.
     */
    private UnifiedBannerView getBanner() {
        if (bv != null) {
            mViewDataBind.bannerContainer.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(this, BannerId, unifiedBannerADListener);
        try {
            // The refresh interval of 5 is passed straight to the SDK. A NumberFormatException
            // from that call is only logged, and the view is still added.
            bv.setRefresh(5);
        } catch (NumberFormatException e) {
            Log.e(TAG, "请输入合法的轮播时间间隔!");
        }
        mViewDataBind.bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    //    ================================广点通插屏广告=======================================

    public void GDTInterstitialInit() {
        // Only builds the object and sets video options; nothing loads here. Ad command 0 calls
        // loadFullScreenAD or loadAD, and this listener shows the result once it is received.
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(this, InterstitialId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, "onADReceive");
                // Chooses how to show by scanning the settings again. A channel-2 entry with
                // subtype "1" calls showFullScreenAD, and one with subtype "2" calls show. The
                // call is made for each matching entry.
                for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2) {
                        if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")) {
                            if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                Log.e(TAG, "广点通的全屏广告");
                                mUnifiedInterstitialAD.showFullScreenAD(WebViewAc.this);
                            }
                        } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")) {
                            if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                Log.e(TAG, "广点通的半屏广告");
                                mUnifiedInterstitialAD.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
            }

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
        // Video starts with sound, and autoplay policy 1 is passed as a raw value.
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .build();
        mUnifiedInterstitialAD.setVideoOption(videoOption);
        // Caps interstitial video length at 20, passed straight to the SDK.
        mUnifiedInterstitialAD.setMaxVideoDuration(20);

    }

    //================================穿山甲插屏广告=========================================
    private TTAdNative.NativeExpressAdListener mNativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
        // Shared by every CSJInterstitialInit load. Errors are only logged, and the page receives
        // no message for interstitials.
        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "onError->" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            Log.e(TAG, "onNativeExpressAdLoad->" + list.size());
            // With no ad in the list, nothing is rendered or shown.
            if (list == null || list.size() == 0) {
                return;
            }
            // Only the first ad of the list is used, matching setAdCount(1) in the slot.
            mTTNativeExpressAdInterstitial = list.get(0);
            mTTNativeExpressAdInterstitial.render();
            mTTNativeExpressAdInterstitial.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    Log.e(TAG, "onAdDismiss");
                }

                @Override
                public void onAdClicked(View view, int i) {
                    Log.e(TAG, "onAdClicked");
                }

                @Override
                public void onAdShow(View view, int i) {
                    Log.e(TAG, "onAdShow");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(View view, float width, float v1) {
                    Log.e(TAG, "onRenderSuccess");
                    // Showing waits for a successful render, so a render failure leaves the ad
                    // unshown and only logged.
                    mTTNativeExpressAdInterstitial.showInteractionExpressAd(WebViewAc.this);
                }
            });

        }
    };

    /**
     * Prepares a reusable slot with a 1080 by 1080 express size, a fixed user id, media extra and
     * orientation 1. No request is made until CSJRewardShow.
     */
    public void CSJInit() {//=============================================穿山甲激励视频初始化
        mTTAdNativeReward = TTAdSdk.getAdManager().createAdNative(this);
        adSlotReward = new AdSlot.Builder()
                .setCodeId(RewardId)
                .setExpressViewAcceptedSize(1080, 1080)
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1)//期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
    }

    // 穿山甲显示激励广告
    public void CSJRewardShow() {
        // Requests a new reward video on every call and shows it as soon as the cached callback
        // delivers it, so one page command covers both loading and showing. mTTAdNativeReward must
        // already be set by CSJInit.
        mTTAdNativeReward.loadRewardVideoAd(adSlotReward, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load failure is only logged, so the page hears nothing back for this request.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "loadRewardVideoAd ---> onRewardVideoAdLoad:");
                // Maps playback events to the same page messages as the channel-2 reward ad: 1 =
                // shown, 2 = rewarded, 3 = closed, 4 = error.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "onRewardVideoAdLoad onAdShow:");
                        JSONObject jsonobj = new JSONObject();
                        try {
                            jsonobj.put("ad_cmd", 1);
                            jsonobj.put("ad_status", 1);//广告开始显示
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "onRewardVideoAdLoad onAdVideoBarClick:");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "onRewardVideoAdLoad onAdClose:");
                        // Closing, completing or failing the video each drop the static reference,
                        // so the finished ad is not kept.
                        mttRewardVideoAd = null;
                        JSONObject jsonobj = new JSONObject();
                        try {
                            jsonobj.put("ad_cmd", 1);
                            jsonobj.put("ad_status", 3);//广告关闭
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "onRewardVideoAdLoad onVideoComplete:");
                        // Completion sends nothing to the page. The reward message comes from
                        // onRewardVerify and the close message from onAdClose.
                        mttRewardVideoAd = null;

                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "onRewardVideoAdLoad onVideoError:");
                        mttRewardVideoAd = null;
                        JSONObject jsonobj = new JSONObject();
                        try {
                            jsonobj.put("ad_cmd", 1);
                            jsonobj.put("ad_status", 4);//广告出错
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 激励视频成功回调，通知游戏
                        Log.e(TAG, "onRewardVideoAdLoad onRewardVerify");
                        // A reward that failed verification is not reported.
                        if (!rewardVerify) {
                            return;
                        }
                        JSONObject jsonobj = new JSONObject();
                        try {
                            jsonobj.put("ad_cmd", 1);
                            jsonobj.put("ad_status", 2);//获得奖励
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "onRewardVideoAdLoad onSkippedVideo:");
                    }
                });
            }

            /**
             * 视频缓存到本地的回调
             */
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "Callback --> onRewardVideoCached-ttRewardVideoAd");
                // The ad is shown from this callback with the custom scene and a fixed scene
                // label, so the video plays from local cache.
                mttRewardVideoAd = rewardVideoAd;
                mttRewardVideoAd.showRewardVideoAd(WebViewAc.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");


            }
        });
    }

    //================================穿山甲Banner===============================
    public void CSJBannerInit() {// 穿山甲Banner初始化
        // Sizes the express view like the channel-2 banner: full screen width and width / 6.4 for
        // height. For example, 720 gives 112.5, which rounds to 113.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        mTTAdNativeBanner = TTAdSdk.getAdManager().createAdNative(this);
        adSlotBanner = new AdSlot.Builder()
                .setCodeId(BannerId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(screenSize.x, Math.round(screenSize.x / 6.4f))//期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
    }

    public void CSJBannerShow() {
        // Loads a banner on each call; it needs CSJBannerInit to have built mTTAdNativeBanner and
        // adSlotBanner. The banner appears only after render succeeds.
        mTTAdNativeBanner.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError");
                // On a load error the container is emptied, so a previous banner does not stay on
                // screen.
                mViewDataBind.bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "onNativeExpressAdLoad" + list.size());
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used. Its carousel interval is set to 10000 before
                // rendering.
                mTTNativeExpressAd = list.get(0);
                mTTNativeExpressAd.setSlideIntervalTime(10000);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.e(TAG, "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "onRenderFail->" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.e(TAG, "onAdClicked");
                        // Replaces the container's content with the rendered view, so repeated
                        // banner commands keep only one banner.
                        mViewDataBind.bannerContainer.removeAllViews();
                        mViewDataBind.bannerContainer.addView(view);
                    }
                });
                // Rendering starts after the interaction listener is attached, so the success
                // callback above can add the view.
                mTTNativeExpressAd.render();
                // 设置不喜欢回调
                mTTNativeExpressAd.setDislikeCallback(WebViewAc.this, new TTAdDislike.DislikeInteractionCallback() {
                    //点击 “×”的时候回调
                    @Override
                    public void onShow() {
                        Log.e(TAG, "setDislikeCallback onShow:");
                    }

                    //点击不喜欢原因后的回调
                    //name:不喜欢原因
                    //enforce：是否强制屏蔽
                    @Override
                    public void onSelected(int i, String name, boolean enforce) {
                        Log.e(TAG, "setDislikeCallback onSelected:" + name);
                        // Choosing a reason in the dislike dialog removes the banner. Cancelling
                        // leaves it in place.
                        mViewDataBind.bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "setDislikeCallback onCancel:");
                    }
                });
            }
        });
    }

    //================================穿山甲插屏广告=======================================
    // 穿山甲插屏初始化并加载
    public void CSJInterstitialInit() {
        // Builds a fresh loader and a slot for each page request, then loads at once. The last
        // channel-1 interstitial entry in the settings decides the size.
        mTTAdNativeInterstitial = TTAdSdk.getAdManager().createAdNative(this);
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Subtype "1" asks for the whole screen size, for example 1080 by 2340. Subtype "2" asks
        // for width by width / 1.5, for example 1080 by 720. With no matching entry,
        // adSlotInterstitial keeps whatever slot it held before.
        for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
            if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2) {
                if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")) {
                    if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                        Log.e(TAG, "穿山甲的全屏广告");
                        adSlotInterstitial = new AdSlot.Builder()
                                .setCodeId(InterstitialId)
                                .setSupportDeepLink(true)
                                .setAdCount(1) //请求广告数量
                                .setExpressViewAcceptedSize(screenSize.x, screenSize.y)//期望模板广告view的size
                                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                                .build();
                    }
                } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")) {
                    if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                        Log.e(TAG, "穿山甲的半屏广告");
                        adSlotInterstitial = new AdSlot.Builder()
                                .setCodeId(InterstitialId)
                                .setSupportDeepLink(true)
                                .setAdCount(1) //请求广告数量
                                .setExpressViewAcceptedSize(screenSize.x, Math.round(screenSize.x / 1.5f))//期望模板广告view的size
                                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                                .build();
                    }
                }
            }
        }
        // Results arrive in mNativeExpressAdListener, which renders the first ad and shows it once
        // rendering succeeds.
        mTTAdNativeInterstitial.loadInteractionExpressAd(adSlotInterstitial, mNativeExpressAdListener);
    }

    /**
     * The JavaScript bridge. Every command is parsed and handled on the UI thread, because it
     * touches views and the ad SDKs.
     */
    public class AdvertiseManager {

        @JavascriptInterface
        public void onGetAdCmd(final String data) {
            // JavaScript interface methods are called off the main thread, so all work is posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //获取小游戏端传入的数据
                    Log.e(TAG, "js请求->" + data);
                    // Stays -1 when the text is not JSON or has no integer ad_cmd. No case matches
                    // -1, so such input is ignored after the settings check.
                    int ad_cmd = -1;
                    try {
                        JSONObject json = new JSONObject(data);
                        ad_cmd = json.getInt("ad_cmd");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An offline start holds no settings, so only command 98 is answered.
                    if (mViewModel.getRequestData().getValue() == null && ad_cmd != 98) {
                        return;
                    }
                    // Commands: 0 = interstitial, 1 = reward video, 2 = show banner, 3 = close
                    // banner, 98 = ask whether settings were received.
                    switch (ad_cmd) {
                        case 0://全屏广告
                            Log.e(TAG, "js请求全屏广告");
                            // Each interstitial entry triggers its network. A channel-1 entry
                            // builds and loads through CSJInterstitialInit, and a channel-2 entry
                            // loads full-screen or half-screen by subtype, showing in its
                            // onADReceive.
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 2) {
                                    if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("1")) {
                                        if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                                            Log.e(TAG, "js请求穿山甲的全屏广告");
                                            CSJInterstitialInit();
                                        } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                            Log.e(TAG, "js请求广点通的全屏广告");
                                            // Relies on GDTInterstitialInit having run for a
                                            // channel-2 interstitial entry in dataObserve, so
                                            // mUnifiedInterstitialAD exists.
                                            mUnifiedInterstitialAD.loadFullScreenAD();
                                        }
                                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype_sub().equals("2")) {
                                        if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                                            Log.e(TAG, "js请求穿山甲的半屏广告");
                                            CSJInterstitialInit();
                                        } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                            Log.e(TAG, "js请求广点通的半屏广告");
                                            mUnifiedInterstitialAD.loadAD();
                                        }
                                    }
                                }
                            }
                            break;
                        case 1://激励视频
                            Log.e(TAG, "js请求激励视频");
                            // Each reward entry triggers its network: channel 1 loads and then
                            // shows, while channel 2 shows a preloaded ad or starts a reload.
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 1) {
                                    if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                                        Log.e(TAG, "js请求穿山甲的激励视频");
                                        CSJRewardShow();
                                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                        Log.e(TAG, "js请求广点通的激励视频");
                                        GuangDianTongRewardShow();
                                    }
                                }
                            }
                            break;
                        case 2://BANNER
                            Log.e(TAG, "js请求banner广告");
                            // A channel-1 banner reports nothing to the page. A channel-2 banner
                            // is reported as status 2 right after loadAD starts, before any load
                            // result is known.
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3) {
                                    if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                                        Log.e(TAG, "js请求穿山甲的banner广告");
                                        CSJBannerShow();
                                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                        Log.e(TAG, "js请求广点通的banner广告");
                                        getBanner().loadAD();
                                        JSONObject jsonobj = new JSONObject();
                                        try {
                                            jsonobj.put("ad_cmd", 2);
                                            jsonobj.put("ad_status", 2);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                                    }
                                }
                            }
                            break;
                        case 3://关闭banner广告
                            Log.e(TAG, "js请求关闭banner广告");
                            // Channel 1 only removes the view from the container. Channel 2 also
                            // destroys its banner view through doCloseBanner.
                            for (int i = 0; i < mViewModel.getRequestData().getValue().getData().size(); i++) {
                                if (mViewModel.getRequestData().getValue().getData().get(i).getAdtype() == 3) {
                                    if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 1) {
                                        Log.e(TAG, "js请求穿山甲的关闭banner广告");
                                        mViewDataBind.bannerContainer.removeAllViews();
                                    } else if (mViewModel.getRequestData().getValue().getData().get(i).getChannel() == 2) {
                                        Log.e(TAG, "js请求广点通的关闭banner广告");
                                        doCloseBanner();
                                        mViewDataBind.bannerContainer.removeAllViews();
                                    }
                                }
                            }
                            break;
                        case 98://是否获取到广告位信息
                            Log.e(TAG, "js请求是否获取到广告位信息");
                            // Reads the flag written by initView (2) or dataObserve (1). Answers
                            // status 2 when settings are missing and status 1 when they arrived;
                            // with any other stored value, nothing is sent.
                            if (MMKV.defaultMMKV().decodeInt("InitMsg", 2) == 2) {
                                Log.e(TAG, "后台没有获取到广告位信息");
                                JSONObject jsonobj = new JSONObject();
                                try {
                                    jsonobj.put("ad_cmd", 98);
                                    jsonobj.put("ad_status", 2);//未获取到广告位信息
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                            } else if (MMKV.defaultMMKV().decodeInt("InitMsg", 2) == 1) {
                                Log.e(TAG, "后台获取到广告位信息");
                                JSONObject jsonobj = new JSONObject();
                                try {
                                    jsonobj.put("ad_cmd", 98);
                                    jsonobj.put("ad_status", 1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mViewDataBind.webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ads this activity may still hold. The static reward reference is only
        // cleared, while the express ads, banner view and interstitial are destroyed through their
        // SDKs.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
        }
        if (mTTNativeExpressAdInterstitial != null) {
            mTTNativeExpressAdInterstitial.destroy();
        }

        if (bv != null) {
            bv.destroy();
        }
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
        }
    }
}
