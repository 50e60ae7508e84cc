/*
 * onCreate reads the layout, the view and the extra through three hooks that
 * ActivityFullScreenPlayer overrides. Each onStart builds a new player and starts the address;
 * each onStop detaches and releases it, so returning to the screen plays from the beginning.
 */
package com.minenia.ninety;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the extra video_url at once in a PlayerView; the player lives while the screen is shown.
 * ActivityFullScreenPlayer plays its own extra the same way.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private PlayerView playerView;
    private String address;
    private SimpleExoPlayer player;

    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    protected int getPlayerViewId() {
        return R.id.player_view;
    }

    protected String getAddressExtra() {
        return "video_url";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.playerView = findViewById(getPlayerViewId());
        this.address = getIntent().getStringExtra(getAddressExtra());
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.player = new SimpleExoPlayer.Builder(this).build();
        this.playerView.setPlayer(this.player);
        this.player.setMediaItem(MediaItem.fromUri(this.address));
        // Set before prepare, so playback starts as soon as enough is buffered.
        this.player.setPlayWhenReady(true);
        this.player.prepare();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detached before release so the view never points at a released player.
        this.playerView.setPlayer(null);
        this.player.release();
        this.player = null;
    }
}
