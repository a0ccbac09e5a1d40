/*
 * Checks SplashAc. Offline it shows NetCheckDialog; otherwise it shows a GDT or CSJ splash ad from
 * the settings and then opens WebViewAc. It passes the settings as Gson JSON in the "requestData"
 * extra and finishes itself. startWith lets the real request answer first and then overwrites the
 * settings before the activity is visible, so each test controls which splash entry is seen.
 */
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

    /**
     * Every way out of the splash must end here: WebViewAc is started with the exact JSON and the
     * splash is finishing.
     */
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
        // Unlike MainActivity, SplashAc opens settings with a plain start, not for a result.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(dialog, R.id.tvCancel);
        // No settings were fetched, so the extra holds "null", which is what Gson writes for a
        // null value.
        assertOpensWebView(activity, "null");
    }

    /** Started up to onCreate, when the request's settings arrive; the screen shows once they are replaced by these. */
    private static ActivityController<SplashAc> startWith(RequestData settings) {
        ActivityController<SplashAc> controller = Robolectric.buildActivity(SplashAc.class).create();
        // Lets the request made in onCreate deliver its answer first; otherwise it could arrive
        // later and overwrite the test settings.
        idle();
        vm(controller.get(), SplashVm.class).getRequestData().setValue(settings);
        controller.start().postCreate(null).resume().visible();
        idle();
        return controller;
    }

    private static void splashThenWebView(RequestData.DataDTO splash) {
        // The splash entry comes second, after an entry that is not a splash, so the activity has
        // to pick it out of the list.
        RequestData settings = new RequestData(1, Arrays.asList(entry(1, 1, "", "reward"), splash), new ArrayList<>(), new ArrayList<>());
        SplashAc activity = startWith(settings).get();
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
    public void settingsWithoutAUsableSplashOpenWebViewWithThem() {
        SplashAc activity = Robolectric.buildActivity(SplashAc.class).setup().get();
        idle();
        RequestData requested = vm(activity, SplashVm.class).getRequestData().getValue();
        // The real response has one agreement entry and no usable splash, so the web view opens
        // without waiting.
        assertEquals(1, requested.getAgreement().size());
        assertOpensWebView(activity, new Gson().toJson(requested));

        // An entry with an empty id gives no ad, so the web view opens straight after start.
        RequestData noAd = new RequestData(1, Arrays.asList(entry(2, 4, "", "")), new ArrayList<>(), new ArrayList<>());
        assertOpensWebView(startWith(noAd).get(), new Gson().toJson(noAd));
    }

    @Test
    public void backFromAnotherScreenOpensWebViewWithTheSettings() {
        RequestData settings = new RequestData(1, Arrays.asList(entry(2, 4, "", "gdt-splash")), new ArrayList<>(), new ArrayList<>());
        ActivityController<SplashAc> controller = startWith(settings);
        // Coming back from another screen opens the web view on restart, without waiting for the
        // countdown.
        controller.pause().stop().restart();
        assertOpensWebView(controller.get(), new Gson().toJson(settings));
    }
}
