/*
 * Stand-in for the CSJ (Pangle / ByteDance) SDK's constants: the reward video show scene.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
