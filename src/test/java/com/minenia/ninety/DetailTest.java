/*
 * Robolectric tests of the film and series detail screens against the data BackEndServer serves;
 * each screen is opened with an id extra and waited on until its title appears. They check the
 * text and buttons built from the answer, the video_url each button passes to VideoPlayerActivity,
 * and D-pad focus jumps. They also check what an answer without a backdrop leaves, and that
 * answers reaching a destroyed screen change nothing.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.BackEndServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class DetailTest extends BackEndTest {

    private static <T extends Activity> T open(Class<T> screen, String id) {
        // Both screens are opened with ActivityMovieDetail's key, so the series test relies on
        // ActivitySeriesDetail.EXTRA_MOVIE_ID naming the same extra.
        Intent intent = new Intent().putExtra(ActivityMovieDetail.EXTRA_MOVIE_ID, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns whether the view handled the key; false means the press was left to the framework.
     */
    private static boolean pressDown(View view) {
        return view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
    }

    @Test
    public void filmShowsItsDetailsAndAButtonPerEpisode() throws Exception {
        int from = BackEndServer.requests().size();
        final ActivityMovieDetail activity = open(ActivityMovieDetail.class, "101");
        waitUntil(() -> title(activity).equals("O Rio"));
        assertEquals("Um barqueiro desce o rio.", ((TextView) activity.findViewById(R.id.overviewTextView)).getText().toString());
        waitUntil(() -> requestsSince(from).containsAll(Arrays.asList("GET /images/blue.png", "GET /images/green.png")));
        LinearLayout episodes = activity.findViewById(R.id.episodesLayout);
        assertEquals(2, episodes.getChildCount());
        assertEquals("Assistir", ((Button) episodes.getChildAt(1)).getText().toString());
        // The first child takes focus once the list is built, so a D-pad user starts at the top.
        assertTrue(episodes.getChildAt(0).isFocused());

        episodes.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The button's own address goes through unchanged as video_url.
        assertEquals("http://127.0.0.1:8089/media/clip.wav?filme=101&legenda=1", intent.getStringExtra("video_url"));

        activity.findViewById(R.id.voltarButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void episodeWithoutAddressGetsNoButtonAndDpadDownMovesByEightWhereThereIsOne() throws Exception {
        final ActivityMovieDetail activity = open(ActivityMovieDetail.class, "102");
        waitUntil(() -> title(activity).equals("A Serra"));
        LinearLayout episodes = activity.findViewById(R.id.episodesLayout);
        assertEquals(9, episodes.getChildCount());
        episodes.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8089/media/clip.wav?filme=102&parte=2", shadowOf(activity).getNextStartedActivity().getStringExtra("video_url"));

        // Down from child 0 jumps to child 8, eight buttons on, and is consumed, so the screen
        // handles the key itself wherever the target exists.
        assertTrue(pressDown(episodes.getChildAt(0)));
        assertTrue(episodes.getChildAt(8).isFocused());
        // Without a button eight below, the press is left to the framework's focus search.
        episodes.getChildAt(1).requestFocus();
        // From child 1 the target would be child 9, past the last of the nine, so the key is not
        // handled and focus stays.
        assertFalse(pressDown(episodes.getChildAt(1)));
        assertTrue(episodes.getChildAt(1).isFocused());
    }

    @Test
    public void filmWithoutBackdropLeavesTheScreenAsInflated() throws Exception {
        ActivityMovieDetail activity = open(ActivityMovieDetail.class, "103");
        final ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits for the request and for the AsyncTask pool to go idle, so the result has been
        // produced before the screen is checked.
        waitUntil(() -> BackEndServer.requests().contains("GET /cache/movie/103") && tasks.getActiveCount() == 0);
        waitUntil(() -> true);
        // Without a backdrop the title stays empty and no episode buttons are added.
        assertEquals("", title(activity));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.episodesLayout)).getChildCount());
    }

    @Test
    public void detailsThatArriveAfterTheScreenClosedAreDropped() {
        List<Runnable> fetches = new ArrayList<>();
        // The fetches are queued rather than run, so both screens are destroyed before either
        // fetch starts.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        Intent film = new Intent().putExtra(ActivityMovieDetail.EXTRA_MOVIE_ID, "101");
        Intent series = new Intent().putExtra(ActivitySeriesDetail.EXTRA_MOVIE_ID, "201");
        Activity[] closed = {
                Robolectric.buildActivity(ActivityMovieDetail.class, film).setup().destroy().get(),
                Robolectric.buildActivity(ActivitySeriesDetail.class, series).setup().destroy().get()};
        // One fetch per screen, each started by setup.
        assertEquals(2, fetches.size());
        fetches.forEach(Runnable::run);
        // Runs whatever the fetches posted back to the main thread; the titles must still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", title(closed[0]));
        assertEquals("", title(closed[1]));
    }

    @Test
    public void seriesShowsSeasonsInOrderAndTheirEpisodes() throws Exception {
        final ActivitySeriesDetail activity = open(ActivitySeriesDetail.class, "201");
        waitUntil(() -> title(activity).equals("A Vila"));
        LinearLayout seasons = activity.findViewById(R.id.seasonsLayout);
        LinearLayout episodes = activity.findViewById(R.id.episodesLayout);
        // Two seasons, labelled by number with an ordinal mark and two spaces; the first is shown
        // at once, with its two episodes.
        assertEquals(2, seasons.getChildCount());
        assertEquals("1º  Temporada", ((Button) seasons.getChildAt(0)).getText().toString());
        assertEquals("2º  Temporada", ((Button) seasons.getChildAt(1)).getText().toString());
        assertEquals(2, episodes.getChildCount());
        assertEquals("Episódio 2", ((Button) episodes.getChildAt(1)).getText().toString());

        // Choosing the second season replaces the episode buttons rather than adding to them.
        seasons.getChildAt(1).performClick();
        assertEquals(1, episodes.getChildCount());
        assertEquals("Episódio 1", ((Button) episodes.getChildAt(0)).getText().toString());
        episodes.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/clip.wav?serie=201&ep=3", intent.getStringExtra("video_url"));
    }
}
