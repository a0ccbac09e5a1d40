/*
 * Stand-in for the GDT (Tencent Ads) SDK's start-up. Nothing needs starting here: the stand-in
 * ads answer by themselves.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
