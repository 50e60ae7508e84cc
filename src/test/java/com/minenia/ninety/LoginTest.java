/*
 * Checks sign-in against the local back end, whose POST /login looks the username up in
 * users.json. It answers 401 on no match or a wrong password, and otherwise returns that user's
 * token, endTime and messageUrl. signIn only fills the two fields and clicks, so each test waits
 * for the outcome itself. The success test looks at the started dashboard and at what MyPrefs then
 * holds; the failure test looks at toasts and the server's request log.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackEndServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackEndTest {

    private static LoginActivity signIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(username);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    private static SharedPreferences myPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void signInStoresTheUserAndOpensTheDashboard() throws Exception {
        LoginActivity activity = signIn("ana@host", "1234");
        Intent intent = nextStarted(activity);
        assertEquals(ActivityDashboard.class.getName(), intent.getComponent().getClassName());
        // The login screen is expected to finish once it hands over to the dashboard.
        assertTrue(activity.isFinishing());
        assertEquals("ana@host", myPrefs().getString("userName", null));
        assertEquals("tok-ana-7f3a", myPrefs().getString("token", null));
        assertEquals("2027-03-01T15:30:00.000Z", myPrefs().getString("endTime", null));
        assertEquals("http://127.0.0.1:8089/api1/messages.json", myPrefs().getString("messageUrl", null));
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class, intent).setup().get();
        // Only the part of "ana@host" before the @ is expected on the label.
        assertEquals("Usuario: ana", ((TextView) dashboard.findViewById(R.id.textViewUsernames)).getText().toString());
    }

    @Test
    public void aRefusedOrEmptySignInShowsTheErrorAndStoresNothing() throws Exception {
        String error = RuntimeEnvironment.getApplication().getString(R.string.login_error);
        // The server starts once per class loader and keeps one static log, so taking its size
        // first limits the check to requests made by this test.
        int from = BackEndServer.requests().size();
        signIn("ana@host", "");
        // Checked at once, with no wait, so the empty password is refused on the click itself.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling and sleeping give any background call time to reach the server, so an empty log
        // means none was sent, not that it was late.
        Thread.sleep(500);
        assertTrue(requestsSince(from).isEmpty());

        signIn("ana@host", "errada");
        // The count of 2 is the empty-password toast plus this one, shown after the server answers
        // 401.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(requestsSince(from).contains("POST /login"));
        assertTrue(myPrefs().getAll().isEmpty());
    }
}
