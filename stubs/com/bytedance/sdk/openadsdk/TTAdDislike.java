/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's "dislike" (close reason) types.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
