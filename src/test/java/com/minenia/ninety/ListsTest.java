/*
 * Drives the catalogue list screens (MainActivity and its subclasses) along one path.
 * clickFirstTile builds a screen, waits for an exact tile count, clicks tile 0 and returns the
 * Intent that the click started. The live test checks only that Intent. The film and series tests
 * also pass it to the detail screen through waitForTitle, so the id it carries must load the
 * expected title.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListsTest extends BackEndTest {

    /** Opens the list screen, waits for its tiles and clicks the first; returns what it started. */
    private static Intent clickFirstTile(Class<? extends MainActivity> screen, int tiles) throws Exception {
        // setup() runs the lifecycle through resume, so the screen has begun loading its tiles
        // before the wait.
        MainActivity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The condition is an exact equality, so passing 2 for a screen that loads 3 tiles keeps
        // it false.
        waitUntil(() -> grid.getAdapter().getItemCount() == tiles);
        clickTile(grid, 0);
        return nextStarted(activity);
    }

    private static void waitForTitle(Class<? extends Activity> screen, Intent intent, String title) throws Exception {
        // The detail screen is built from the very Intent the tile started, so it receives the
        // same extras the caller just checked.
        final Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> title(detail).equals(title));
    }

    @Test
    public void liveTilePlaysItsChannel() throws Exception {
        Intent intent = clickFirstTile(MainActivity.class, 2);
        assertEquals(ActivityFullScreenPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/clip.wav?canal=1", intent.getStringExtra("address"));
    }

    @Test
    public void filmTileOpensTheFilm() throws Exception {
        Intent intent = clickFirstTile(ActivityMovie.class, 2);
        assertEquals(ActivityMovieDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra(ActivityMovieDetail.EXTRA_MOVIE_ID));
        waitForTitle(ActivityMovieDetail.class, intent, "O Rio");
    }

    @Test
    public void seriesTileOpensTheSeries() throws Exception {
        Intent intent = clickFirstTile(ActivitySeries.class, 1);
        assertEquals(ActivitySeriesDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra(ActivitySeriesDetail.EXTRA_MOVIE_ID));
        waitForTitle(ActivitySeriesDetail.class, intent, "A Vila");
    }
}
