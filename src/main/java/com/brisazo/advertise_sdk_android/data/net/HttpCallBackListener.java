package com.brisazo.advertise_sdk_android.data.net;

/**
 * Result of a request; both methods are called on the request's own thread.
 */
public interface HttpCallBackListener {
    /**
     * Gets the whole reply body; post any UI work to the main thread.
     */
    void onFinish(String msg);

    void onError(String msg);
}
