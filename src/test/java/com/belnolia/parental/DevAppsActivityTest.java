/*
 * Checks the category list that MainActivity's more-apps button opens: its twenty rows, their
 * titles and subtitles in order, the up item leading back to MainActivity, and a picked row
 * opening pantalla01 on that category's asset folder. Each test reaches the list through the real
 * button, so the intent under test is the one MainActivity builds.
 */
package com.belnolia.parental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevAppsActivityTest {

    /** Opens the list as the more-apps button does. */
    private static DevAppsActivity open() {
        // click returns the started intent only after the ad has closed and the main looper has
        // run, so this is the intent DevAppsActivity would really get.
        Intent intent = MainActivityTest.click(MainActivityTest.start(), R.id.btn_masapps);
        return Robolectric.buildActivity(DevAppsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTwentyCategoriesInOrderAndUpReturnsToMain() {
        List<String> titles = Arrays.asList("Camo", "Beta Fish", "Muscle Cars", "Grafitti",
                "Vaporwave", "Chopper", "Pitbull", "Rottweiler", "American football", "BMX", "Gtr",
                "Pickup Trucks", "Camaro", "Travel", "California", "Nature", "Mandala", "Sparkly",
                "Lighthouse", "Pastel Colors");
        DevAppsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMain);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(titles.size(), adapter.getItemCount());
        for (int i = 0; i < titles.size(); i++) {
            // A RecyclerView binds only rows near the visible area; scrolling to the row and
            // idling the looper lays it out, so the view holder lookup below does not return null.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(titles.get(i), ((TextView) row.itemView.findViewById(R.id.title)).getText());
            assertEquals("Wallpapers", ((TextView) row.itemView.findViewById(R.id.about)).getText());
        }

        // The up item is handled only when it is enabled and the manifest names a parent; Android
        // then navigates to that parent's intent.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The parent intent comes from the manifest's parent declaration, which is also what let
        // the up click above be handled.
        Intent up = activity.getParentActivityIntent();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }

    @Test
    public void pickingACategoryOpensItsFolder() throws Exception {
        DevAppsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMain);
        // Row 3 is "Grafitti" in the order checked above, so the screen it opens must show the
        // "imggrafitti" folder and "isExtra" must now be "si".
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("si", activity.getSharedPreferences("perfil", Context.MODE_PRIVATE)
                .getString("isExtra", null));
        Pantalla01Test.assertShowsFolder(intent, "imggrafitti");
    }
}
