/*
 * Settings screen that also serves as one stop in a bottom navigation bar of radio buttons, with
 * its own button checked. Its cards log the user out by clearing MyPrefs and opening the login
 * screen, show a toast, toggle an autostart switch, or check for an update. The update check goes
 * through VolleySingleton and compares the server's version string with the installed versionName
 * read in onCreate. Pressing back opens a confirmation dialog whose yes button stops TVService
 * before leaving.
 */
package com.minenia.ninety;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tvbus.engine.TVService;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySettings extends AppCompatActivity {
    private ProgressBar progressBar;
    private RadioGroup radioGroup;
    private RadioButton rbDashboard;
    private RadioButton rbLive;
    private RadioButton rbVod;
    private RadioButton rbSetting;
    private RadioButton rbSeries;
    /**
     * Default update address, used when UpdatePrefs holds no updateUrl.
     */
    private static final String UPDATE_URL = "http://203.0.113.10/att";
    /**
     * Installed versionName, or "N/A" when the package info cannot be read. checkUpdate compares
     * the server's answer against this value.
     */
    private String currentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        currentVersion = getVersionName();
        progressBar = findViewById(R.id.progressBar);
        radioGroup = findViewById(R.id.main_rb);
        rbDashboard = findViewById(R.id.rb_dashboard);
        rbLive = findViewById(R.id.rb_live);
        rbVod = findViewById(R.id.rb_vod);
        rbSeries = findViewById(R.id.rb_app);


        rbSetting = findViewById(R.id.rb_setting);
        // Marks this screen as the current tab and gives it focus for D-pad navigation.
        rbSetting.setChecked(true);
        rbSetting.requestFocus();

        // Each tab opens its screen as a new activity and leaves this one on the back stack.
        rbDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySettings.this, ActivityDashboard.class);
                startActivity(intent);
            }
        });

        RadioButton rbLive = findViewById(R.id.rb_live);
        rbLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySettings.this, MainActivity.class);
                startActivity(intent);
            }
        });
        RadioButton rbVod = findViewById(R.id.rb_vod);
        rbVod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySettings.this, ActivityMovie.class);
                startActivity(intent);
            }
        });

        RadioButton rbSeries = findViewById(R.id.rb_app);
        rbSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySettings.this, ActivitySeries.class);
                startActivity(intent);
            }
        });
        RadioButton rbPerfil = findViewById(R.id.rb_setting);

        rbPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the current tab also starts a new instance of this activity.
                Intent intent = new Intent(ActivitySettings.this, ActivitySettings.class);
                startActivity(intent);
            }
        });
        CardView cardLimpar = findViewById(R.id.cardLimpar);
        CardView cardPlayer = findViewById(R.id.cardPlayer);
        CardView cardAtualizacao = findViewById(R.id.cardAtualizacao);
        CardView cardAutostart = findViewById(R.id.cardautostart);

        cardLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivitySettings.this, "Usuario Deslogado!", Toast.LENGTH_SHORT).show();
                // clear removes every key in MyPrefs, not only login data. apply writes in the
                // background, and finish removes this screen so pressing back from the login
                // screen does not return here.
                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                Intent intent = new Intent(ActivitySettings.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        cardPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivitySettings.this, "Player Alterado com Sucesso!", Toast.LENGTH_SHORT).show();
            }
        });

        cardAtualizacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });

        cardAutostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is looked up inside the tapped card, so a tap anywhere on the card
                // flips it.
                Switch autoStartSwitch = v.findViewById(R.id.switch1);
                boolean isChecked = !autoStartSwitch.isChecked();
                autoStartSwitch.setChecked(isChecked);
            }
        });

        String versionName = "N/A";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView versionTextView = findViewById(R.id.versionTextView);
        versionTextView.setText("Versão do Aplicativo: " + versionName);
    }


    private String getVersionName() {
        String versionName = "N/A";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }




    /**
     * Asks the update address (UPDATE_URL unless the UpdatePrefs key updateUrl names another) for
     * {"version", "url"}; a version other than the installed one hands its APK address to the
     * system to download and install.
     */
    private void checkUpdate() {
        progressBar.setVisibility(View.VISIBLE);
        String url = getSharedPreferences("UpdatePrefs", Context.MODE_PRIVATE).getString("updateUrl", UPDATE_URL);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The versions are compared as exact strings, so any other version, older or
                    // newer, opens the returned url. A response missing either key only logs the
                    // JSONException, and the progress bar is already hidden by then.
                    if (response.getString("version").equals(currentVersion)) {
                        Toast.makeText(ActivitySettings.this, "Aplicativo já está atualizado!", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getString("url"))));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivitySettings.this, "Erro ao verificar atualização!", Toast.LENGTH_SHORT).show();
            }
        });
        // Turns off Volley's response cache so each check reaches the server.
        request.setShouldCache(false);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        // The dialog is rebuilt from the sair_app layout on every back press, and its two buttons
        // are looked up inside that inflated view.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySettings.this);
        View dialogView = getLayoutInflater().inflate(R.layout.sair_app, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        Button btnYes = dialogView.findViewById(R.id.botnSim);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops TVService before the default back handling finishes this activity, and
                // only then closes the dialog.
                stopService(new Intent(ActivitySettings.this, TVService.class));
                ActivitySettings.super.onBackPressed();
                dialog.dismiss();
            }
        });

        Button btnNo = dialogView.findViewById(R.id.botnNao);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
