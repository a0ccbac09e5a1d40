/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's entry point. init has nothing to start; the
 * ad manager hands out TTAdNative loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /**
     * Does nothing here; the real init starts the SDK with the config.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
