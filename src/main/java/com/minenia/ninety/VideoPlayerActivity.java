package com.minenia.ninety;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the extra video_url at once in a PlayerView; the player lives while the screen is shown.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    protected PlayerView playerView;
    protected String address;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        this.address = getIntent().getStringExtra("video_url");
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.player = new SimpleExoPlayer.Builder(this).build();
        this.playerView.setPlayer(this.player);
        this.player.setMediaItem(MediaItem.fromUri(this.address));
        this.player.setPlayWhenReady(true);
        this.player.prepare();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.playerView.setPlayer(null);
        this.player.release();
        this.player = null;
    }
}
