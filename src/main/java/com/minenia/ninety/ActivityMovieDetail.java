/*
 * Shows one movie's details: the screen reads a movie id from the launching intent, builds an API
 * address from it and fetches that JSON off the main thread through an AsyncTask. Back on the main
 * thread, the task fills the title and synopsis, loads poster and backdrop images with Glide, and
 * builds one button per episode that opens VideoPlayerActivity with that episode's address. The
 * buttons also get D-pad handling so a remote's down key jumps eight buttons at a time. The
 * episodes array, its count and the backdrop view are kept in fields that only onPostExecute
 * writes.
 */
package com.minenia.ninety;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as a leanback-style detail screen: every view it changes after onCreate is filled
 * asynchronously, so until the request finishes the layout shows only its XML defaults.
 */
public class ActivityMovieDetail extends AppCompatActivity {
    private static final String TAG = "ActivityVodDetail";

    private TextView titleTextView;
    private TextView overviewTextView;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Assigned only in onPostExecute; stays null if the request fails or the JSON has no
     * "episodes" array.
     */
    private JSONArray episodesArray;
    private ImageView backdropImageView;
    private int numEpisodes;
    private String apiUrl;

    /**
     * Intent extra key for the movie id; getStringExtra returns null when it is absent, and string
     * concatenation then appends the text "null" to the address.
     */
    public static final String EXTRA_MOVIE_ID = "movie_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vod_detail);

        titleTextView = findViewById(R.id.titleTextView);
        overviewTextView = findViewById(R.id.overviewTextView);
        playerView = findViewById(R.id.playerView);

        Intent intent = getIntent();

        // The id is appended as-is, without URL encoding, so it must already be a valid path
        // segment.
        String apiUrl = "https://api1.media-host.example/cache/movie/" + intent.getStringExtra(EXTRA_MOVIE_ID);

        FetchMovieDetailsTask fetchMovieDetailsTask = new FetchMovieDetailsTask();
        // An AsyncTask instance can run only once, so a new one is created for each onCreate,
        // including after a configuration change recreates the activity.
        fetchMovieDetailsTask.execute(apiUrl);

        Button btnVoltar = findViewById(R.id.voltarButton);

        btnVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever activity launched it.
                finish();
            }
        });

    }

    /**
     * Non-static inner class, so it reaches the activity's views and fields directly in
     * onPostExecute.
     */
    private class FetchMovieDetailsTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Only the first URL passed to execute is fetched; a null return reaches onPostExecute
            // unchanged.
            return fetchJSONFromURL(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result means the request failed or the body was empty. The screen then keeps
            // its layout defaults. Nothing is shown once the activity is destroyed, where Glide
            // would throw.
            if (result != null && !isDestroyed()) {
                try {
                    // All five keys are read with getString/getJSONArray before any view is
                    // touched, so if any one is missing the JSONException jumps to the outer catch
                    // and the screen is left entirely unchanged.
                    JSONObject jsonObject = new JSONObject(result);
                    String title = jsonObject.getString("title");
                    String overview = jsonObject.getString("overview");
                    String poster = jsonObject.getString("poster");
                    jsonObject.getString("backdrop");
                    episodesArray = jsonObject.getJSONArray("episodes");
                    numEpisodes = episodesArray.length();

                    titleTextView.setText(title);
                    overviewTextView.setText(overview);

                    ImageView posterImageView = findViewById(R.id.posterImageView);

                    // The same loading drawable serves as placeholder and error image, so a broken
                    // poster URL looks like a load still in progress.
                    Glide.with(ActivityMovieDetail.this)
                            .load(poster)
                            .placeholder(R.drawable.loading) // Imagem de placeholder opcional
                            .error(R.drawable.loading)
                            .into(posterImageView);

                    backdropImageView = findViewById(R.id.backdropImageView);
                    String backdropUrl = jsonObject.getString("backdrop");

                    Glide.with(ActivityMovieDetail.this)
                            .load(backdropUrl)
                            .placeholder(R.color.principal)
                            .error(R.color.principal)
                            .into(backdropImageView);

                    LinearLayout episodesLayout = findViewById(R.id.episodesLayout);
                    // Clears any children from the XML or from an earlier run, so buttons are
                    // never duplicated.
                    episodesLayout.removeAllViews();

                    for (int i = 0; i < episodesArray.length(); i++) {
                        // This try is per episode: an entry that is not an object, or lacks
                        // "title" or "phxAddress", is skipped and the loop goes on with the next
                        // one.
                        try {
                            JSONObject episode = episodesArray.getJSONObject(i);
                            episode.getString("title");
                            // Final so the click listener below can capture it; each button keeps
                            // its own address.
                            final String episodeAddress = episode.getString("phxAddress");

                            // Every button gets the same label, so episodes differ only by their
                            // position in the list.
                            Button episodeButton = new Button(ActivityMovieDetail.this);
                            episodeButton.setText("Assistir"); // Texto do botão
                            episodeButton.setTextColor(Color.WHITE); // Cor do texto
                            episodeButton.setTextSize(16); // Tamanho do texto

                            episodeButton.setPadding(20, 20, 20, 20); // Espaçamento interno
                            episodeButton.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));

                            // Crie um estado focado para alterar a cor quando o botão estiver em foco
                            StateListDrawable stateListDrawable = new StateListDrawable();

                            // Use GradientDrawable para criar um fundo personalizado
                            GradientDrawable normalDrawable = new GradientDrawable();
                            normalDrawable.setColor(Color.parseColor("#ff525b7a")); // Cor de fundo padrão
                            normalDrawable.setCornerRadius(10); // Adicione cantos arredondados, se desejar

                            GradientDrawable focusedDrawable = new GradientDrawable();
                            focusedDrawable.setColor(Color.parseColor("#ff525b7a")); // Cor em foco
                            focusedDrawable.setCornerRadius(10); // Adicione cantos arredondados, se desejar
                            focusedDrawable.setStroke(2, Color.WHITE);

                            GradientDrawable selectedDrawable = new GradientDrawable();
                            selectedDrawable.setColor(Color.parseColor("#ff525b7a")); // Cor em foco
                            selectedDrawable.setCornerRadius(10); // Adicione cantos arredondados, se desejar
                            selectedDrawable.setStroke(2, Color.WHITE);

                            // A StateListDrawable uses the first state set that matches, in the
                            // order added, so focused wins over pressed. The empty set matches
                            // anything and must come last as the fallback. Focused and pressed
                            // both draw the same 2-pixel white border.
                            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
                            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
                            stateListDrawable.addState(new int[]{}, normalDrawable);


                            episodeButton.setPadding(0, 10, 0, 10); // Defina o padding inferior
                            episodeButton.setBackground(stateListDrawable);
                            episodeButton.setBackground(stateListDrawable);

                            // Configurar um OnClickListener para cada botão
                            episodeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // VideoPlayerActivity reads the address back under the
                                    // "video_url" key.
                                    Intent intent = new Intent(ActivityMovieDetail.this, VideoPlayerActivity.class);
                                    intent.putExtra("video_url", episodeAddress); // Passa a URL do vídeo para a próxima atividade
                                    startActivity(intent);
                                }
                            });

                            episodesLayout.addView(episodeButton); // Adicione o botão ao seu layout

                        } catch (JSONException e) {
                        }
                    }

                    // Configura a navegação por foco dos botões
                    for (int i = 0; i < episodesLayout.getChildCount(); i++) {
                        View currentChild = episodesLayout.getChildAt(i);
                        // Focusable in touch mode as well, so requestFocus below also works when
                        // the device is in touch mode rather than only under a remote.
                        currentChild.setFocusable(true);
                        currentChild.setFocusableInTouchMode(true);

                        final int buttonIndex = i; // Torne o índice final para usá-lo dentro do onKey

                        currentChild.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View view, int keyCode, KeyEvent event) {
                                // Only the key-down half is handled; the matching ACTION_UP falls
                                // through and returns false.
                                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    // Moves down by 8. With 10 buttons, button 0 goes to 8 and
                                    // button 1 to 9. Past the last button getChildAt returns null,
                                    // and the press is left to the framework's focus search, which
                                    // takes the last button down to voltarButton.
                                    int nextIndex = buttonIndex + 8;
                                    View nextChild = episodesLayout.getChildAt(nextIndex);

                                    if (nextChild != null) {
                                        nextChild.requestFocus();
                                        return true; // Indica que o evento foi tratado
                                    }
                                }
                                return false;
                            }
                        });

                        // Defina os IDs de foco desejados
                        int nextFocusId = View.NO_ID;
                        int nextFocusUpId = View.NO_ID;
                        int nextFocusLeftId = View.NO_ID;
                        int nextFocusRightId = View.NO_ID;

                        // Foco para baixo no botão da posição + 8, se existir
                        if (i < episodesLayout.getChildCount() - 8) {
                            nextFocusId = episodesLayout.getChildAt(i + 8).getId();
                        }

                        // Defina os IDs de foco
                        currentChild.setNextFocusDownId(nextFocusId);
                        currentChild.setNextFocusUpId(nextFocusUpId);
                        currentChild.setNextFocusLeftId(nextFocusLeftId);
                        currentChild.setNextFocusRightId(nextFocusRightId);
                    }

                    // Focar no primeiro botão
                    View firstChild = episodesLayout.getChildAt(0);
                    if (firstChild != null) {
                        firstChild.requestFocus();
                    }
                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * Returns the response body with a newline after every line, or null when the stream is
     * missing, the body is empty, or any IOException occurs. Run it from doInBackground, because
     * network access on the main thread throws on Android.
     */
    private String fetchJSONFromURL(String urlString) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        String jsonString = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // The status code is read but not checked. For statuses of 400 and above,
            // getInputStream throws IOException, which the catch turns into a null return.
            connection.getResponseCode();

            InputStream inputStream = connection.getInputStream();
            StringBuilder stringBuilder = new StringBuilder();

            if (inputStream == null) {
                return null;
            }

            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                // A one-line body such as {"a":1} becomes {"a":1} plus a trailing newline, which
                // JSONObject ignores as whitespace.
                stringBuilder.append(line).append("\n");
            }

            // Reached only for a body with zero lines; the finally block still runs on these early
            // returns.
            if (stringBuilder.length() == 0) {
                return null;
            }

            jsonString = stringBuilder.toString();
        } catch (IOException e) {

        } finally {
            // The finally block runs on every exit, both early returns included, so the connection
            // is released and the reader closed whether or not parsing succeeded.
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }

        // Still null here if an IOException was caught before the body was assigned.
        return jsonString;
    }
}
