/*
 * Tests pantalla01 and gives the other tests assertShowsFolder, which opens the screen from an
 * intent they captured and checks it shows the expected asset folder. That check needs one image
 * view per asset, in listing order, each eventually holding a bitmap that contains the colour at
 * the centre of its asset. A separate test checks that a folder which does not exist leaves the
 * list empty.
 */
package com.belnolia.parental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Pantalla01Test {

    private static pantalla01 open(Intent intent) {
        // Asserting the component first makes a wrong captured intent fail here, not as a
        // confusing layout mismatch later.
        assertEquals(pantalla01.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(pantalla01.class, intent).setup().get();
    }

    /** Opens pantalla01 with the intent and checks that each asset of the folder is loaded into its own view. */
    static void assertShowsFolder(Intent intent, String folder) throws Exception {
        pantalla01 screen = open(intent);
        LinearLayout wallpapers = screen.findViewById(R.id.wallpapers);
        String[] images = screen.getAssets().list(folder);
        // A non-empty folder keeps the per-image checks from passing vacuously.
        assertTrue(images.length > 0);
        assertEquals(images.length, wallpapers.getChildCount());
        for (int i = 0; i < images.length; i++) {
            ImageView view = (ImageView) wallpapers.getChildAt(i);
            Drawable drawable = view.getDrawable();
            // Glide decodes off the main thread and delivers on it, so the loop idles the main
            // looper every 20 ms until a BitmapDrawable appears or ten seconds pass.
            for (long end = System.currentTimeMillis() + 10000;
                    !(drawable instanceof BitmapDrawable) && System.currentTimeMillis() < end;
                    drawable = view.getDrawable()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Robolectric draws Glide's fitted bitmap unscaled, so the asset's colour is looked for anywhere in it.
            Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
            int[] pixels = new int[shown.getWidth() * shown.getHeight()];
            shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            Bitmap asset = BitmapFactory.decodeStream(screen.getAssets().open(folder + "/" + images[i]));
            // The asset's centre pixel serves as its sample colour, which must turn up somewhere
            // in the bitmap the view shows.
            int colour = asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
            assertTrue(folder + "/" + images[i], Arrays.stream(pixels).anyMatch(pixel -> pixel == colour));
        }
    }

    @Test
    public void aMissingFolderShowsNothing() {
        // "missing/" is listed as "missing", which has no assets, so the screen must add no views
        // and must not fail.
        RuntimeEnvironment.getApplication().getSharedPreferences("perfil", Context.MODE_PRIVATE).edit()
                .putString("isExtra", "si").putString("wpdirExtra", "missing/").commit();
        pantalla01 screen = open(new Intent(RuntimeEnvironment.getApplication(), pantalla01.class));
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.wallpapers)).getChildCount());
    }
}
