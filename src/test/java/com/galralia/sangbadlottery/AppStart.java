/*
 * Can be run as a JUnit test or from main, which also sets the process exit status. The splash is
 * built from the launch intent the package manager resolves, Remote Config is awaited, and idle
 * time lets the splash start home. The intent the splash started is then turned into MainActivity
 * by hand. After home settles, every visible text is printed and the decor view is drawn into an
 * ARGB bitmap saved as PNG.
 */
package com.galralia.sangbadlottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric is the host. Starts the backend stand-in, launches the
 * manifest's launcher activity, lets the splash's timer open the home screen, then prints the
 * texts on that screen and writes a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends TestSupport {

    /**
     * Runs this class through JUnitCore and prints each failure's stack trace. It exits with 0 on
     * success and 1 otherwise, so a script can check the result.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Resolving the launcher intent, instead of naming the activity, makes the start use what
        // the manifest declares; buildActivity still needs the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        TestSupport.awaitRemoteConfig();
        // Four seconds covers the splash delay, which HomeTest places between 3.8 and 4.2 seconds.
        TestSupport.idle(4_000);
        // Robolectric only records the started intent and does not launch it, hence the explicit
        // build of MainActivity from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle(1_500);
        View root = home.getWindow().getDecorView();
        printTexts(root);
        // The qualifiers fix the screen at 360×640 dp; xhdpi's factor of 2 makes that 720×1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create
        // directories; PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen picture: target/home.png");
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped with its whole subtree, and any
     * TextView with text is printed, Buttons included, since they extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
