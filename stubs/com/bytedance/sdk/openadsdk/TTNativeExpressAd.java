/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's express (template) ad, used for banners and
 * interstitials. Its view is a solid "AD" placeholder of the slot's express size; render answers
 * onRenderSuccess with it; an interstitial shows and is dismissed; destroy takes the view out of
 * its parent.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width), Math.round(height)));
    }

    /** The placeholder does not rotate, so the interval is accepted and not used. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** Takes an AdInteractionListener too; that one also gets onAdDismiss. */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Posted, because callers may set the listener just after render(). */
    public void render() {
        handler.post(() -> {
            listener.onRenderSuccess(view, width, height);
            // A banner the app has put in its container is now on screen.
            if (view.getParent() != null) {
                listener.onAdShow(view, 0);
            }
        });
    }

    /** Nobody can tap the placeholder's close control, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Shows and is dismissed at once here, while the real interstitial stays until the user closes
     * it.
     */
    public void showInteractionExpressAd(Activity activity) {
        handler.post(() -> {
            listener.onAdShow(view, 0);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
