/*
 * start drives one run from granting permissions to stopping the server; show takes each window
 * root, lists its text through print and renders it to a file; print walks the view tree depth
 * first.
 */
package com.brisazo.advertise_sdk_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import identity.IdentityServer;

/**
 * Starts the app in its host, Robolectric, as a device would: grants the normal permissions that the manifest
 * declares, starts the identity server stand-in, starts the launcher activity through its intent, runs the main
 * looper, then prints what the screen shows and writes a PNG of each window into target/. Not a test: surefire
 * leaves it out; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants every permission the package info lists as requested, so permission checks in the
        // app see them as granted.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The port comes from the identity_server_url resource, so the server listens on the port
        // named there.
        IdentityServer server = IdentityServer.start(new URL(app.getString(R.string.identity_server_url)).getPort());
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        // The activity class is taken from the launch intent's component, so whichever activity
        // the manifest marks as launcher is run; setup drives it to a resumed, visible state.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs work still queued on the main looper, so dialogs committed during startup exist
        // before inspection.
        shadowOf(Looper.getMainLooper()).idle();
        show("activity " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // The cast requires the launched activity to be a FragmentActivity; a plain Activity would
        // throw ClassCastException here.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only dialog fragments that currently hold a dialog are shown; one not yet created or
            // already dismissed returns null.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                show("dialog " + fragment.getClass().getSimpleName(), ((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        server.stop();
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        print(root);
        // A window that was never laid out has width 0, so it is measured within 1080 by 1920 and
        // laid out at its measured size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Math.max keeps each side at least 1, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Spaces become hyphens, so "dialog UserNoticeDialog" gives
        // target/dialog-UserNoticeDialog.png; the target directory must already exist.
        String file = "target/" + name.replace(' ', '-') + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
