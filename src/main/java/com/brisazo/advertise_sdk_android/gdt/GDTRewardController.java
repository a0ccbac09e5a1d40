/*
 * Drives one reward video ad and reports how it plays to a page loaded in a WebView. Each report
 * is a JSON object with ad_cmd 1 and an ad_status code, run as javascript through onGameCallBack.
 * Activity, ad id and WebView are all shared state held in one instance. load replaces the ad
 * object each time it runs. Whenever GDTRewardShow cannot play the current ad, it starts a fresh
 * load.
 */
package com.brisazo.advertise_sdk_android.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * Singleton for one reward video that reports its playback to the page in webView through
 * onGameCallBack. Call order is GDTRewardInit, then load, then GDTRewardShow.
 */
public class GDTRewardController {
    /**
     * Created lazily by getInstance, inside a lock on the class, with a second null check.
     */
    private static GDTRewardController mGDTRewardController;
    private Activity mActivity;
    private WebView webView;
    /**
     * Replaced on every load. It stays null until the first load, and GDTRewardShow checks for
     * that.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Cleared by load and set only by onADLoad. Its value on the current ad decides whether
     * GDTRewardShow may try to show it.
     */
    private boolean adLoaded;
    private String TAG = "MyApp->GDTRewardController->";
    private String rewardId = "";

    public static GDTRewardController getInstance() {
        // The check outside the lock skips locking once the instance exists. The check inside
        // keeps two threads that both saw null from each making an instance.
        if (mGDTRewardController == null) {
            synchronized (GDTRewardController.class) {
                if (mGDTRewardController == null) {
                    mGDTRewardController = new GDTRewardController();
                }
            }
        }
        return mGDTRewardController;
    }

    /**
     * Must run before load or GDTRewardShow.
     */
    public void GDTRewardInit(Activity activity, String RewardId, WebView mWebView) {
        mActivity = activity;
        this.rewardId = RewardId;
        this.webView = mWebView;
    }

    /**
     * Creates a new ad object and loads it; a shown ad cannot be shown again.
     */
    public void load() {
        // The listener reads the rewardVideoAD field when a callback fires. After another load, it
        // sees the newer ad object.
        rewardVideoAD = new RewardVideoAD(mActivity, rewardId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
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
                // The JSON text is wrapped in single quotes, so the page receives a string. For
                // example, the call is onGameCallBack('{"ad_cmd":1,"ad_status":1}'). webView must
                // already be set by GDTRewardInit, or this throws NullPointerException.
                webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onADExpose() {
                // Sends the same status 1 as onADShow.
                Log.e(TAG, "onADExpose");
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put("ad_cmd", 1);
                    jsonobj.put("ad_status", 1);//广告开始显示
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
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
                // Status 2 goes to the page when the reward is granted, between show (1) and close
                // (3).
                webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onADClick() {
                // Only logs the click URL taken from the ad's extras. The page is not told about
                // clicks.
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
                webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }

            @Override
            public void onVideoCached() {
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
                    // Status 4 tells the page the ad failed. adLoaded is not changed here.
                    jsonobj.put("ad_status", 4);//广告出错
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.loadUrl("javascript:(onGameCallBack('" + jsonobj + "'))");
            }
        });
        // Reset before loading, so a flag from an earlier ad cannot pass the check in
        // GDTRewardShow.
        adLoaded = false;
        rewardVideoAD.loadAD();
    }

    /**
     * Every branch that cannot show the ad starts a new load.
     */
    public void GDTRewardShow() {
        // Tried in order: not loaded or no ad object; already shown; not yet close to expiring;
        // otherwise expired. Each branch except the showAD one shows a toast and calls load.
        if (!adLoaded || rewardVideoAD == null) {
            Toast.makeText(mActivity, "成功加载广告后再进行广告展示！", Toast.LENGTH_SHORT).show();
            load();
        } else if (rewardVideoAD.hasShown()) {
            Toast.makeText(mActivity, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_SHORT).show();
            load();
        } else if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {
            rewardVideoAD.showAD(mActivity);
        } else {
            Toast.makeText(mActivity, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_SHORT).show();
            load();
        }
    }
}
