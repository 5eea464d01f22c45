/*
 * These tests check the scorecard screen: its header, the team lines and the batsman, bowler and
 * fall-of-wicket lists for each innings. They also check that the second-innings panel stays
 * hidden until the feed has innings "2", and that the not-found panel replaces the scorecard when
 * the body has no matchId or the fetch fails. Several tests edit m1/scorecard.json under the feed
 * folder, before opening the screen or while it is open, and rely on the screen's next poll to
 * pick up the change.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;

/** Job 4: the scorecard, for one innings and for two, and its not-found panel. */
public class ScoreCardTest extends AppRun {

    /** Opens the scorecard the way a user does: a match card, then the scorecard button. */
    static ScoreCardActivity openScorecard() throws Exception {
        MatchCommentaryActivity commentary = openFirstMatch();
        commentary.rel_scorecard_btn.performClick();
        final ScoreCardActivity scorecard = next(commentary, ScoreCardActivity.class);
        // The loading view stays up until a reply has been handled, so its disappearance marks the
        // point where the texts can be read.
        waitFor("the scorecard", () -> !shown(scorecard.getWindow().getDecorView(), R.id.av_loading));
        return scorecard;
    }

    @Test
    public void scorecardShowsBothInningsWithPlayerNames() throws Exception {
        ScoreCardActivity scorecard = openScorecard();
        View screen = scorecard.getWindow().getDecorView();

        // With good data the scorecard layout is shown and the not-found panel hidden; the other
        // tests assert the reverse for bad data.
        assertTrue(shown(screen, R.id.swipeRefreshLayout));
        assertFalse(shown(screen, R.id.not_found_rel));
        assertEquals("India need 18 runs in 10 balls", text(screen, R.id.header_status));
        assertEquals("Australia  1st Inns", text(screen, R.id.tvTitle_team1));
        assertEquals("162 - 8(20.0)", text(screen, R.id.tvSubTitle_team1));
        assertEquals("162 - 8(20.0)", text(screen, R.id.tvRun_total_run_score_team1));
        // 6 equals the sum of the extras on the next line: 1 + 2 + 3 + 0 + 0.
        assertEquals("6", text(screen, R.id.tvRun_total_team1));
        assertEquals("b 1, lb 2, w 3, nb 0, p 0", text(screen, R.id.tvSubTitle_runs_team1));
        assertEquals("Adam Zampa", text(screen, R.id.tvSubTitle_next_bts_detail_team1));
        // The current run rate is runs over overs: 162 / 20.0 = 8.10, shown to two decimals.
        assertEquals("CRR 8.10", text(screen, R.id.tvCrr_team1));

        View batsman = row(scorecard.firstinning_batsmen_recycler_view, 0);
        assertEquals("David Warner", text(batsman, R.id.tvTitle));
        assertEquals("c Kohli b Bumrah", text(batsman, R.id.tvOutDesc));
        assertEquals("60", text(batsman, R.id.tvRun));
        View bowler = row(scorecard.firstinning_bowler_recycler_view, 0);
        assertEquals("Jasprit Bumrah", text(bowler, R.id.tv_bowler_name));
        assertEquals("7.00", text(bowler, R.id.tvEr_bowler));
        // Row 1 is the second wicket to fall: 120 runs for 2 wickets at over 14.1.
        View wicket = row(scorecard.firstinning_fallw_recycler_view, 1);
        assertEquals("Travis Head", text(wicket, R.id.tvtitle_fallw_name));
        assertEquals("120 - 2", text(wicket, R.id.tvScore_fallw));
        assertEquals("14.1", text(wicket, R.id.tvOver_fall));

        // The second-innings panel is shown only because this feed has innings "2".
        assertTrue(shown(screen, R.id.lin_second_inn));
        assertEquals("India  2nd Inns", text(screen, R.id.tvTitle_team2));
        assertEquals("145 - 3(18.2)", text(screen, R.id.tvSubTitle_team2));
        assertEquals("b 0, lb 1, w 4, nb 0, p 0", text(screen, R.id.tvSubTitle_runs_team2));
        assertEquals("Shadab Khan", text(screen, R.id.tvSubTitle_next_bts_detail_team2));
        assertEquals(3, scorecard.secondinning_batsmen_recycler_view.getAdapter().getItemCount());
        assertEquals("Rohit Sharma", text(row(scorecard.secondinning_batsmen_recycler_view, 0), R.id.tvTitle));
        assertEquals("Pat Cummins", text(row(scorecard.secondinning_bowler_recycler_view, 0), R.id.tv_bowler_name));
        assertEquals("Rohit Sharma", text(row(scorecard.secondinning_fallw_recycler_view, 0), R.id.tvtitle_fallw_name));

        // The row counts are checked after the reply is handled again, so rows appended twice
        // would make a list longer than one reply's count.
        handleAgain(scorecard);
        RecyclerView[] lists = {scorecard.firstinning_batsmen_recycler_view, scorecard.firstinning_bowler_recycler_view,
                scorecard.firstinning_fallw_recycler_view, scorecard.secondinning_batsmen_recycler_view,
                scorecard.secondinning_bowler_recycler_view, scorecard.secondinning_fallw_recycler_view};
        // The counts follow the order of the lists array: first-innings batsmen, bowlers and
        // wickets, then the same three for the second innings.
        int[] rows = {3, 2, 2, 3, 2, 1};
        for (int i = 0; i < lists.length; i++) {
            assertEquals("list " + i + " after the second launch reply's message", rows[i], lists[i].getAdapter().getItemCount());
        }
    }

    /** Waits for one 30 s poll. */
    @Test
    public void secondInningsHiddenUntilItStarts() throws Exception {
        // The complete feed is kept in memory so it can be written back later in the test.
        JSONObject full = read("m1/scorecard.json");
        JSONObject first_only = read("m1/scorecard.json");
        // Removing key "2" from Innings leaves a body with only the first innings.
        first_only.getJSONObject("Innings").remove("2");
        // The file is written before the screen opens, so the first fetch already sees the
        // shortened body.
        write("m1/scorecard.json", first_only);
        final ScoreCardActivity scorecard = openScorecard();
        final View screen = scorecard.getWindow().getDecorView();
        assertEquals("Australia  1st Inns", text(screen, R.id.tvTitle_team1));
        assertFalse(shown(screen, R.id.lin_second_inn));

        // Restoring the full body takes effect only at the next poll, so the test waits for the
        // panel to appear.
        write("m1/scorecard.json", full);
        waitFor("the second innings", () -> shown(screen, R.id.lin_second_inn));
        assertEquals("India  2nd Inns", text(screen, R.id.tvTitle_team2));
        assertEquals(3, scorecard.secondinning_batsmen_recycler_view.getAdapter().getItemCount());
        assertFalse(shown(screen, R.id.not_found_rel));
    }

    /** Waits for one 30 s poll. */
    @Test
    public void bodyWithoutMatchIdShowsNotFoundUntilAGoodPoll() throws Exception {
        JSONObject good = read("m1/scorecard.json");
        JSONObject without_id = read("m1/scorecard.json");
        // Only matchId is removed; the rest of the body stays valid, yet the not-found panel must
        // still show.
        without_id.remove("matchId");
        write("m1/scorecard.json", without_id);
        ScoreCardActivity scorecard = openScorecard();
        final View screen = scorecard.getWindow().getDecorView();
        assertTrue(shown(screen, R.id.not_found_rel));
        assertFalse(shown(screen, R.id.swipeRefreshLayout));

        // Writing back the good body must bring the scorecard back on the next poll without
        // reopening the screen.
        write("m1/scorecard.json", good);
        waitFor("the scorecard back", () -> shown(screen, R.id.swipeRefreshLayout));
        assertFalse(shown(screen, R.id.not_found_rel));
        assertEquals("Australia  1st Inns", text(screen, R.id.tvTitle_team1));
    }

    @Test
    public void failedFetchShowsNotFound() throws Exception {
        // Deleting the file leaves nothing to serve for m1, so the scorecard fetch fails.
        new File(feed, "m1/scorecard.json").delete();
        View screen = openScorecard().getWindow().getDecorView();
        // A failed fetch gives the same not-found panel as a body without matchId.
        assertTrue(shown(screen, R.id.not_found_rel));
        assertFalse(shown(screen, R.id.swipeRefreshLayout));
    }
}
