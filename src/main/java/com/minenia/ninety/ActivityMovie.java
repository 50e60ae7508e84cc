package com.minenia.ninety;

import android.content.Intent;

/**
 * Films: the grid of the remote-config address vod_ninety; a tile opens the film's detail screen.
 */
public class ActivityMovie extends MainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    protected String getConfigKey() {
        return "vod_ninety";
    }

    @Override
    public void onQuadroClick(Quadro quadro, String address) {
        Intent intent = new Intent(this, ActivityMovieDetail.class);
        intent.putExtra(ActivityMovieDetail.EXTRA_MOVIE_ID, address);
        startActivity(intent);
    }
}
