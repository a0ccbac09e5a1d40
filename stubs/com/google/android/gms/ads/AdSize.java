/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's banner size, in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Package-private here; public in the SDK.
     */
    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /** The given width, with a height of a sixth of it kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
