/*
 * Loads, shows and reloads a rewarded video ad through one shared controller, and reports playback
 * events to a web page. CSJRewardInit must run first, because it keeps the activity and WebView
 * and builds the ad request that load sends. A successful load puts the ad in a static field.
 * CSJRewardShow attaches an event listener to that ad and plays it. Completion, close or a
 * playback error clears the field and starts the next load. Each event is passed to the page's
 * onGameCallBack as a small JSON string.
 */
package com.brisazo.advertise_sdk_android.csj;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

public class CSJRewardController {
    private String TAG = "MyApp->CSJRewardController->";
    private TTAdNative mTTAdNativeReward;
    private Activity mActivity;
    private static CSJRewardController mCSJRewardController;
    private AdSlot adSlotReward;
    private WebView webView;
    /**
     * Holds the most recently loaded ad. Null means nothing is ready to show, either because no
     * load has finished or because the last ad was used or dropped.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static CSJRewardController getInstance(){
        if (mCSJRewardController == null) {
            synchronized(CSJRewardController.class) {
                if (mCSJRewardController == null) {
                    mCSJRewardController = new CSJRewardController();
                }
            }
        }
        return mCSJRewardController;
    }
    private String rewardId = "";
    /**
     * Must be called before load or CSJRewardShow, since both use the fields set here. Calling
     * load first throws a NullPointerException on mTTAdNativeReward. Calling this again replaces
     * the activity, WebView and request for all later loads.
     */
    public void CSJRewardInit(Activity activity, String RewardId, WebView mWebView){
        Log.e(TAG, "CSJRewardInit");
        mActivity = activity;
        this.webView = mWebView;
        this.rewardId = RewardId;
        mTTAdNativeReward = TTAdSdk.getAdManager().createAdNative(mActivity);
        adSlotReward = new AdSlot.Builder()
                .setCodeId(rewardId)
                .setExpressViewAcceptedSize(1080,1080)
                .setUserID("tag123") //用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .build();
    }
    /**
     * Sends one asynchronous request, so mttRewardVideoAd is unchanged until onRewardVideoAdLoad
     * runs. A failure only writes a log line and no retry follows.
     */
    public void load(){
        mTTAdNativeReward.loadRewardVideoAd(adSlotReward, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "loadRewardVideoAd ---> onRewardVideoAdLoad:");
                // Only this assignment makes an ad available to CSJRewardShow. The cached
                // callbacks below leave the field alone.
                mttRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "Callback --> onRewardVideoCached-ttRewardVideoAd");
            }
        });
    }
    /**
     * Needs a loaded ad. If load has not finished or failed, mttRewardVideoAd is null and nothing
     * is shown.
     */
    public void CSJRewardShow(){
        if (mttRewardVideoAd == null) {
            Log.e(TAG, "The rewarded ad wasn't ready yet.");
            return;
        }
        // The listener is attached before showRewardVideoAd so no event from this showing is
        // missed. Every message has ad_cmd 1. Its ad_status is 1 when shown, 2 for a verified
        // reward, 3 when closed and 4 on a playback error.
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {//广告曝光回调
                Log.e(TAG, "onRewardVideoAdLoad onAdShow:");
                JSONObject object = new JSONObject();
                try {
                    object.put("ad_cmd",1);// 广告命令 1 启动激励视频播放
                    object.put("ad_status",1);// 播放激励视频，回调状态 1，播放中
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For status 1 the loaded URL is
                // javascript:(onGameCallBack('{"ad_cmd":1,"ad_status":1}')). The single quotes
                // hand the JSON text to the page as one string argument.
                webView.loadUrl("javascript:(onGameCallBack('"+object+"'))");
            }
            //点击跳过按钮
            @Override
            public void onSkippedVideo() {//广告跳过回调
                Log.e(TAG, "onRewardVideoAdLoad onSkippedVideo:");
            }
            //视频在终端播放完成后回调
            @Override
            public void onVideoComplete() {
                Log.e(TAG, "onRewardVideoAdLoad onVideoComplete:");
                // Clearing before reloading stops CSJRewardShow from replaying the finished ad
                // while the next load is pending.
                mttRewardVideoAd = null;
                load();//再次加载视频
            }

            @Override
            public void onVideoError() {//视频播放错误回调
                Log.e(TAG, "onRewardVideoAdLoad onVideoError:");
                mttRewardVideoAd = null;
                load();//再次加载视频
                JSONObject object = new JSONObject();
                try {
                    object.put("ad_cmd",1);// 广告命令 1 启动激励视频播放
                    object.put("ad_status",4);// 播放激励视频，回调状态 4，播放失败
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.loadUrl("javascript:(onGameCallBack('"+object+"'))");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {//奖励回调
                Log.e(TAG, "onRewardVideoAdLoad onRewardVerify");
                // A reward that failed verification is not reported.
                if (!rewardVerify) {
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("ad_cmd",1);// 广告命令 1 启动激励视频播放
                    object.put("ad_status",2);// 播放激励视频，回调状态 2，播放成功，可进行奖励发放
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.loadUrl("javascript:(onGameCallBack('"+object+"'))");
            }

            @Override
            public void onAdClose() {//广告关闭回调
                Log.e(TAG, "onRewardVideoAdLoad onAdClose:");
                // Closing also clears and reloads, so the next CSJRewardShow waits for a fresh ad.
                mttRewardVideoAd = null;
                load();//再次加载视频
                JSONObject object = new JSONObject();
                try {
                    object.put("ad_cmd",1);// 广告命令 1 启动激励视频播放
                    object.put("ad_status",3);// 播放激励视频，回调状态 3，广告关闭
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.loadUrl("javascript:(onGameCallBack('"+object+"'))");
            }

            @Override
            public void onAdVideoBarClick() {//广告的下载Bar点击回调
                Log.e(TAG, "onRewardVideoAdLoad onAdVideoBarClick:");
            }

        });
        mttRewardVideoAd.showRewardVideoAd(mActivity);
    }
    /**
     * Only the shared ad reference is dropped, so CSJRewardShow returns early until another load
     * succeeds. The activity, WebView and request from CSJRewardInit stay, so load can be called
     * again without re-initializing.
     */
    public void CSJDestroy() {
        Log.e(TAG,"CSJDestroy");
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }
}
