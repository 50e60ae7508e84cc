package com.minenia.ninety;

import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the extra address full screen, as VideoPlayerActivity plays its video_url.
 */
public class ActivityFullScreenPlayer extends VideoPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exo_view);
        this.playerView = (PlayerView) findViewById(R.id.exoplayer_view);
        this.address = getIntent().getStringExtra("address");
    }
}
