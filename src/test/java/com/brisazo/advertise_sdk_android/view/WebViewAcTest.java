/*
 * Drives WebViewAc through its JavaScript bridge and checks the replies the page receives. send
 * calls AdvertiseManager.onGetAdCmd with a JSON command and returns only the replies recorded for
 * that call by TestSupport.RecordingWebView. The tests check the InitMsg value stored in MMKV (1
 * online, 2 offline) and that the local page loads either way. They also check how GDT and CSJ
 * settings answer reward (1), banner show (2), banner hide (3) and interstitial (0) commands.
 */
package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.brisazo.advertise_sdk_android.TestSupport;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.databinding.ActivityWebViewBinding;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.RecordingWebView.class)
public class WebViewAcTest {
    private static final String PAGE = "file:///android_asset/localhtml/index.html";

    private static List<String> send(ActivityWebViewBinding binding, String json) {
        // Replies are counted before the call so that only this command's replies are returned.
        int before = replies(binding.webView).size();
        ((WebViewAc.AdvertiseManager) shadowOf(binding.webView).getJavascriptInterface("AdvertiseManager")).onGetAdCmd(json);
        idle();
        List<String> all = replies(binding.webView);
        return all.subList(before, all.size());
    }

    private static ActivityWebViewBinding startWith(RequestData.DataDTO... data) {
        WebViewAc activity = Robolectric.buildActivity(WebViewAc.class).setup().get();
        // Replaces the fetched settings with only the given entries.
        vm(activity, WebViewVm.class).getRequestData().setValue(new RequestData(1, Arrays.asList(data), new ArrayList<>(), new ArrayList<>()));
        idle();
        return binding(activity);
    }

    private static boolean logged(String message) {
        // Matches the whole message, and only messages logged under the MyApp tag.
        return ShadowLog.getLogsForTag("MyApp").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void offlineLoadsThePageWithoutSettings() {
        setOnline(false);
        ActivityWebViewBinding binding = binding(Robolectric.buildActivity(WebViewAc.class).setup().get());
        // Offline, InitMsg is 2, and command 98 reports that same value as ad_status.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("InitMsg", 0));
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("{\"ad_cmd\":98,\"ad_status\":2}"), send(binding, "{\"ad_cmd\":98}"));
        // With no settings, a reward command gets no reply at all.
        assertEquals(Arrays.asList(), send(binding, "{\"ad_cmd\":1}"));
    }

    @Test
    public void onlineRequestsTheSettingsAndLoadsThePage() {
        ActivityWebViewBinding binding = binding(Robolectric.buildActivity(WebViewAc.class).setup().get());
        assertEquals(1, MMKV.defaultMMKV().decodeInt("InitMsg", 0));
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("{\"ad_cmd\":98,\"ad_status\":1}"), send(binding, "{\"ad_cmd\":98}"));
    }

    @Test
    public void gdtSettingsAnswerRewardBannerAndInterstitial() {
        ActivityWebViewBinding binding = startWith(entry(2, 1, "", "gdt-reward"), entry(2, 3, "", "gdt-banner"), entry(2, 2, "1", "gdt-full"));
        // GDT answers a reward command with four replies, with status 1 appearing twice; CSJ, in
        // the next test, gives three.
        assertEquals(Arrays.asList("{\"ad_cmd\":1,\"ad_status\":1}", "{\"ad_cmd\":1,\"ad_status\":1}",
                "{\"ad_cmd\":1,\"ad_status\":2}", "{\"ad_cmd\":1,\"ad_status\":3}"), send(binding, "{\"ad_cmd\":1}"));
        assertEquals(Arrays.asList("{\"ad_cmd\":2,\"ad_status\":2}"), send(binding, "{\"ad_cmd\":2}"));
        // Command 2 puts a GDT banner view into bannerContainer, and command 3 empties it.
        assertTrue(binding.bannerContainer.getChildAt(0) instanceof UnifiedBannerView);
        send(binding, "{\"ad_cmd\":3}");
        assertEquals(0, binding.bannerContainer.getChildCount());
        send(binding, "{\"ad_cmd\":0}");
        // The entry's third value, "1" here and "2" in the CSJ test, decides which interstitial
        // message is logged; the close callback's name is logged after it.
        assertTrue(logged("广点通的全屏广告"));
        assertTrue(logged("onADClosed"));
    }

    @Test
    public void csjSettingsAnswerRewardBannerAndInterstitial() {
        ActivityWebViewBinding binding = startWith(entry(1, 1, "", "csj-reward"), entry(1, 3, "", "csj-banner"), entry(1, 2, "2", "csj-half"));
        assertEquals(Arrays.asList("{\"ad_cmd\":1,\"ad_status\":1}", "{\"ad_cmd\":1,\"ad_status\":2}",
                "{\"ad_cmd\":1,\"ad_status\":3}"), send(binding, "{\"ad_cmd\":1}"));
        TTRewardVideoAd.rewardVerify = false;
        try {
            // Without a verified reward the status 2 reply is missing, so status 2 is sent only
            // when the reward is verified.
            assertEquals(Arrays.asList("{\"ad_cmd\":1,\"ad_status\":1}", "{\"ad_cmd\":1,\"ad_status\":3}"), send(binding, "{\"ad_cmd\":1}"));
        } finally {
            TTRewardVideoAd.rewardVerify = true;
        }
        send(binding, "{\"ad_cmd\":2}");
        assertNotNull(findText(binding.bannerContainer, "AD"));
        send(binding, "{\"ad_cmd\":3}");
        assertEquals(0, binding.bannerContainer.getChildCount());
        send(binding, "{\"ad_cmd\":0}");
        assertTrue(logged("穿山甲的半屏广告"));
        assertTrue(logged("onAdDismiss"));
    }
}
