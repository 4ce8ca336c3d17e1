/*
 * Starts the app the way a device launcher would and saves a PNG screenshot of its first screen.
 * The test fails if no launcher activity resolves, if the first fragment never becomes visible, or
 * if the picture cannot be written.
 */
package com.obveno.shayarikidiaryhindi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): Robolectric creates the Application, AppTestBase the providers it
 * leaves uncreated and the backend stand-in, then the launcher activity the manifest names starts;
 * once its first tab has loaded, a picture of the window is saved as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launcher is looked up through the manifest's MAIN/LAUNCHER filter, so the test
        // follows whichever activity the manifest declares.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> launchers = context().getPackageManager().queryIntentActivities(main, 0);
        // get(0) throws if nothing matches, and asSubclass throws ClassCastException if the
        // launcher is not a MainActivity.
        Class<? extends MainActivity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // The fragment's view and visibility appear only after its loading finishes, so the main
        // looper is pumped until both hold.
        waitFor(() -> activity.currentFragment.getView() != null && activity.currentFragment.isVisible());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xxhdpi (3 px per dp) the 360 dp wide
        // window is 1080 px.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The target folder must already exist under the working directory; a false result from
        // compress fails the test.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("The app started; its window is in target/app-start.png");
    }
}
