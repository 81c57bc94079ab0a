/*
 * Runs the whole app outside a device: main() has JUnit run only the start test, and Robolectric
 * hosts it. start() saves the local server choice first, so that every request the app makes goes
 * there. It then builds the launcher activity that the package manager names and runs the main
 * looper for about three seconds. Last it reports whatever screen ended up on top, and the latest
 * dialog if it still shows. printTexts is shared by the screen and the dialog: it walks their view
 * trees depth first.
 */
package com.wallet.lcb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wallet.lcb.net.common.BaseUrlUtils;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric, its host, as Android would: MyApplication first, then the
 * manifest's launcher activity. It lets the main looper run, prints the texts on the screen and
 * writes a PNG of it (target/screen.png). The app talks to the server that the server sheet
 * saves under key_server: "local", where the stand-in in stubs/backend listens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        // Request.method limits the run to start, and the Robolectric runner named in @RunWith
        // still sets up the sandbox for it.
        Result result = new JUnitCore().run(Request.method(Launcher.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when start passed, so a calling script can tell; the failure
        // traces are already on stderr by then.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // This has to happen before the activity is built. BaseUrlUtils reads key_server at each
        // request, so even the very first requests go to the local server.
        SPUtils.getInstance("sp_LoveCloudBusiness_info")
                .put("key_server", BaseUrlUtils.KEY_LOCAL);
        Context context = RuntimeEnvironment.getApplication();
        // The result is null when the package declares no launcher activity, and the next line
        // then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and are laid out before the waiting loop.
        Robolectric.buildActivity(launcher, launch).setup();
        // the first requests go out on their own threads: give them time to come back
        for (int i = 0; i < 60; i++) {
            // The sleep lets background threads make progress in real time. idleFor then moves the
            // main looper's clock 50 ms forward and runs what became due. Sixty rounds give about
            // three seconds of both.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If the launcher started another screen during those rounds, that screen is the one
        // reported here.
        Activity top = ActivityUtils.getTopActivity();
        System.out.println("Screen: " + top.getClass().getSimpleName());
        View screen = top.getWindow().getDecorView();
        printTexts(screen);
        // Only the most recently created dialog is checked; isShowing skips it when it was already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Bitmap.createBitmap throws when the decor view has zero width or height, that is, when
        // it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    /**
     * Prints the text of each visible TextView, or its hint when the text is empty, indented two
     * spaces and in tree order. A view that is not VISIBLE hides its whole subtree, so the
     * children of a GONE group are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText match too, so button labels and field hints are
        // printed as well.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = TextUtils.isEmpty(textView.getText()) ? textView.getHint() : textView.getText();
            if (!TextUtils.isEmpty(text)) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
