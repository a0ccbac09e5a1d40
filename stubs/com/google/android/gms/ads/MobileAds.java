/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's start-up. Nothing needs starting here: the
 * stand-in ads answer by themselves.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
