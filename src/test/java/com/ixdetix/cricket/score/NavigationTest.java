/*
 * These tests drive the real screens through view clicks and back presses, and read the results
 * from Robolectric shadows and FastSave. They cover the exit question on the live screen, the fade
 * transitions between commentary and scorecard, the settings ad-consent dialog, and the rule that
 * every open screen runs its own Timer thread that ends with the screen.
 * ShadowDialog.getLatestDialog returns only the most recently shown dialog, so each dialog is
 * fetched right after the action that opens it.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** Jobs 5 and 6: back, the exit dialog, and settings; a closed screen stops polling. */
public class NavigationTest extends AppRun {

    /**
     * Back on the live screen does not finish it straight away: Cancel must leave the app running
     * and Exit must finish it.
     */
    @Test
    public void backOnLiveScreenAsksBeforeExit() throws Exception {
        CricketLiveScoreActivity live = launch();
        live.onBackPressed();
        // The dialog is read now, because a later dialog would replace it as the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit from application?",
                ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        Button cancel = dialog.findViewById(R.id.dialog_conform_btn_no);
        assertEquals("Cancel", cancel.getText().toString());
        // Cancel only dismisses the dialog, so the activity must not be finishing.
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(live.isFinishing());

        // A second back press opens a new dialog, because the first was dismissed; the one fetched
        // next is that new dialog.
        live.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        Button exit = again.findViewById(R.id.dialog_conform_btn_yes);
        assertEquals("Exit", exit.getText().toString());
        exit.performClick();
        assertTrue(live.isFinishing());
    }

    /**
     * The scorecard's back icon closes only the scorecard, and back on commentary finishes it with
     * a fade-out.
     */
    @Test
    public void backOnCommentaryAndScorecardCloseThemWithFades() throws Exception {
        MatchCommentaryActivity commentary = openFirstMatch();
        commentary.rel_scorecard_btn.performClick();
        ScoreCardActivity scorecard = next(commentary, ScoreCardActivity.class);
        // The fade-in is checked on commentary, the activity that started the scorecard, because
        // that is where the pending transition is read.
        assertEquals(R.anim.fadein, shadowOf(commentary).getPendingTransitionEnterAnimationResourceId());

        scorecard.findViewById(R.id.img_back).performClick();
        assertTrue(scorecard.isFinishing());
        // Commentary stays open under the scorecard, so only the top screen finishes.
        assertFalse(commentary.isFinishing());

        commentary.onBackPressed();
        assertTrue(commentary.isFinishing());
        assertEquals(R.anim.fadeout, shadowOf(commentary).getPendingTransitionExitAnimationResourceId());
    }

    /** Each screen polls on its own Timer thread, which ends when the screen is destroyed. */
    @Test
    public void destroyedScreensStopPolling() throws Exception {
        // The Timer threads that exist before launch are recorded so that removeAll later leaves
        // only the threads these three screens started.
        Set<Thread> before = timerThreads();
        final CricketLiveScoreActivity live = launch();
        // The list must have children before row 0 can be tapped.
        waitFor("match cards", () -> live.score_recycler.getChildCount() > 0);
        row(live.score_recycler, 0).findViewById(R.id.match_row_rel_main).performClick();
        MatchCommentaryActivity commentary = next(live, MatchCommentaryActivity.class);
        commentary.rel_scorecard_btn.performClick();
        ScoreCardActivity scorecard = next(commentary, ScoreCardActivity.class);
        Set<Thread> polls = timerThreads();
        polls.removeAll(before);
        // One new Timer thread is expected for each of the live, commentary and scorecard screens.
        assertEquals("one poll per screen", 3, polls.size());

        // The screens are destroyed from the top down, scorecard first, the reverse of the order
        // they were opened.
        for (Activity screen : new Activity[] {scorecard, commentary, live}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        }
        for (Thread poll : polls) {
            // The join has a 5-second limit, so a poll that never ends fails the assert below
            // instead of hanging the test.
            poll.join(5000);
            assertFalse(poll.getName() + " still polls", poll.isAlive());
        }
    }

    /**
     * Matches by the "Timer-" prefix that java.util.Timer gives its threads by default, so any
     * other thread with that prefix is counted too.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    /**
     * The ad-consent row asks the question again each time, and each answer overwrites the saved
     * choice.
     */
    @Test
    public void settingsIconOpensSettingsThatAsksForAdConsentAgain() throws Exception {
        CricketLiveScoreActivity live = launch();
        live.findViewById(R.id.setting_img).performClick();
        SettingsActivity settings = next(live, SettingsActivity.class);

        settings.findViewById(R.id.settings_rel_ad_consent).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The defaults are false, so a key that was never written fails the check.
        assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false));
        assertTrue(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false));

        // The positive answer on a fresh dialog must turn non-personalised ads off; the default
        // here is true, so a missing key would fail.
        settings.findViewById(R.id.settings_rel_ad_consent).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", true));

        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
