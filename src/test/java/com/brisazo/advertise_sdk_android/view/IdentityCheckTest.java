/*
 * Before each test a fresh identity server and MainActivity start and the notice dialog is
 * confirmed, which leaves the identity dialog open; each test then submits a number and name
 * through verify and checks what follows.
 */
package com.brisazo.advertise_sdk_android.view;

import static com.brisazo.advertise_sdk_android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brisazo.advertise_sdk_android.R;
import com.brisazo.advertise_sdk_android.TestSupport;
import com.brisazo.advertise_sdk_android.databinding.ActivityMainBinding;
import com.brisazo.advertise_sdk_android.view.dialog.UserNoticeDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedDialog;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedErrorDialog;
import com.tencent.mmkv.MMKV;

import java.time.LocalDate;

import identity.IdentityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The identity check as MainActivity shows it after the notice, against the identity server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCheckTest {
    private IdentityServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The server starts first so it is listening before the activity can send any request.
        server = startIdentityServer();
        activity = startMain();
        click(dialog(activity, UserNoticeDialog.class), R.id.layoutConfirm);
    }

    @After
    public void stopServer() {
        // Stopping after every test frees the port, since the next test starts a server on the
        // same one.
        server.stop();
    }

    @Test
    public void adultGoesOnToTheSplashStepAndIsRememberedAsVerified() throws Exception {
        // A birth date decades back makes the holder an adult.
        UserVerifiedDialog dialog = verify(activity, idNumber(LocalDate.of(2000, 1, 31)), "李四");
        assertNull(dialog.getDialog());
        // The default false means the assertion passes only if true was actually stored.
        assertTrue(MMKV.defaultMMKV().decodeBool("isVerified", false));
        // The local page being the last load shows the flow got past the splash step.
        assertEquals("file:///android_asset/localhtml/index.html",
                shadowOf(TestSupport.<ActivityMainBinding>binding(activity).webView).getLastLoadedUrl());
    }

    @Test
    public void minorGetsTheErrorDialogWhoseConfirmCloses() throws Exception {
        // Eighteen years ago plus one day: the eighteenth birthday is tomorrow, so the holder is
        // still 17 and must be refused.
        verify(activity, idNumber(LocalDate.now().minusYears(18).plusDays(1)), "李四");
        assertFalse(MMKV.defaultMMKV().decodeBool("isVerified", false));
        click(dialog(activity, UserVerifiedErrorDialog.class), R.id.tvConfirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongNumberOrMissingNameClearsBothFieldsAndCancelCloses() throws Exception {
        String adult = idNumber(LocalDate.of(1990, 5, 17));
        // Swaps the check digit for '0', or for '1' when it already is '0', so the number always
        // fails its checksum while the birth date stays adult.
        String wrongCheckDigit = adult.substring(0, 17) + (adult.charAt(17) == '0' ? '1' : '0');
        UserVerifiedDialog dialog = verify(activity, wrongCheckDigit, "李四");
        assertEquals("", ((EditText) dialog.requireView().findViewById(R.id.etCode)).getText().toString());
        assertEquals("", ((EditText) dialog.requireView().findViewById(R.id.etName)).getText().toString());
        assertEquals("身份信息错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // Clears the first toast, so the next assertion can only pass on a toast from the second
        // attempt.
        ShadowToast.reset();
        // A valid number with an empty name must be refused the same way.
        verify(activity, adult, "");
        assertEquals("", ((EditText) dialog.requireView().findViewById(R.id.etCode)).getText().toString());
        assertEquals("身份信息错误，请重新输入", ShadowToast.getTextOfLatestToast());

        click(dialog, R.id.tvCancel);
        assertTrue(activity.isFinishing());
    }
}
