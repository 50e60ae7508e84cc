/*
 * Builds a home screen from three independent sources: a five-column grid filled from a JSON list
 * whose URL comes from Firebase Remote Config, a header with the account name and end time read
 * from SharedPreferences, and a timed popup taken from a message endpoint. onCreate starts the two
 * network flows, which finish later in callbacks, and builds the header at once. Tapping a grid
 * item opens the full-screen player with the address the adapter hands back. The only shared
 * mutable state is the config instance and popupDialog, which onDestroy closes. Back asks for
 * confirmation and, on yes, stops TVService and ends the process.
 */
package com.minenia.ninety;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tvbus.engine.TVService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDashboard extends AppCompatActivity implements QuadroAdapter.OnQuadroClickListener {
    /**
     * Assigned in fetchUrlFromFirebaseAndCreateQuadros and read again inside its completion
     * callback.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private QuadroAdapter quadroAdapter;
    private RadioGroup radioGroup;
    private RecyclerView recyclerView;
    /**
     * Holds only the most recent popup, overwritten on each showPopupMessage call, so that
     * onDestroy can close it.
     */
    private AlertDialog popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        this.radioGroup = findViewById(R.id.main_rb);
        RadioButton dashboard = findViewById(R.id.rb_dashboard);
        RadioButton live = findViewById(R.id.rb_live);
        RadioButton vod = findViewById(R.id.rb_vod);
        RadioButton series = findViewById(R.id.rb_app);
        RadioButton settings = findViewById(R.id.rb_setting);
        // Marks the current screen in the group and starts focus on it.
        dashboard.setChecked(true);
        dashboard.requestFocus();
        // Starts empty; items arrive later through setQuadros in processJsonResponse.
        this.quadroAdapter = new QuadroAdapter(this, new ArrayList<>());
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        this.recyclerView.setAdapter(this.quadroAdapter);
        dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new copy of this same activity on top rather than doing nothing, which
                // runs every onCreate fetch again.
                Intent intent = new Intent(ActivityDashboard.this, ActivityDashboard.class);
                ActivityDashboard.this.startActivity(intent);
            }
        });
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityDashboard.this, MainActivity.class);
                ActivityDashboard.this.startActivity(intent);
            }
        });
        vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityDashboard.this, ActivityMovie.class);
                ActivityDashboard.this.startActivity(intent);
            }
        });
        series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityDashboard.this, ActivitySeries.class);
                ActivityDashboard.this.startActivity(intent);
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDashboard.this, ActivitySettings.class);
                ActivityDashboard.this.startActivity(intent);
            }
        });
        this.quadroAdapter.setOnQuadroClickListener(this);
        // Order among these three does not matter: the two network calls return later on
        // callbacks, while showUserInfo finishes now.
        fetchUrlFromFirebaseAndCreateQuadros();
        showUserInfo();
        checkMessage();
    }

    private void checkMessage() {
        // These keys are read from the same file in showUserInfo.
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String messageUrl = prefs.getString("messageUrl", "");
        String token = prefs.getString("token", "");
        if (!messageUrl.isEmpty()) {
            String url = messageUrl.replace("/api1", "/auth1") + "?t=" + token;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleMessageResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    // Shows the first message whose end time is still in the future
    private void handleMessageResponse(String response) {
        try {
            // The body must be a JSON array. Any bad entry (missing key or unparsable date) jumps
            // to the catch and ends the loop, so later messages are never checked.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject messageObject = jsonArray.getJSONObject(i);
                String endTimeString = messageObject.getString("endTime");
                // Expects a literal trailing Z, as in "2030-01-02T03:04:05.678Z".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date endTime = sdf.parse(endTimeString);
                Date currentTime = new Date();
                // The end time must be strictly after now, and the break means at most one popup
                // per response.
                if (endTime != null && endTime.after(currentTime)) {
                    JSONObject content = messageObject.getJSONObject("content");
                    String init = content.getString("init");
                    showPopupMessage(init);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQuadroClick(Quadro quadro, String address) {
        Intent intent = new Intent(this, ActivityFullScreenPlayer.class);
        intent.putExtra("address", address);
        startActivity(intent);
        Log.d("ActivityDashboard", "address: " + address);
    }

    private void showPopupMessage(String message) {
        View alertView = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        TextView alertMessage = alertView.findViewById(R.id.alert_message);
        ImageView alertImage = alertView.findViewById(R.id.alert_image);
        // Every URL in the text is found, but only the first is used below as the image.
        List<String> urls = extractUrls(message);
        if (!urls.isEmpty()) {
            String imageUrl = urls.get(0);
            // Glide shows the logo when the image cannot be loaded.
            Glide.with(this).load(imageUrl).error(ContextCompat.getDrawable(getApplicationContext(), R.drawable.logo)).into(alertImage);
            message = message.replace(imageUrl, "").trim();
        }
        alertMessage.setText(message);
        // The dialog is not cancelable, so only the delayed dismiss below, or onDestroy, closes it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(alertView).setCancelable(false).create();
        alertDialog.show();
        this.popupDialog = alertDialog;
        // With no Looper given, the Handler posts to the current thread's looper, which is the
        // main thread here. The dialog closes after 7000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                alertDialog.dismiss();
            }
        }, 7000L);
    }

    private List<String> extractUrls(String input) {
        List<String> result = new ArrayList<>();
        // The path class has no space, so a match ends before the words that follow a link.
        Matcher matcher = Pattern.compile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?", Pattern.CASE_INSENSITIVE).matcher(input);
        while (matcher.find()) {
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Null when no popup has been shown.
        if (this.popupDialog != null) {
            this.popupDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Each back press builds and shows a new dialog, and the default back action runs only on
        // the yes button.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.sair_app, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        Button btnSim = dialogView.findViewById(R.id.botnSim);
        btnSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the service to stop and finishes the activity before System.exit ends
                // the whole process.
                ActivityDashboard.this.stopService(new Intent(ActivityDashboard.this, TVService.class));
                ActivityDashboard.super.onBackPressed();
                alertDialog.dismiss();
                System.exit(0);
            }
        });
        Button btnNao = dialogView.findViewById(R.id.botnNao);
        btnNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void fetchUrlFromFirebaseAndCreateQuadros() {
        this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches within 600 seconds of the last successful one are served from cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build();
        this.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Binding the listener to this activity removes it when the activity stops, so a late
        // result is not delivered to a stopped screen.
        this.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // On failure nothing is requested and the grid stays empty.
                if (task.isSuccessful()) {
                    // A missing key gives an empty string, which the check below treats like no
                    // URL.
                    String url = ActivityDashboard.this.mFirebaseRemoteConfig.getString("dash_ninety");
                    if (url != null && !url.isEmpty()) {
                        ActivityDashboard.this.fetchAndCreateQuadros(url);
                    }
                }
            }
        });
    }

    private void fetchAndCreateQuadros(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ActivityDashboard.this.processJsonResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Turning off Volley's cache makes each load go to the network.
        jsonObjectRequest.setShouldCache(false);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    private void processJsonResponse(JSONObject response) {
        try {
            List<Quadro> quadros = new ArrayList<>();
            // Expects {"items":[{"id","nome","imagem"},...]}. A missing key in any item throws
            // before setQuadros runs, so the grid gets either the whole list or nothing.
            JSONArray items = response.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.getString("id");
                String nome = item.getString("nome");
                String imagem = item.getString("imagem");
                quadros.add(new Quadro(id, nome, imagem));
            }
            // Replaces the adapter's list with the new one.
            this.quadroAdapter.setQuadros(quadros);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUserInfo() {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String userName = prefs.getString("userName", "");
        String endTimeString = prefs.getString("endTime", "");
        int atIndex = userName.indexOf("@");
        if (atIndex >= 0) {
            userName = userName.substring(0, atIndex);
        }
        // As in handleMessageResponse, the GMT zone makes the stored time read as UTC.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM HH:mm", Locale.US);
        try {
            // An empty or malformed stored value throws ParseException, and the raw string is
            // shown as is. "2030-01-02T03:04:05.000Z" becomes "02-01 03:04" shifted to the
            // device's default zone, since outputFormat sets no zone.
            Date endTime = inputFormat.parse(endTimeString);
            if (endTime != null) {
                endTimeString = outputFormat.format(endTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, then appended after mainLayout's existing children.
        View view = inflater.inflate(R.layout.account_item, null);
        TextView textViewUsername = view.findViewById(R.id.textViewUsernames);
        TextView textViewEndTime = view.findViewById(R.id.textViewEndTimes);
        textViewUsername.setText("Usuario: " + userName);
        textViewEndTime.setText("Vencimento: " + endTimeString);
        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.addView(view);
    }
}
