/*
 * Checks MainActivity's launch under Robolectric: the INTERNET permission request, the spinning
 * loading view, the settings request, the offline dialog that sends the user to wireless settings,
 * and the first-run notice. Confirming the notice stores isFirstRun=false in MMKV and leads to
 * UserVerifiedDialog. That flag persists across launches within a test, and the later-launch
 * checks depend on it.
 */
package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.animation.RotateAnimation;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.TestSupport;
import com.brisazo.advertise_sdk_android.base.BaseApplication;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.databinding.ActivityMainBinding;
import com.brisazo.advertise_sdk_android.view.dialog.NetCheckDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserNoticeDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** Records which ad SDKs MainActivity starts. */
    public static class RecordingApp extends BaseApplication {
        /**
         * Entries are appended in call order, so the assertions check both which SDKs start and in
         * what sequence. Each override records first and then calls super, so the real start still
         * runs.
         */
        final List<String> started = new ArrayList<>();

        @Override
        public void initCSJ(String appid) {
            started.add("csj " + appid);
            super.initCSJ(appid);
        }

        @Override
        public void initGDT(String appid) {
            started.add("gdt " + appid);
            super.initGDT(appid);
        }

        @Override
        public void initAdMod() {
            started.add("admob");
            super.initAdMod();
        }
    }

    @Test
    public void startTurnsLoadingAsksInternetRequestsSettingsAndShowsNotice() {
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.INTERNET}, request.requestedPermissions);

        MainActivity activity = startMain();
        assertTrue(TestSupport.<ActivityMainBinding>binding(activity).loading.getAnimation() instanceof RotateAnimation);
        // Without setOnline(false) the launch fetches settings, and the response with code 1 is
        // already held here.
        assertEquals(1, vm(activity, MainActivityVm.class).getRequestData().getValue().getCode());
        assertNotNull(dialog(activity, UserNoticeDialog.class));
    }

    @Test
    public void offlineStartShowsNetDialogWhoseConfirmOpensSettingsAndCancelCloses() {
        setOnline(false);
        MainActivity activity = startMain();
        // Offline, no request is made, so the settings stay null.
        assertNull(vm(activity, MainActivityVm.class).getRequestData().getValue());
        click(dialog(activity, NetCheckDialog.class), R.id.tvConfirm);
        // Settings are opened for a result with request code 101, so the activity can retry once
        // the user comes back.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);
        setOnline(true);
        // Returning from settings while online makes the skipped request and then shows the
        // notice. idle() lets that work finish before the checks.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertNotNull(vm(activity, MainActivityVm.class).getRequestData().getValue());
        assertNotNull(dialog(activity, UserNoticeDialog.class));

        setOnline(false);
        MainActivity other = startMain();
        click(dialog(other, NetCheckDialog.class), R.id.tvCancel);
        assertTrue(other.isFinishing());
    }

    @Test
    public void noticeLinksOpenAgreementCancelClosesConfirmGoesToIdentityCheckOnce() {
        MainActivity activity = startMain();
        // The first agreement entry of the fetched settings supplies the URLs that both links must
        // pass on.
        RequestData.AgreementDTO agreement = vm(activity, MainActivityVm.class).getRequestData().getValue().getAgreement().get(0);
        UserNoticeDialog notice = dialog(activity, UserNoticeDialog.class);
        // tv4 and tv5 each start AgreementAc for a result, with the page title in "title" and the
        // URL in "webUrl".
        click(notice, R.id.tv4);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AgreementAc.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra("title"));
        assertEquals(agreement.getUser_agreement_url(), intent.getStringExtra("webUrl"));
        click(notice, R.id.tv5);
        intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("隐私政策", intent.getStringExtra("title"));
        assertEquals(agreement.getPrivacy_agreement_url(), intent.getStringExtra("webUrl"));

        click(notice, R.id.layoutConfirm);
        // The default true is used here, so a key that was never written fails the check.
        assertFalse(MMKV.defaultMMKV().decodeBool("isFirstRun", true));
        assertNull(dialog(activity, UserNoticeDialog.class));
        assertNotNull(dialog(activity, UserVerifiedDialog.class));

        // Because the flag persists in MMKV, a new launch skips the notice and goes straight to
        // UserVerifiedDialog.
        MainActivity later = startMain();
        assertNull(dialog(later, UserNoticeDialog.class));
        assertNotNull(dialog(later, UserVerifiedDialog.class));

        // Resetting the flag brings the notice back, so its cancel button can be tested on a fresh
        // launch.
        MMKV.defaultMMKV().encode("isFirstRun", true);
        MainActivity declining = startMain();
        click(dialog(declining, UserNoticeDialog.class), R.id.layoutCancel);
        assertTrue(declining.isFinishing());
    }

    @Test
    @Config(application = RecordingApp.class)
    public void eachLaunchStartsTheSdkOfTheFirstEntryOfEachChannel() {
        // Channels pair with ids here: 1 with csj-*, 2 with gdt-*, 3 with admob-1. The later csj-2
        // and gdt-2 entries must not be the ones started.
        List<RequestData.DataDTO> data = Arrays.asList(
                new RequestData.DataDTO(2, "gdt-1", "g", 1, "", 0),
                new RequestData.DataDTO(1, "csj-1", "c", 1, "", 0),
                new RequestData.DataDTO(2, "gdt-2", "g", 3, "", 1),
                new RequestData.DataDTO(1, "csj-2", "c", 3, "", 1),
                new RequestData.DataDTO(3, "admob-1", "a", 1, "", 0));
        List<String> started = ((RecordingApp) RuntimeEnvironment.getApplication()).started;
        MainActivity first = startMain();
        MainActivityVm firstVm = vm(first, MainActivityVm.class);
        // The fetched settings are replaced by these entries, keeping the fetched agreement list.
        firstVm.getRequestData().setValue(new RequestData(1, data, new ArrayList<>(), firstVm.getRequestData().getValue().getAgreement()));
        idle();
        click(dialog(first, UserNoticeDialog.class), R.id.layoutConfirm);
        assertNotNull(dialog(first, UserVerifiedDialog.class));
        // The order is CSJ, GDT, AdMob even though the list starts with a GDT entry, so the start
        // order does not follow the list order.
        assertEquals(Arrays.asList("csj csj-1", "gdt gdt-1", "admob"), started);

        started.clear();
        MainActivity activity = startMain();
        MainActivityVm vm = vm(activity, MainActivityVm.class);
        // On a later launch the notice is skipped, and the SDKs are already started when setValue
        // returns, with no idle() in between.
        vm.getRequestData().setValue(new RequestData(1, data, new ArrayList<>(), vm.getRequestData().getValue().getAgreement()));
        assertEquals(Arrays.asList("csj csj-1", "gdt gdt-1", "admob"), started);
    }
}
