/*
 * Exercises the settings screen's cards and its Back dialog, building a fresh activity through
 * start() for each case. Preferences the screen reads are written before the activity is built.
 * The update cases point "updateUrl" in UpdatePrefs at a JSON file or an address. A newer version
 * starts an ACTION_VIEW for the APK, the current version only shows a toast, and an unreachable
 * server shows an error toast. In every case the progress bar shows on the click and is gone
 * afterwards.
 */
package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.tvbus.engine.TVService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends BackEndTest {

    private static ActivitySettings start() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    @Test
    public void eachTabStartsItsScreen() {
        assertEachTabStartsItsScreen(start());
    }

    @Test
    public void logoutClearsTheUserAndOpensSignIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("userName", "ana@host").putString("token", "tok-ana-7f3a").commit();
        ActivitySettings activity = start();
        activity.findViewById(R.id.cardLimpar).performClick();
        // An empty getAll() means the whole MyPrefs file is cleared, not just the two seeded keys.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerAutostartAndVersionCards() {
        ActivitySettings activity = start();
        activity.findViewById(R.id.cardPlayer).performClick();
        assertEquals("Player Alterado com Sucesso!", ShadowToast.getTextOfLatestToast());
        Switch autostart = activity.findViewById(R.id.switch1);
        boolean before = autostart.isChecked();
        activity.findViewById(R.id.cardautostart).performClick();
        assertEquals(!before, autostart.isChecked());
        // The second click must restore the first state, so the test holds whatever the switch
        // started at and leaves it as found.
        activity.findViewById(R.id.cardautostart).performClick();
        assertEquals(before, autostart.isChecked());
        assertEquals("Versão do Aplicativo: 1.0", ((TextView) activity.findViewById(R.id.versionTextView)).getText().toString());
    }

    private static ActivitySettings checkUpdateAt(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UpdatePrefs", Context.MODE_PRIVATE).edit()
                .putString("updateUrl", url).commit();
        ActivitySettings activity = start();
        activity.findViewById(R.id.cardAtualizacao).performClick();
        // Checked right after the click, with no wait, so the bar must show before the check's
        // answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        return activity;
    }

    @Test
    public void updateOffersANewerVersionOnly() throws Exception {
        ActivitySettings activity = checkUpdateAt("http://127.0.0.1:8089/update/novo.json");
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8089/update/ninety-1.1.apk", intent.getDataString());
        // Checked only after nextStarted has returned the download Intent, by which point the bar
        // is expected hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // A fresh activity has its own queue of started activities, so the null check below is not
        // affected by the first activity's Intent.
        final ActivitySettings current = checkUpdateAt("http://127.0.0.1:8089/update/atual.json");
        waitUntil(() -> current.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Aplicativo já está atualizado!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void updateReportsAnUnreachableServer() throws Exception {
        // The local server binds only 8089 and 443, not port 1, so this check is expected to fail
        // to connect and take the error path.
        final ActivitySettings activity = checkUpdateAt("http://127.0.0.1:1/att");
        waitUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Erro ao verificar atualização!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivitySettings activity = start();
        assertBackThenNoStays(activity);
        // After assertBackThenNoStays, no TVService stop may have been recorded.
        assertNull(shadowOf(activity).getNextStoppedService());

        // A second Back on the same activity reopens the dialog; this time its confirm button is
        // clicked, which must stop TVService and finish the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.botnSim).performClick();
        assertEquals(TVService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
