/*
 * Lazily created shared helper whose one method starts a spinning animation on whatever image view
 * it is given.
 */
package com.brisazo.advertise_sdk_android.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Keeps the loading image turning about its centre until the caller clears the animation.
 */
public class RotateAnimationUtil {
    private static RotateAnimationUtil mRotateAnimationUtil;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each making one.
     */
    public static RotateAnimationUtil getInstance() {
        if (mRotateAnimationUtil == null) {
            synchronized (RotateAnimationUtil.class) {
                if (mRotateAnimationUtil == null) {
                    mRotateAnimationUtil = new RotateAnimationUtil();
                }
            }
        }
        return mRotateAnimationUtil;
    }

    public void init(Context context, ImageView imageView) {
        // 绕中心点无限匀速旋转，一圈1秒
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // startAnimation replaces any animation the view already had, so calling init again
        // restarts the spin instead of stacking a second one.
        imageView.startAnimation(rotateAnimation);
    }
}
