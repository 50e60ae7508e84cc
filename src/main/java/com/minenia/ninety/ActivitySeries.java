package com.minenia.ninety;

import android.content.Intent;

/**
 * Series: the grid of the remote-config address series_ninety; a tile opens the series' detail
 * screen.
 */
public class ActivitySeries extends MainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    protected String getConfigKey() {
        return "series_ninety";
    }

    @Override
    public void onQuadroClick(Quadro quadro, String address) {
        Intent intent = new Intent(this, ActivitySeriesDetail.class);
        intent.putExtra(ActivitySeriesDetail.EXTRA_MOVIE_ID, address);
        startActivity(intent);
    }
}
