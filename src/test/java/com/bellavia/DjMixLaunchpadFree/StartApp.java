/*
 * Follows the chain of activity starts from the launch intent. Each activity is built and its
 * posted callbacks are run, then the intent it started becomes the next one to build, until an
 * activity starts nothing. That last activity is the screen whose buttons are printed and which is
 * drawn to a bitmap.
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone does, with Robolectric as its host: the manifest's launcher activity,
 * then each activity that it starts. Prints the screen on top and the words of its buttons, and
 * saves that screen as target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Only the first intent each activity started is followed, and any later ones are ignored.
        while (intent != null) {
            System.out.println("Starting " + intent.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Idling lets posted work, such as ad callbacks, start activities before the next
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        // The decor view holds the whole window, so the picture shows everything on screen.
        View screen = activity.getWindow().getDecorView();
        printButtons(screen);
        // Uses the size the window was laid out with, and the native graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Walks the view tree depth first and prints buttons in child order. Toggle buttons are
     * printed too, since they extend Button.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
