package com.brisazo.advertise_sdk_android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brisazo.advertise_sdk_android.data.bean.RequestData;
import com.brisazo.advertise_sdk_android.view.MainActivity;
import com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedDialog;

import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import identity.IdentityServer;

/** Helpers the tests share: starting screens as the launcher does, the identity check, network state, page replies. */
public final class TestSupport {

    /** Keeps every address a WebView loads, so each reply the page gets can be read (use with @Config(shadows)). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Addresses are kept in load order. Each WebView has its own shadow, so each has its own
         * list.
         */
        public final List<String> urls = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling the parent as well keeps getLastLoadedUrl working in tests that use this
            // shadow.
            super.loadUrl(url);
        }
    }

    public static IdentityServer startIdentityServer() throws Exception {
        // Uses the port of the app's configured address, so the app's requests reach this server.
        return IdentityServer.start(new URL(RuntimeEnvironment.getApplication().getString(R.string.identity_server_url)).getPort());
    }

    public static MainActivity startMain() {
        // Only INTERNET is granted here, unlike Launcher, which grants every requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // setup() runs the lifecycle through resume. idle then lets the first dialogs appear
        // before the caller looks for them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The screen's view model, as BaseActivity made it. */
    public static <T extends ViewModel> T vm(ComponentActivity activity, Class<T> type) {
        // A provider on the same activity returns the view model it already holds, not a new one.
        return new ViewModelProvider(activity).get(type);
    }

    /** The screen's binding, as BaseActivity made it. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of the content view is the layout root that was bound. The result is
        // null if that root was not bound with data binding.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies from the identity server come from another thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries, 20 ms apart, so about 5 seconds pass before the assertion fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means there is no active network at all, not a network that shows as
        // disconnected.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The newest showing dialog of the given type, or null. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        T found = null;
        // All fragments are checked, so the last match in the list wins. A dismissed dialog has no
        // Dialog and is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    public static void click(DialogFragment dialog, int id) {
        // The looper is idled after the click so that work the click handler posted has already
        // run.
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    /** An 18-digit ID number of someone born on that day, with its ISO 7064 MOD 11-2 check digit. */
    public static String idNumber(LocalDate birth) {
        // A 6-digit area code, an 8-digit birth date and a 3-digit sequence make 17 digits. For
        // example, 2000-01-31 gives 11010120000131123.
        String body = "110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "123";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the 17 digits is multiplied by its weight in the same position.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The remainder, 0 to 10, picks the check character from this table. For example,
        // remainder 2 gives 'X'.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** Types the number and name into the open identity dialog and confirms; returns once the server has answered. */
    public static UserVerifiedDialog verify(MainActivity activity, String code, String name) throws InterruptedException {
        UserVerifiedDialog dialog = dialog(activity, UserVerifiedDialog.class);
        // etCode is looked up before the click, so the wait can still watch it after the dialog
        // closes.
        EditText etCode = dialog.requireView().findViewById(R.id.etCode);
        ((EditText) dialog.requireView().findViewById(R.id.etName)).setText(name);
        etCode.setText(code);
        click(dialog, R.id.tvConfirm);
        // The wait ends on any of three outcomes: the dialog closed, the fields were cleared, or
        // the error dialog is showing.
        waitFor(() -> dialog.getDialog() == null || etCode.getText().length() == 0
                || dialog(activity, com.brisazo.advertise_sdk_android.view.dialog.UserVerifiedErrorDialog.class) != null);
        return dialog;
    }

    public static RequestData.DataDTO entry(int channel, int adtype, String adtypeSub, String advertid) {
        // The name is always "app" plus the channel, and the last argument is always 0.
        return new RequestData.DataDTO(channel, "app" + channel, advertid, adtype, adtypeSub, 0);
    }

    /** Every address the WebView loaded, in order. */
    public static List<String> loadedUrls(WebView webView) {
        return ((RecordingWebView) Shadow.extract(webView)).urls;
    }

    /** The JSON texts the page received through onGameCallBack. */
    public static List<String> replies(WebView webView) {
        List<String> replies = new ArrayList<>();
        for (String url : loadedUrls(webView)) {
            // Only page replies are kept. The prefix and the trailing "'))" are cut off, which
            // leaves the JSON text.
            if (url.startsWith("javascript:(onGameCallBack('")) {
                replies.add(url.substring("javascript:(onGameCallBack('".length(), url.length() - "'))".length()));
            }
        }
        return replies;
    }

    /** The first view under root that shows this text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals needs the whole text to match, not just a part. The search goes depth
        // first, in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TestSupport() {
    }
}
