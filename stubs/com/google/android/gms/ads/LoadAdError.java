/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's load error, passed to onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
