/*
 * Launches the app end to end against BackendStub: it grants the first-start permissions, resolves
 * the manifest's launcher and builds it with Robolectric. It then keeps driving the main looper
 * and building each newly started activity until five seconds pass with no new start. The last
 * screen reached has its visible texts printed and its decor view drawn into a PNG, and the
 * backend is stopped in finally even when a step throws.
 */
package com.midenix.dongxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.BackendStub;

/**
 * Starts the app as a phone does, for a look at it: the backend stand-in, then the manifest's
 * launcher under Robolectric, following each screen the app starts. Prints the visible screen's
 * texts and saves a picture of it to target/start.png. Run with {@code mvn test -Dtest=StartRunner}
 * (left out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub();
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // as a person who allows location and storage on the first start
            shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            // The intent from the query has no component, and open reads the class name from the
            // component, so the resolved name is set here; found.get(0) throws if no launcher is
            // declared.
            launcher.setClassName(app, found.get(0).activityInfo.name);

            Activity screen = open(launcher);
            // follow the screens the app starts until none has come for 5 s
            long quietSince = System.currentTimeMillis();
            // The quiet window restarts whenever a new screen opens, so a chain of screens keeps
            // the loop going; screens started at 1 s and 3 s end the loop at about 8 s.
            while (System.currentTimeMillis() - quietSince < 5000) {
                // Moves the looper's clock on by 100 ms, so posted and delayed main-thread tasks
                // run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real sleep gives threads outside the main looper time to post their results
                // before the next check.
                Thread.sleep(20);
                // Each recorded start is taken once; the latest screen opened replaces the
                // previous one as the one described at the end.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    screen = open(next);
                    quietSince = System.currentTimeMillis();
                }
            }

            System.out.println("Screen: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the decor view's laid-out size; 360x640 dp at xhdpi, which is 2x,
            // gives 720x1280 pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File png = new File("target/start.png");
            // Creates target when it does not exist yet, since FileOutputStream cannot create
            // missing folders.
            png.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(png);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Turns a started intent into a live activity: the class is loaded by the component's name,
     * and setup() creates, starts and resumes it with that intent, so its extras are there in
     * onCreate.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("Started: " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Walks the view tree depth first and prints each non-empty text; an invisible or gone view is
     * skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead, so input fields still show what they ask
            // for.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
