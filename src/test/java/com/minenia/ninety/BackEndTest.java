package com.minenia.ninety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackEndServer;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs a test class in Robolectric with the back-end stand-in serving stubs/data. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackEndTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEndServer.start(new File(System.getProperty("backend.data")));
    }

    /** A fresh Glide for each test, so that each image is fetched from the stand-in again. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The requests that the stand-in served after the first {@code from}. */
    static List<String> requestsSince(int from) {
        List<String> all = BackEndServer.requests();
        return all.subList(from, all.size());
    }

    /** Waits for the grid's tile at position and clicks it. */
    static void clickTile(final RecyclerView grid, final int position) throws InterruptedException {
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text of the screen's titleTextView. */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString();
    }

    /** Waits for the next activity that activity starts, and takes it. */
    static Intent nextStarted(final Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks each tab of the tab bar and checks the screen that it starts. */
    static void assertEachTabStartsItsScreen(Activity activity) {
        int[] tabs = {R.id.rb_dashboard, R.id.rb_live, R.id.rb_vod, R.id.rb_app, R.id.rb_setting};
        Class<?>[] screens = {ActivityDashboard.class, MainActivity.class, ActivityMovie.class, ActivitySeries.class, ActivitySettings.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Presses back, answers "Não" in the sair_app dialog and checks that the screen stays. */
    static void assertBackThenNoStays(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.botnNao).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
