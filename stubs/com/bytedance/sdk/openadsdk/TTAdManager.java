/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's ad manager, returned by TTAdSdk.getAdManager().
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
