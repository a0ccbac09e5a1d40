package com.brisazo.advertise_sdk_android.base;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.MobileAds;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mmkv.MMKV;

/**
 * Application: starts MMKV; the ad SDKs are started by the screens once the ad settings arrive.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first at process start, since MMKV must be initialised before any instance is
        // opened.
        MMKV.initialize(this);
    }

    /**
     * 初始化穿山甲
     */
    public void initCSJ(String appid) {
        // Must run before the CSJ controllers' init methods, which call TTAdSdk.getAdManager().
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(appid).build());
    }

    /**
     * 初始化广点通
     */
    public void initGDT(String appid) {
        GDTAdSdk.init(this, appid);
    }

    /**
     * 初始化admod
     */
    public void initAdMod() {
        MobileAds.initialize(this);
    }
}
