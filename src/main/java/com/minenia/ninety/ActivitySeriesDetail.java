/*
 * Shows one series. It downloads a JSON record from a catalog address built from the movie_id
 * extra, fills in the title, overview, poster and backdrop, and turns the episodes into one button
 * per season. A background task reads the body with HttpURLConnection and hands it to the main
 * thread, which parses it and builds the views. The grouped episodes are kept in episodesMap.
 * showEpisodesForSeason reads that map to rebuild the episode list each time a season button is
 * clicked. Clicking an episode starts VideoPlayerActivity with that episode's address, and the
 * first season is focused and shown as soon as the data arrives.
 */
package com.minenia.ninety;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySeriesDetail extends AppCompatActivity {

    private static final String TAG = "ActivitySeriesDetail";
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private LinearLayout episodesLayout;
    private  LinearLayout seasonsLayout;
    private String apiUrl;
    private ImageView backdropImageView;
    private JSONArray episodesArray;
    private int numEpisodes;
    /**
     * Maps each season label to its episodes. LinkedHashMap keeps seasons in the order they first
     * appear in the JSON, which is also the order the season buttons are added, so the first key
     * always belongs to the first button.
     */
    private LinkedHashMap<String, List<Episode>> episodesMap = new LinkedHashMap<>();
    /**
     * Intent extra key whose string value is appended to the catalog URL in onCreate.
     */
    public static final String EXTRA_MOVIE_ID = "movie_id";

    private TextView titleTextView;
    private TextView overviewTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        titleTextView = findViewById(R.id.titleTextView);
        overviewTextView = findViewById(R.id.overviewTextView);

        playerView = findViewById(R.id.playerView);
        String movieId = getIntent().getStringExtra(EXTRA_MOVIE_ID);
        // If the extra is missing, the value is null, and string concatenation turns it into the
        // literal text "null" at the end of the URL.
        apiUrl = "https://api1.media-catalog.example/cache/movie/" + movieId;

        episodesLayout = findViewById(R.id.episodesLayout);
        seasonsLayout = findViewById(R.id.seasonsLayout);
        // The request starts at once, and everything else on screen is filled in by onPostExecute
        // when it returns.
        new FetchMovieDetailsTask().execute(apiUrl);
    }

    /**
     * Runs the network read off the main thread and returns the raw body, or null on failure, to
     * onPostExecute, which runs on the main thread where views may be touched.
     */
    private class FetchMovieDetailsTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            return fetchJSONFromURL(urls[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // A null body means the request failed or returned nothing. In that case the screen
            // stays as inflated, as it does once the activity is destroyed, where Glide would throw.
            if (jsonStr != null && !isDestroyed()) {
                try {
                    JSONObject movieInfo = parseMovieJson(jsonStr);

                    if (movieInfo != null) {

                        // getString throws when a key is absent, so a record without title,
                        // overview, poster, backdrop or episodes jumps to the outer catch. The
                        // screen then keeps whatever was set before the throw.
                        String title = movieInfo.getString("title");
                        String overview = movieInfo.getString("overview");
                        String posterUrl = movieInfo.getString("poster");
                        movieInfo.getString("backdrop");

                        episodesArray = movieInfo.getJSONArray("episodes");
                        numEpisodes = episodesArray.length();
                        titleTextView.setText(title);
                        overviewTextView.setText(overview);
                        ImageView posterImageView = findViewById(R.id.posterImageView);
                        Glide.with(ActivitySeriesDetail.this)
                                .load(posterUrl)
                                .placeholder(R.drawable.loading)
                                .error(R.drawable.loading)
                                .into(posterImageView);


                        backdropImageView = findViewById(R.id.backdropImageView);
                        String imageUrl = movieInfo.getString("backdrop");
                        Glide.with(ActivitySeriesDetail.this)
                                .load(imageUrl)
                                .placeholder(R.color.principal)
                                .error(R.color.principal)
                                .into(backdropImageView);

                        // Both containers and the map are emptied before rebuilding, so the views
                        // always reflect only this response.
                        episodesLayout.removeAllViews();


                        seasonsLayout.removeAllViews();
                        episodesMap.clear();

                        // Group episodes by season, keeping the order of first appearance
                        for (int i = 0; i < episodesArray.length(); i++) {
                            // This catch is per episode: an entry missing a field or with a
                            // duration that is not a whole number is skipped and the others are
                            // kept.
                            try {
                                JSONObject episodeObject = episodesArray.getJSONObject(i);
                                String season = episodeObject.getString("season");
                                String episodeTitle = episodeObject.getString("title");
                                // Duration arrives as a string and must parse as a whole number of
                                // seconds, e.g. "3900". A value such as "3900.5" or "" raises
                                // NumberFormatException and drops only this episode.
                                int episodeDuration = Integer.parseInt(episodeObject.getString("duration"));
                                String phxAddress = episodeObject.getString("phxAddress");
                                String episodeNumber = episodeObject.getString("episode");

                                Episode episode = new Episode(season, episodeTitle, episodeDuration, phxAddress, episodeNumber);
                                // The first episode of a season opens a new list, and later
                                // episodes of that season join it even when they are not adjacent
                                // in the array. Duplicate entries are all kept.
                                if (!episodesMap.containsKey(season)) {
                                    episodesMap.put(season, new ArrayList<>());
                                }
                                episodesMap.get(season).add(episode);
                            } catch (JSONException | NumberFormatException e) {
                            }
                        }

                        Set<String> seasons = episodesMap.keySet();
                        for (String season : seasons) {

                            Button seasonButton = new Button(ActivitySeriesDetail.this);
                            // A season value of "1" yields the label "1º  Temporada".
                            seasonButton.setText(season + "º  Temporada");
                            seasonButton.setTextColor(Color.WHITE);
                            seasonButton.setTextSize(16F);
                            seasonButton.setPadding(0, 20, 0, 0);

                            LinearLayout.LayoutParams layoutParamsActive = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                            layoutParamsActive.setMargins(0, 0, 0, 16);

                            seasonButton.setLayoutParams(layoutParamsActive);

                            StateListDrawable stateListDrawable = new StateListDrawable();

                            GradientDrawable focusedDrawable = new GradientDrawable();
                            focusedDrawable.setColor(Color.parseColor("#ff525b7a"));
                            focusedDrawable.setCornerRadius(10);
                            focusedDrawable.setStroke(2, Color.WHITE);

                            GradientDrawable normalDrawable = new GradientDrawable();
                            normalDrawable.setColor(Color.parseColor("#ff525b7a"));
                            normalDrawable.setCornerRadius(10);

                            GradientDrawable pressedDrawable = new GradientDrawable();
                            pressedDrawable.setColor(Color.parseColor("#ff525b7a"));
                            pressedDrawable.setCornerRadius(10);
                            pressedDrawable.setStroke(2, Color.WHITE);

                            // StateListDrawable uses the first entry whose states match, so
                            // focused is tested before pressed. The empty state set matches
                            // anything, so the normal entry must stay last.
                            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
                            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                            stateListDrawable.addState(new int[]{}, normalDrawable);

                            seasonButton.setPadding(0, 0, 0, 0);

                            seasonButton.setBackground(stateListDrawable);

                            // season is the loop variable captured by this listener, so each
                            // button opens its own season.
                            seasonButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showEpisodesForSeason(season);
                                }
                            });
                            seasonsLayout.addView(seasonButton);
                        }
                        // Season buttons must be focusable for remote or D-pad navigation.
                        // View.NO_ID leaves choosing the next focus target to the framework.
                        for (int i = 0; i < seasonsLayout.getChildCount(); i++) {
                            View season = seasonsLayout.getChildAt(i);
                            season.setFocusable(true);
                            season.setFocusableInTouchMode(true);
                            season.setNextFocusDownId(View.NO_ID);
                            season.setNextFocusUpId(View.NO_ID);
                            season.setNextFocusLeftId(View.NO_ID);
                            season.setNextFocusRightId(View.NO_ID);
                        }
                        // If no episode parsed, there are no buttons, nothing gets focus and the
                        // episode list stays empty.
                        if (seasonsLayout.getChildCount() > 0) {
                            View firstSeasonView = seasonsLayout.getChildAt(0);
                            firstSeasonView.requestFocus();

                            // The map's first key is the season of the first button, so the list
                            // shown matches the button that just got focus.
                            String firstSeason = seasons.iterator().next();
                            showEpisodesForSeason(firstSeason);
                        }

                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Holds one parsed episode, with its duration kept in seconds.
     */
    private static class Episode {
        String season;
        String title;
        int durationInSeconds;
        String phxAddress;
        String episodeNumber;

        Episode(String season, String title, int durationInSeconds, String phxAddress, String episodeNumber) {
            this.season = season;
            this.title = title;
            this.durationInSeconds = durationInSeconds;
            this.phxAddress = phxAddress;
            this.episodeNumber = episodeNumber;
        }
    }

    /**
     * Splits the duration into whole hours and leftover whole minutes and drops any remaining
     * seconds. For example, 3900 gives 1 and 5, "1 hora e 5 minutos"; 3600 gives "1 hora"; 59
     * gives "0 minutos".
     */
    private String convertDurationToHoursMinutes(int durationInSeconds) {
        int hours = durationInSeconds / 3600;
        int minutes = (durationInSeconds % 3600) / 60;

        if (hours > 0 && minutes > 0) {
            return hours + " hora e " + minutes + " minutos";
        } else if (hours > 0) {
            return hours + " hora";
        } else {
            return minutes + " minutos";
        }
    }

    /**
     * Replaces the episode list with one button per episode of the given season, in JSON order.
     * The season must be a key of episodesMap, and both callers pass keys taken from it.
     */
    private void showEpisodesForSeason(String season) {
        episodesLayout.removeAllViews();
        List<Episode> episodes = episodesMap.get(season);
        for (Episode episode : episodes) {
            String durationFormatted = convertDurationToHoursMinutes(episode.durationInSeconds);
            String phxAddress = episode.phxAddress;
            String episodeNumber = episode.episodeNumber;


            // The button label carries only the episode field, e.g. "Episódio 3".
            String buttonText = "Episódio " + episodeNumber  ;
            Button episodeButton = new Button(this);
            episodeButton.setText(buttonText);

            StateListDrawable stateListDrawable = new StateListDrawable();

            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(Color.parseColor("#ff525b7a"));
            normalDrawable.setCornerRadius(10);

            GradientDrawable focusedDrawable = new GradientDrawable();
            focusedDrawable.setColor(Color.parseColor("#ff525b7a"));
            focusedDrawable.setCornerRadius(10);
            focusedDrawable.setStroke(2, Color.WHITE);

            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(Color.parseColor("#ff525b7a"));
            pressedDrawable.setCornerRadius(10);
            pressedDrawable.setStroke(2, Color.WHITE);

            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);


            episodeButton.setPadding(0, 0, 0, 0);

            episodeButton.setBackground(stateListDrawable);

            episodeButton.setTextColor(Color.WHITE);

            episodeButton.setTextSize(16F);
            // This top padding is set after both the zero padding and the background, so it is the
            // value the button keeps.
            episodeButton.setPadding(0, 20, 0, 0);
            LinearLayout.LayoutParams layoutParamsEpisode = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            episodeButton.setLayoutParams(layoutParamsEpisode);

            // The params object is already attached by reference, so these margins still apply
            // when the button is laid out.
            layoutParamsEpisode.setMargins(0, 0, 0, 16);

            episodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivitySeriesDetail.this, VideoPlayerActivity.class);
                    // Each button captured its own episode's phxAddress, which is sent to the
                    // player as the video_url extra.
                    intent.putExtra("video_url", phxAddress);
                    startActivity(intent);
                }
            });

            episodesLayout.addView(episodeButton);
        }
    }

    private JSONObject parseMovieJson(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }


    /**
     * Reads the whole response body as text, line by line, and joins the lines with newline
     * characters. It returns null on any IOException, which HttpURLConnection also throws from
     * getInputStream for HTTP error statuses, and on an empty body.
     */
    private String fetchJSONFromURL(String apiUrl) {
        String jsonData = null;
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(apiUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            urlConnection.getResponseCode();
            InputStream inputStream = urlConnection.getInputStream();
            StringBuilder buffer = new StringBuilder();
            if (inputStream == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            if (buffer.length() == 0) {
                return null;
            }
            jsonData = buffer.toString();
        } catch (IOException e) {
        } finally {
            // The finally block runs on every path, including the early null returns, so the
            // connection is released and the reader closed each time.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return jsonData;
    }

}
