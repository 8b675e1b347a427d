/*
 * Steps the app from screen to screen in one loop. Each step takes the intent the previous screen
 * started, pauses and stops the old controller, destroys it only if it is finishing, and builds
 * the new screen through setup(). Time advances in 250 ms steps of the main looper clock, and the
 * run ends after 40 quiet steps or 400 in total. After the loop, the last activity's window and
 * any showing dialog are drawn into a 480 by 800 bitmap.
 */
package com.velledor.Ads.AdsActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (not part of the test run): starts the app as Android does, the application,
 * the manifest's content providers and then the manifest's launcher activity, starts each screen the app asks for, idles until no
 * new screen comes for 10 s of app time, prints each screen reached and writes a PNG of the last
 * (target/launch/last-screen.png). Run on its own: mvn test -Dtest=LaunchRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider the manifest declares is created from its class name and attached to
            // its authority before any screen starts; a class missing from the classpath ends the
            // run with ClassNotFoundException.
            System.out.println("provider: " + provider.name);
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // If no launcher intent exists, current stays null and the drawing after the loop throws a
        // NullPointerException.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        int quietSteps = 0;
        // A quiet step idles 250 ms of app time, so 40 quiet steps are 10 s, and the 400-step cap
        // limits a run where screens keep starting to 100 s.
        for (int step = 0; step < 400 && quietSteps < 40; step++) {
            if (next != null) {
                if (current != null) {
                    // The old screen is paused and stopped before the next one is built, as when
                    // one activity replaces another, and is destroyed only if it asked to finish.
                    current.pause().stop();
                    if (current.get().isFinishing()) {
                        current.destroy();
                    }
                }
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("screen: " + screen.getSimpleName());
                current = Robolectric.buildActivity(screen, next).setup();
                // A new screen restarts the 10 s quiet window.
                quietSteps = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The short real sleep gives work on real background threads time to post to the main
            // looper before the next idle.
            Thread.sleep(25);
            quietSteps++;
            // One queued intent is consumed per step, so two launches from one screen are followed
            // one step apart.
            next = shadowOf(app).getNextStartedActivity();
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View root = current.get().getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's width and height makes the drawing fill
        // the 480 by 800 canvas.
        layout(root, 480, View.MeasureSpec.EXACTLY);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog shown over " + current.get().getClass().getSimpleName());
            // 0x99000000 is black at alpha 153 of 255, dimming the screen behind the dialog.
            canvas.drawColor(0x99000000);
            View view = dialog.getWindow().getDecorView();
            // The dialog gets an exact width of 400 and a height of at most 800, so it keeps its
            // natural height; a 40 px left margin centres it in 480.
            layout(view, 400, View.MeasureSpec.AT_MOST);
            // For example, a dialog 300 px tall is drawn (800 - 300) / 2 = 250 px from the top.
            canvas.translate(40, (800 - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File png = new File("target/launch/last-screen.png");
        // mkdirs creates target/launch if needed, relative to the test run's working directory.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: " + current.get().getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
    }

    private static void layout(View view, int width, int heightMode) {
        // Width is always exact, and the height spec is 800 in the given mode; the view is then
        // placed at the origin with its measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, heightMode));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }
}
