/*
 * Robolectric tests that launch viewSpotActivity with one fixed spot in the intent. They check its
 * title, address, toast, sponsor views, map intent and downloaded thumbnail. A local map server is
 * started once for the whole class so the thumbnail request gets an answer.
 */
package com.dralatec.tswanefrewifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class viewSpotActivityTest {

    @BeforeClass
    public static void startMapServer() throws Exception {
        // Runs once before any activity is built, because every launch may request the map
        // thumbnail.
        staticmap.MapServer.start();
    }

    static viewSpotActivity start(Sponsor spons) {
        // Latitude and longitude travel as strings, and a null sponsor is allowed; the sponsor
        // test relies on null to hide the sponsor views.
        Intent intent = new Intent().putExtra("name", "Cafe").putExtra("address", "1 Main St")
                .putExtra("lat", "-25.7").putExtra("lon", "28.2").putExtra("spons", spons);
        return Robolectric.buildActivity(viewSpotActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSpot() {
        viewSpotActivity activity = start(null);
        assertEquals("Cafe", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Cafe", activity.getSupportActionBar().getTitle());
        assertEquals("1 Main St", ((TextView) activity.findViewById(R.id.tvAdd)).getText().toString());
        assertEquals("Cafe", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheSponsorOrHidesItsViews() {
        ListView list = (ListView) start(new Sponsor("Acme")).findViewById(R.id.lvSpons);
        // The adapter's first item must be the very sponsor that was passed in, read back through
        // its name.
        assertEquals("Acme", ((CustomList) list.getAdapter()).getItem(0).toString());
        viewSpotActivity activity = start(null);
        for (int id : new int[] {R.id.lvSpons, R.id.tvSpotName, R.id.tvSpons}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void tapOnTheAddressOpensTheMap() {
        viewSpotActivity activity = start(null);
        activity.findViewById(R.id.tvAdd).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI carries the coordinates exactly as given, with the spot name in parentheses
        // as the label.
        assertEquals("geo:0,0?q=-25.7,28.2(Cafe)", map.getDataString());
    }

    @Test
    public void downloadsTheMapThumbnail() throws Exception {
        ImageView map = (ImageView) start(null).findViewById(R.id.ivMapName);
        // The download finishes on a real thread and posts to the main looper, so each pass sleeps
        // and then idles the looper to run that post. The loop gives up after 100 × 50 ms, which
        // is 5 seconds.
        for (int i = 0; i < 100 && map.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BitmapDrawable bitmap = (BitmapDrawable) map.getDrawable();
        // The map server returns an image of exactly the size that was requested, so these checks
        // confirm that the activity asked for 600x300.
        assertEquals(600, bitmap.getBitmap().getWidth());
        assertEquals(300, bitmap.getBitmap().getHeight());
    }

    @Test
    public void thumbnailWritesCoordinatesInPlainDecimals() {
        // 0.0001 must appear as 0.00010 rather than Double.toString's 1.0E-4, while -25.7 stays
        // unchanged.
        assertTrue(viewSpotActivity.getGoogleMapThumbnail(0.0001, -25.7).contains("=0.00010,-25.7&"));
    }
}
