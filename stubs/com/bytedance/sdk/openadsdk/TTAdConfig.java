/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's start-up settings passed to TTAdSdk.init.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        /**
         * appId is dropped here; the real builder keeps it for init.
         */
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
