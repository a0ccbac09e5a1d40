/*
 * Sends the identity check as a form POST and hands back the raw reply text; the singleton keeps
 * no state between calls, so each request is independent.
 */
package com.brisazo.advertise_sdk_android.data.net;

import android.content.Context;

import com.brisazo.advertise_sdk_android.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Process-wide singleton for the app's own requests.
 */
public class HttpManager {
    private static HttpManager mHttpManager;

    public static HttpManager getInstance() {
        if (mHttpManager == null) {
            synchronized (HttpManager.class) {
                if (mHttpManager == null) {
                    mHttpManager = new HttpManager();
                }
            }
        }
        return mHttpManager;
    }

    /**
     * 实名认证：POSTs idcard and name to the identity server (R.string.identity_server_url) on a new
     * thread. A 200 reply body goes to onFinish; any other status or an exception to onError.
     */
    public void UserVerified(Context context, String code, String name, HttpCallBackListener listener) {
        // The address is read on the caller's thread because it needs the Context; everything
        // after runs on the new thread, so both callbacks arrive there and not on the main thread.
        String address = context.getString(R.string.identity_server_url);
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // URLEncoder escapes each value, e.g. "a b" is sent as "a+b"; a null code or name
                // throws NullPointerException, which the catch reports through onError.
                byte[] form = ("idcard=" + URLEncoder.encode(code, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8);
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                // Each timeout is 8 seconds; when one expires the exception goes to onError.
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Closing the output stream finishes the body before getResponseCode reads the
                // reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
                int status = connection.getResponseCode();
                // Any status but 200, even another 2xx such as 201, goes to onError as e.g. "HTTP
                // 500" without reading the body.
                if (status != HttpURLConnection.HTTP_OK) {
                    listener.onError("HTTP " + status);
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                }
                listener.onFinish(new String(body.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                listener.onError(e.toString());
            } finally {
                // Runs after the early return for a non-200 status as well, so the connection is
                // always disconnected.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
