/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's request purpose (preload or live load).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
