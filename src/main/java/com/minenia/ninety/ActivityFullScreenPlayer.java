/*
 * Reuses VideoPlayerActivity's player lifecycle with the exo_view layout, the exoplayer_view view
 * and the "address" extra that a live tile click fills, and adds the full-screen window flag after
 * the base onCreate has set the content view.
 */
package com.minenia.ninety;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Plays the extra address full screen, as VideoPlayerActivity plays its video_url.
 */
public class ActivityFullScreenPlayer extends VideoPlayerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.exo_view;
    }

    @Override
    protected int getPlayerViewId() {
        return R.id.exoplayer_view;
    }

    @Override
    protected String getAddressExtra() {
        return "address";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
