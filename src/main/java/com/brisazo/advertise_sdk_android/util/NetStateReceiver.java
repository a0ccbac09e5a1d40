/*
 * Broadcast receiver whose only job is to filter by action and forward to a single settable
 * callback.
 */
package com.brisazo.advertise_sdk_android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 网络状态变化广播：each connectivity change is passed to the listener, which checks the state
 * itself.
 */
public class NetStateReceiver extends BroadcastReceiver {
    private OnNetworkChangeListener onNetworkChangeListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and a change that arrives before a listener is set is
        // dropped rather than kept for later.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange();
        }
    }

    /**
     * A later call replaces the earlier listener; passing null stops forwarding.
     */
    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    public interface OnNetworkChangeListener {
        void onNetworkChange();
    }
}
