/*
 * Robolectric tests of ActivityDashboard against the data BackEndServer serves. They cover the
 * grid and tile clicks, a config pointing at a bad list, the user banner, the message pop-up and
 * the exit dialog. Each test notes how many requests were served before it started and checks only
 * the later ones, because the request log is shared by all tests. storeUser writes MyPrefs before
 * a new dashboard is built, and finally blocks undo time-zone and config changes.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackEndServer;

import com.tvbus.engine.TVService;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends BackEndTest {

    /**
     * setup runs the activity through create, start and resume, so onCreate's fetches are already
     * under way when it returns.
     */
    private static ActivityDashboard start() {
        return Robolectric.buildActivity(ActivityDashboard.class).setup().get();
    }

    /**
     * commit returns only once the write is done, so the next start sees the values; the keys
     * match the ones LoginActivity stores.
     */
    private static void storeUser(String userName, String endTime, String messageUrl, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("userName", userName).putString("endTime", endTime)
                .putString("messageUrl", messageUrl).putString("token", token).commit();
    }

    @Test
    public void inflatesWithTheIdsOfR() {
        ActivityDashboard activity = start();
        assertEquals("dashboard", activity.getResources().getResourceEntryName(R.layout.dashboard));
        assertTrue(activity.findViewById(R.id.recyclerView) instanceof RecyclerView);
    }

    @Test
    public void eachTabStartsItsScreen() {
        assertEachTabStartsItsScreen(start());
    }

    @Test
    public void gridShowsTheTilesAndATileClickPlaysItsAddress() throws Exception {
        int from = BackEndServer.requests().size();
        ActivityDashboard activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        clickTile(grid, 2);
        TextView name = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.nomeTextView);
        assertEquals("Notícias", name.getText().toString());
        ImageView image = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imagemImageView);
        waitUntil(() -> image.getDrawable() != null);
        // freshGlide in the base class cleared Glide, so the image must have come from the server
        // during this test.
        assertTrue(requestsSince(from).contains("GET /images/blue.png"));
        // The tile click already queued this intent; the name and image checks in between start
        // nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullScreenPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/clip.wav?canal=3", intent.getStringExtra("address"));
    }

    @Test
    public void anIncompleteItemLeavesTheGridAsItWas() throws Exception {
        File config = File.createTempFile("remote-config", ".json");
        // Only dash_ninety is set, pointing the dashboard's list at the incomplete list.
        Files.write(config.toPath(), "{\"dash_ninety\": \"http://127.0.0.1:8089/lists/incomplete.json\"}".getBytes("UTF-8"));
        String saved = System.getProperty("firebase.remoteconfig");
        System.setProperty("firebase.remoteconfig", config.getPath());
        try {
            int from = BackEndServer.requests().size();
            RecyclerView grid = start().findViewById(R.id.recyclerView);
            waitUntil(() -> requestsSince(from).contains("GET /lists/incomplete.json"));
            // An extra second of main-looper time lets any parsing and posting finish, so an empty
            // grid means the answer was rejected, not still pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, grid.getAdapter().getItemCount());
        } finally {
            System.setProperty("firebase.remoteconfig", saved);
        }
    }

    @Test
    public void bannerShowsTheUserAndTheExpiryReadAsUtc() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            ActivityDashboard activity = start();
            // With nothing stored, both labels keep their prefix and an empty value.
            assertEquals("Usuario: ", ((TextView) activity.findViewById(R.id.textViewUsernames)).getText().toString());
            assertEquals("Vencimento: ", ((TextView) activity.findViewById(R.id.textViewEndTimes)).getText().toString());

            storeUser("ana@host", "2027-03-01T15:30:00.000Z", "", "");
            activity = start();
            // Only the part of the user name before @ is shown.
            assertEquals("Usuario: ana", ((TextView) activity.findViewById(R.id.textViewUsernames)).getText().toString());
            // The stored expiry is in UTC; in the UTC zone its hour and minute show unchanged, as
            // day-month hour:minute.
            assertEquals("Vencimento: 01-03 15:30", ((TextView) activity.findViewById(R.id.textViewEndTimes)).getText().toString());

            TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
            activity = start();
            // Three hours behind UTC, the 15:30 expiry shows as 12:30, so the value is converted
            // to the default zone when the screen starts.
            assertEquals("Vencimento: 01-03 12:30", ((TextView) activity.findViewById(R.id.textViewEndTimes)).getText().toString());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void theFirstUnexpiredMessagePopsUpAndClosesAfterSevenSeconds() throws Exception {
        int from = BackEndServer.requests().size();
        start();
        waitUntil(() -> requestsSince(from).contains("GET /lists/dashboard.json"));
        assertFalse(requestsSince(from).toString().contains("/auth1"));

        storeUser("ana@host", "2027-03-01T15:30:00.000Z", "http://127.0.0.1:8089/api1/messages.json", "tok-ana-7f3a");
        start();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message address is requested by POST, with its api1 segment replaced by auth1 and
        // the stored token appended as t.
        assertTrue(requestsSince(from).contains("POST /auth1/messages.json?t=tok-ana-7f3a"));
        assertEquals("Novos canais hoje", ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString());
        waitUntil(() -> requestsSince(from).contains("GET /images/aviso.png"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only one dialog is shown even after the image has loaded, which matches the
        // first-unexpired-message rule.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());
        // Seven seconds of looper time run the pending close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(dialog.isShowing());

        // A dashboard that is destroyed first closes its message with it.
        ActivityController<ActivityDashboard> again = Robolectric.buildActivity(ActivityDashboard.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog second = ShadowDialog.getLatestDialog();
        again.destroy();
        assertFalse(second.isShowing());
        // Running the clock past the close afterwards checks that the timer firing on a destroyed
        // screen does not throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityDashboard activity = start();
        assertBackThenNoStays(activity);

        // A second back press opens the dialog again, this time to answer yes.
        activity.onBackPressed();
        SecurityManager saved = System.getSecurityManager();
        // Only exit is refused; allowing every other permission lets the test restore the old
        // manager afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.botnSim).performClick();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(saved);
        }
        // Because exit throws, these checks pass only if the yes handler stops TVService and
        // finishes before it calls System.exit.
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(TVService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
