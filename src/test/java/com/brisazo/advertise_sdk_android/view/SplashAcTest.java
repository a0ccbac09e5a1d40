package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.view.dialog.NetCheckDialog;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAcTest {

    private static void assertOpensWebView(SplashAc activity, String requestData) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), next.getComponent().getClassName());
        assertEquals(requestData, next.getStringExtra("requestData"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsNetDialogWhoseConfirmOpensSettingsAndCancelOpensWebView() {
        setOnline(false);
        SplashAc activity = Robolectric.buildActivity(SplashAc.class).setup().get();
        idle();
        NetCheckDialog dialog = dialog(activity, NetCheckDialog.class);
        click(dialog, R.id.tvConfirm);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(dialog, R.id.tvCancel);
        assertOpensWebView(activity, "null");
    }

    private static void splashThenWebView(RequestData.DataDTO splash) {
        SplashAc activity = Robolectric.buildActivity(SplashAc.class).setup().get();
        // The request's settings have arrived; they hold no splash entry, so the splash stays.
        RequestData requested = vm(activity, SplashVm.class).getRequestData().getValue();
        assertEquals(1, requested.getAgreement().size());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        RequestData settings = new RequestData(1, Arrays.asList(entry(1, 1, "", "reward"), splash), new ArrayList<>(), new ArrayList<>());
        vm(activity, SplashVm.class).getRequestData().setValue(settings);
        idle();
        assertNotNull(findText(activity.findViewById(R.id.splashContainer), "AD"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertOpensWebView(activity, new Gson().toJson(settings));
    }

    @Test
    public void gdtSplashRunsThenOpensWebViewWithTheSettings() {
        splashThenWebView(entry(2, 4, "", "gdt-splash"));
    }

    @Test
    public void csjSplashRunsThenOpensWebViewWithTheSettings() {
        splashThenWebView(entry(1, 4, "", "csj-splash"));
    }

    @Test
    public void backFromAnotherScreenOpensWebView() {
        ActivityController<SplashAc> controller = Robolectric.buildActivity(SplashAc.class).setup();
        controller.pause().stop().restart();
        assertOpensWebView(controller.get(), "");
    }
}
