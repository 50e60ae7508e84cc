/*
 * Runs both player screens through one helper. The helper builds a screen with the address in the
 * extra that the screen reads, then checks the player's current item and waits for the server to
 * log the GET. It then pauses and stops the screen and checks that the player was detached and its
 * playback thread ended. The two addresses differ only in their query, which the server ignores
 * when picking the file but keeps in its log.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import backend.BackEndServer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayerTest extends BackEndTest {

    private static void playsAndReleases(Class<? extends VideoPlayerActivity> screen, String extra, int view, final String address) throws Exception {
        ActivityController<? extends VideoPlayerActivity> controller = Robolectric.buildActivity(screen, new Intent().putExtra(extra, address)).setup();
        PlayerView playerView = controller.get().findViewById(view);
        // Kept in a final local because the view's player is null after stop, yet the released
        // player is still needed to reach its thread.
        final SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
        assertEquals(address, player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Stripping the scheme, host and port leaves "/media/clip.wav?tela=video", the form the
        // server logs after "GET ".
        waitUntil(() -> BackEndServer.requests().contains("GET " + address.substring("http://127.0.0.1:8089".length())));

        controller.pause().stop();
        assertNull(playerView.getPlayer());
        waitUntil(() -> !player.getPlaybackLooper().getThread().isAlive());
    }

    @Test
    public void videoPlayerPlaysItsVideoUrl() throws Exception {
        playsAndReleases(VideoPlayerActivity.class, "video_url", R.id.player_view, "http://127.0.0.1:8089/media/clip.wav?tela=video");
    }

    @Test
    public void fullScreenPlayerPlaysItsAddress() throws Exception {
        playsAndReleases(ActivityFullScreenPlayer.class, "address", R.id.exoplayer_view, "http://127.0.0.1:8089/media/clip.wav?tela=cheia");
    }
}
