/*
 * A click on the login button checks that both fields are filled, then login waits for a
 * remote-config fetch before it sends anything. Every failure ends in the same login_error toast
 * and leaves the user on this screen: an empty field, a failed fetch, an empty address, a network
 * error, or an answer missing one of the three fields. Only a complete answer moves on: the
 * preferences are written first, then the dashboard is started and this screen finished.
 */
package com.minenia.ninety;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in: POSTs the user name and password to the remote-config address login_ninety, stores the
 * answer's token, endTime and messageUrl with the name in MyPrefs, and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Looked up once in onCreate; the click listener reads their text at click time, so whatever
     * the user typed last is what gets sent.
     */
    private EditText usernameEditText;
    private EditText passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        this.usernameEditText = findViewById(R.id.username_edit_text);
        this.passwordEditText = findViewById(R.id.password_edit_text);
        Button loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = LoginActivity.this.usernameEditText.getText().toString();
                String password = LoginActivity.this.passwordEditText.getText().toString();
                // isEmpty does no trimming, so a field of spaces counts as filled and is sent as
                // typed.
                if (username.isEmpty() || password.isEmpty()) {
                    showError();
                } else {
                    login(username, password);
                }
            }
        });
    }

    private void login(final String username, final String password) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Because the activity is passed, the listener is removed when this screen stops, so a
        // fetch that ends after that starts no request.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String url = remoteConfig.getString("login_ninety");
                // Remote Config returns an empty string for an unset key, so a missing
                // login_ninety lands here just like a failed fetch.
                if (!task.isSuccessful() || url.isEmpty()) {
                    showError();
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("username", username);
                    body.put("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each getString throws if its field is absent, and that happens
                            // before apply, so a partial answer stores nothing and only shows the
                            // error.
                            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
                            editor.putString("userName", username);
                            editor.putString("token", response.getString("token"));
                            editor.putString("endTime", response.getString("endTime"));
                            editor.putString("messageUrl", response.getString("messageUrl"));
                            editor.apply();
                            // finish removes the sign-in screen, so back from the dashboard does
                            // not return to it.
                            startActivity(new Intent(LoginActivity.this, ActivityDashboard.class));
                            finish();
                        } catch (JSONException e) {
                            showError();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showError();
                    }
                });
                // Keeps the answer, which carries the token, out of Volley's cache.
                request.setShouldCache(false);
                VolleySingleton.getInstance(LoginActivity.this).addToRequestQueue(request);
            }
        });
    }

    private void showError() {
        Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
    }
}
