/*
 * Builds the grid and an empty adapter first, then waits for a remote-config fetch, reads the
 * address under the subclass's key and GETs the list; a parsed answer replaces the adapter's list
 * in one call. A subclass overrides three hooks: the layout, the key and the click target.
 * onCreate calls the first two and the adapter calls the third. A failed fetch, an empty address,
 * a network error or any item missing a field leaves the grid as it was.
 */
package com.minenia.ninety;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live channels: a five-column grid of the tiles that the remote-config address live_ninety lists.
 * A tile plays its channel full screen. ActivityMovie and ActivitySeries show their own lists the
 * same way.
 */
public class MainActivity extends AppCompatActivity implements QuadroAdapter.OnQuadroClickListener {
    private QuadroAdapter quadroAdapter;

    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    protected String getConfigKey() {
        return "live_ninety";
    }

    @Override
    public void onQuadroClick(Quadro quadro, String address) {
        Intent intent = new Intent(this, ActivityFullScreenPlayer.class);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Starts empty so the grid can be attached before any answer exists.
        this.quadroAdapter = new QuadroAdapter(this, new ArrayList<Quadro>());
        this.quadroAdapter.setOnQuadroClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five columns: a three-item answer fills three cells of the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(this.quadroAdapter);
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String url = remoteConfig.getString(getConfigKey());
                // Without both a successful fetch and a non-empty address, no request is sent.
                if (task.isSuccessful() && !url.isEmpty()) {
                    fetchQuadros(url);
                }
            }
        });
    }

    private void fetchQuadros(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A new list each time, so a second answer replaces the tiles instead of
                    // adding to them.
                    List<Quadro> quadros = new ArrayList<>();
                    JSONArray items = response.getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        // getString throws on a missing field, so one incomplete item drops the
                        // whole answer before setQuadros runs.
                        quadros.add(new Quadro(item.getString("id"), item.getString("nome"), item.getString("imagem")));
                    }
                    MainActivity.this.quadroAdapter.setQuadros(quadros);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Each opening asks the server again rather than reusing a cached list.
        request.setShouldCache(false);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
}
