/*
 * Launches the app's launcher activity through StartTest.launch and renders its window to a PNG
 * file. It lets posted work finish, draws the decor view into a bitmap sized like that view, and
 * prints the file's absolute path.
 */
package com.cyvonix.messages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric launches the manifest's launcher activity with the
 * app's own Application and writes what it shows to <build dir>/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity shown = StartTest.launch().get();
        // Runs the main looper's pending tasks, such as work posted during start-up, so the
        // drawing shows the settled screen.
        ShadowLooper.idleMainLooper();
        View screen = shown.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp display at the xhdpi factor of 2, so the bitmap
        // takes the decor view's laid-out size, which follows that display (720 by 1280 pixels).
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property screen.png overrides the path; without it the relative default
        // resolves against the working directory.
        File png = new File(System.getProperty("screen.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen: " + png.getAbsolutePath());
    }
}
