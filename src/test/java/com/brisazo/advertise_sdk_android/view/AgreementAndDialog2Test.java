/*
 * Opens the agreement screen from an intent and checks its title, loaded page and back control,
 * then uses that screen as host for the second identity dialog and checks that each control
 * reaches its callback.
 */
package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.databinding.ActivityAgreementBinding;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgreementAndDialog2Test {

    private static AgreementAc start() {
        // The title and webUrl extras are the only input; the test below expects exactly these
        // values back on screen and in the WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementAc.class)
                .putExtra("title", "隐私政策").putExtra("webUrl", "http://agreement.example/app/privacy_agreement.html");
        return Robolectric.buildActivity(AgreementAc.class, intent).setup().get();
    }

    @Test
    public void agreementShowsItsTitleLoadsItsAddressAndClosesOnBack() {
        AgreementAc activity = start();
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, "隐私政策"));
        ActivityAgreementBinding binding = binding(activity);
        assertEquals("http://agreement.example/app/privacy_agreement.html", shadowOf(binding.webView).getLastLoadedUrl());
        // The back control is found by its visible string, so the test follows the text resource
        // rather than a view id.
        findText(root, activity.getString(R.string.back)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifiedDialog2HandsEachControlToItsCallback() {
        AgreementAc host = start();
        List<String> calls = new ArrayList<>();
        UserVerifiedDialog2 dialog = new UserVerifiedDialog2();
        dialog.setOnConfirmClickListener(() -> calls.add("confirm"));
        dialog.setOnCancelClickListener(() -> calls.add("cancel"));
        dialog.setOnErrorClickListener(() -> calls.add("error"));
        // An empty tag is enough since only one dialog is shown.
        dialog.show(host.getSupportFragmentManager(), "");
        // Lets the fragment transaction commit so the dialog's view exists for click.
        idle();
        click(dialog, R.id.tvConfirm);
        click(dialog, R.id.tvCancel);
        click(dialog, R.id.tv1);
        // Order matters: each click must have fired exactly one callback, its own.
        assertEquals(Arrays.asList("confirm", "cancel", "error"), calls);
    }
}
