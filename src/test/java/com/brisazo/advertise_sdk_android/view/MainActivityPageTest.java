/*
 * Each test starts an identity server, launches MainActivity, passes the identity check and,
 * through startWith, feeds ad entries before the splash step; commands then go straight into the
 * JavaScript bridge, and replies are read back from the javascript: URLs the recording WebView
 * loaded. endSplash advances time past the splash, and logged reads ad controller log lines.
 */
package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.TestSupport;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.databinding.ActivityMainBinding;
import com.brisazo.advertise_sdk_android.view.dialog.NetCheckDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserNoticeDialog;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import identity.IdentityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The splash step, the page and its ad commands, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.RecordingWebView.class)
public class MainActivityPageTest {
    /**
     * The local page the activity loads once the splash step ends or is skipped.
     */
    private static final String PAGE = "file:///android_asset/localhtml/index.html";
    /**
     * Built by TestSupport.idNumber with a birth date far enough back to pass the adult check.
     */
    private static final String ADULT = idNumber(LocalDate.of(1990, 5, 17));

    private IdentityServer server;

    @Before
    public void startServer() throws Exception {
        server = startIdentityServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Later launch: the settings arrive with these entries, the identity check passes, the splash step runs. */
    private MainActivity startWith(List<RequestData.DataDTO> data, List<RequestData.DataBakDTO> bak) throws Exception {
        // Marks the launch as a later one; startWith then calls verify without first confirming
        // the notice, unlike the first test.
        MMKV.defaultMMKV().encode("isFirstRun", false);
        MainActivity activity = startMain();
        MainActivityVm vm = vm(activity, MainActivityVm.class);
        // Replaces the ad entries while keeping the current agreement; it must come before verify,
        // since verifying starts the splash step that uses them.
        vm.getRequestData().setValue(new RequestData(1, data, bak, vm.getRequestData().getValue().getAgreement()));
        verify(activity, ADULT, "张三");
        return activity;
    }

    private static void endSplash() {
        // Moves the main looper's clock four seconds ahead, running every timed task due by then,
        // which here lets each splash finish and close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static MainActivity.AdvertiseManager bridge(ActivityMainBinding binding) {
        // The object the activity registered under the name AdvertiseManager; calling it stands
        // for a call from the page's script.
        return (MainActivity.AdvertiseManager) shadowOf(binding.webView).getJavascriptInterface("AdvertiseManager");
    }

    private static List<String> send(ActivityMainBinding binding, int cmd) {
        // The reply count taken first lets send return only the replies this one command caused,
        // e.g. 3 earlier replies and 5 now give the last 2.
        int before = replies(binding.webView).size();
        bridge(binding).onGetAdCmd("{\"ad_cmd\":" + cmd + "}");
        // Runs work the command posted to the main looper before replies are read.
        idle();
        List<String> all = replies(binding.webView);
        return all.subList(before, all.size());
    }

    private static List<String> rewardReplies(int... statuses) {
        List<String> replies = new ArrayList<>();
        for (int status : statuses) {
            // Example: rewardReplies(1, 3) gives {"ad_cmd":1,"ad_status":1} then
            // {"ad_cmd":1,"ad_status":3}.
            replies.add("{\"ad_cmd\":1,\"ad_status\":" + status + "}");
        }
        return replies;
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A prefix match, so log lines with details appended after the message still count.
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutEntriesThePageLoadsWithTheBridgeAndTheNetworkIsWatched() throws Exception {
        MainActivity activity = startMain();
        click(dialog(activity, UserNoticeDialog.class), R.id.layoutConfirm);
        verify(activity, ADULT, "张三");
        ActivityMainBinding binding = binding(activity);
        // With no entries, InitMsg is stored as 2, and command 98 answers with that stored value
        // as its status.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("InitMsg", 0));
        assertEquals(View.GONE, binding.splashContainer.getVisibility());
        assertEquals(View.GONE, binding.loading.getVisibility());
        assertNull(binding.loading.getAnimation());
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertTrue(binding.webView.getSettings().getJavaScriptEnabled());

        assertEquals(Arrays.asList("{\"ad_cmd\":98,\"ad_status\":2}"), send(binding, 98));
        // Setting 1 by hand changes the reply, proving the value is read when the command arrives.
        MMKV.defaultMMKV().encode("InitMsg", 1);
        assertEquals(Arrays.asList("{\"ad_cmd\":98,\"ad_status\":1}"), send(binding, 98));
        int before = replies(binding.webView).size();
        // Text that is not JSON produces no reply and no exception.
        bridge(binding).onGetAdCmd("not json");
        idle();
        assertEquals(before, replies(binding.webView).size());

        setOnline(false);
        // While offline, a reward command is answered at once with status 2.
        assertEquals(rewardReplies(2), send(binding, 1));
        // A connectivity broadcast while offline brings up NetCheckDialog, whose confirm opens a
        // screen for result with request code 101.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        click(dialog(activity, NetCheckDialog.class), R.id.tvConfirm);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        // Going online before the result comes back makes the activity load the page a second
        // time.
        setOnline(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, java.util.Collections.frequency(loadedUrls(binding.webView), PAGE));

        setOnline(false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        click(dialog(activity, NetCheckDialog.class), R.id.tvConfirm);
        // Still offline when the result comes back, the activity finishes instead.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gdtSplashThenGdtRewardBannerAndInterstitial() throws Exception {
        // Channel 2 entries, one per ad type; type 4 is the one shown as splash, and the loading
        // image is hidden as in GDTSplashInit.
        MainActivity activity = startWith(Arrays.asList(entry(2, 4, "", "gdt-splash"), entry(2, 1, "", "gdt-reward"),
                entry(2, 3, "", "gdt-banner"), entry(2, 2, "1", "gdt-full")), new ArrayList<>());
        ActivityMainBinding binding = binding(activity);
        assertEquals(View.GONE, binding.loading.getVisibility());
        assertNotNull(findText(binding.splashContainer, "AD"));
        endSplash();
        assertEquals(View.GONE, binding.splashContainer.getVisibility());
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("{\"ad_cmd\":98,\"ad_status\":1}"), send(binding, 98));

        // The reward command yields four replies for this channel; CSJ and AdMob below give other
        // sequences.
        assertEquals(rewardReplies(1, 1, 2, 3), send(binding, 1));
        send(binding, 2);
        // Command 2 adds a banner view as the container's first child, and command 3 clears it
        // again.
        assertTrue(binding.bannerContainer.getChildAt(0) instanceof UnifiedBannerView);
        assertNotNull(findText(binding.bannerContainer, "AD"));
        send(binding, 3);
        assertEquals(0, binding.bannerContainer.getChildCount());
        send(binding, 0);
        // Command 0 opens the full-screen interstitial of subtype "1"; the controller's log shows
        // it was shown and closed.
        assertTrue(logged("MyApp->GDTInterstitialController->", "广点通的全屏广告"));
        assertTrue(logged("MyApp->GDTInterstitialController->", "onADClosed"));
    }

    @Test
    public void csjSplashThenCsjRewardBannerAndInterstitial() throws Exception {
        // An AdMob slot of another type listed before the splash entry is not taken as the splash.
        MainActivity activity = startWith(Arrays.asList(entry(3, 2, "1", "admob-full"), entry(1, 4, "", "csj-splash"), entry(1, 1, "", "csj-reward"),
                entry(1, 3, "", "csj-banner"), entry(1, 2, "2", "csj-half")), new ArrayList<>());
        ActivityMainBinding binding = binding(activity);
        assertNotNull(findText(binding.splashContainer, "AD"));
        endSplash();
        assertEquals(View.GONE, binding.splashContainer.getVisibility());
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());

        assertEquals(rewardReplies(1, 2, 3), send(binding, 1));
        // The flag is static, so finally restores it whatever happens and later tests still see
        // the default.
        TTRewardVideoAd.rewardVerify = false;
        try {
            // Without the reward check passing, status 2 is missing from the replies.
            assertEquals(rewardReplies(1, 3), send(binding, 1));
        } finally {
            TTRewardVideoAd.rewardVerify = true;
        }
        send(binding, 2);
        assertNotNull(findText(binding.bannerContainer, "AD"));
        send(binding, 3);
        assertEquals(0, binding.bannerContainer.getChildCount());
        send(binding, 0);
        // Subtype "2" here; the logs show the interstitial was rendered and shown.
        assertTrue(logged("MyApp->CSJInterstitialController->", "onRenderSuccess"));
        assertTrue(logged("MyApp->CSJInterstitialController->", "onAdShow"));
    }

    @Test
    public void admobSplashThenAdmobRewardBannerAndInterstitial() throws Exception {
        MainActivity activity = startWith(Arrays.asList(entry(3, 4, "", "admob-splash"), entry(3, 1, "", "admob-reward"),
                entry(3, 3, "", "admob-banner"), entry(3, 2, "1", "admob-full")), new ArrayList<>());
        ActivityMainBinding binding = binding(activity);
        // The AdMob splash is looked for in the whole window, not in splashContainer, after one
        // more looper pass.
        idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), "AD"));
        endSplash();
        assertNull(findText(activity.getWindow().getDecorView(), "AD"));
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());

        // AdMob answers in order 1, 3, 2, unlike the other channels.
        assertEquals(rewardReplies(1, 3, 2), send(binding, 1));
        // With the ad closed before the reward, status 2 never comes.
        RewardedAd.closeBeforeReward = true;
        try {
            assertEquals(rewardReplies(1, 3), send(binding, 1));
        } finally {
            RewardedAd.closeBeforeReward = false;
        }
        send(binding, 2);
        send(binding, 2);
        // Two banner commands leave a single AdView, so a new banner replaces the old one.
        assertEquals(1, binding.bannerContainer.getChildCount());
        assertTrue(binding.bannerContainer.getChildAt(0) instanceof AdView);
        send(binding, 3);
        assertEquals(0, binding.bannerContainer.getChildCount());
        // Clearing the log makes logged see only lines from the commands below.
        ShadowLog.clear();
        send(binding, 0);
        assertTrue(logged("MyApp", "onAdDismissedFullScreenContent->"));
        send(binding, 0);
        // A second interstitial command right after the first must not log a failure to show.
        assertFalse(logged("MyApp", "onAdFailedToShowFullScreenContent->"));
    }

    @Test
    public void withoutASplashEntryThePageLoadsAndAnUnloadedCsjRewardIsIgnored() throws Exception {
        // A lone channel 1 reward entry with an empty id: no splash entry, so the page loads at
        // once, and the reward command gets no reply.
        MainActivity activity = startWith(Arrays.asList(entry(1, 1, "", "")), new ArrayList<>());
        ActivityMainBinding binding = binding(activity);
        assertEquals(View.GONE, binding.loading.getVisibility());
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList(), send(binding, 1));
    }

    @Test
    public void failedAdmobSplashFallsBackToTheBackupEntries() throws Exception {
        // The AdMob splash entry has an empty id and fails; the backup list holds a channel 1
        // splash entry.
        MainActivity activity = startWith(Arrays.asList(entry(3, 4, "", "")),
                Arrays.asList(new RequestData.DataBakDTO(1, "app1", "csj-splash", 4, "", 0)));
        // Lets the fallback run before the entries are read.
        idle();
        List<RequestData.DataDTO> data = vm(activity, MainActivityVm.class).getRequestData().getValue().getData();
        // The active entries are now exactly the one backup entry, converted to a DataDTO with its
        // channel and id.
        assertEquals(1, data.size());
        assertEquals(1, data.get(0).getChannel());
        assertEquals("csj-splash", data.get(0).getAdvertid());
        ActivityMainBinding binding = binding(activity);
        assertNotNull(findText(binding.splashContainer, "AD"));
        endSplash();
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
    }
}
