/*
 * Opens the first match of the example feed and checks what the commentary screen shows for a
 * live, a complete and a preview match, plus the over-break card. To reach a state, a test reads
 * m1/commentary.json with read, edits the JSONObject, and writes it back before openFirstMatch
 * fetches it. One test instead changes the file after opening and waits for the 30 s poll to pick
 * it up.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

/** Job 3: the commentary screen for each match state, and its over card. */
public class CommentaryTest extends AppRun {

    @Test
    public void liveMatchShowsPanelAndCommentsInFeedOrder() throws Exception {
        MatchCommentaryActivity commentary = openFirstMatch();
        // Reading from the decor view lets each check reach every view in the window, both the
        // panel and the list.
        View screen = commentary.getWindow().getDecorView();

        assertEquals("Australia vs India, 1st T20I", text(screen, R.id.title_txt));
        assertTrue(shown(screen, R.id.rel_live));
        assertTrue(shown(screen, R.id.match_detail_rel_live_match));
        assertFalse(shown(screen, R.id.match_detail_rel_after_match));
        // The live panel shows the batting team's short name, a dash and its score. CRR and REQ
        // put their label and value on separate lines.
        assertEquals("IND - 145/3", text(screen, R.id.match_detail_txt_bat_team_score));
        assertEquals("(18.2)", text(screen, R.id.match_detail_txt_bat_team_overs));
        assertEquals("CRR\n7.91", text(screen, R.id.match_detail_txt_bat_crr));
        assertEquals("REQ\n10.80", text(screen, R.id.match_detail_txt_bat_rr));
        assertEquals("India need 18 runs in 10 balls", text(screen, R.id.match_detail_txt_live_status));
        assertEquals("Virat Kohli", text(screen, R.id.match_detail_lbl_bat_1_name));
        assertEquals("45", text(screen, R.id.match_detail_lbl_bat_1_run));
        assertEquals("Hardik Pandya", text(screen, R.id.match_detail_lbl_bat_2_name));
        assertEquals("---", text(screen, R.id.match_detail_lbl_bat_2_sr));
        assertEquals("Pat Cummins", text(screen, R.id.match_detail_lbl_bowl_1_name));
        assertEquals("Adam Zampa", text(screen, R.id.match_detail_lbl_bowl_2_name));
        assertEquals("2", text(screen, R.id.match_detail_lbl_bowl_2_wicket));
        assertEquals("---", text(screen, R.id.match_detail_lbl_bowl_1_economy));

        // The rows keep the feed's order, from the newest ball, 18.2, down to 17.6 in row 3, with
        // the over break at row 2.
        assertEquals(4, commentary.comments_recycler.getAdapter().getItemCount());
        View first = row(commentary.comments_recycler, 0);
        assertEquals("18.2", text(first, R.id.comment_row_txt_ball_no));
        assertEquals("Cummins to Kohli, FOUR, driven through cover", text(first, R.id.comment_row_txt_commentary));
        assertFalse(shown(first, R.id.comment_row_card_over_break));
        assertEquals("17.6", text(row(commentary.comments_recycler, 3), R.id.comment_row_txt_ball_no));

        // Handling a 0 message again for the reply already shown must leave four rows, so the same
        // lines are not added a second time.
        handleAgain(commentary);
        assertEquals("the second launch reply's message keeps the rows", 4, commentary.comments_recycler.getAdapter().getItemCount());
    }

    @Test
    public void overBreakRowShowsTheOverCard() throws Exception {
        MatchCommentaryActivity commentary = openFirstMatch();
        // Row 2 is an over-break row. Instead of a ball number it shows a card summing up over 18.
        View over = row(commentary.comments_recycler, 2);

        assertTrue(shown(over, R.id.comment_row_card_over_break));
        assertFalse("no ball number on an over break", shown(over, R.id.comment_row_rel_ball));
        assertEquals("OVER 18", text(over, R.id.comment_row_txt_over_break_over));
        int[] chips = {R.id.comment_row_rel_ball_1, R.id.comment_row_rel_ball_2, R.id.comment_row_rel_ball_3,
                R.id.comment_row_rel_ball_4, R.id.comment_row_rel_ball_5, R.id.comment_row_rel_ball_6};
        int[] texts = {R.id.comment_row_txt_ball_1, R.id.comment_row_txt_ball_2, R.id.comment_row_txt_ball_3,
                R.id.comment_row_txt_ball_4, R.id.comment_row_txt_ball_5, R.id.comment_row_txt_ball_6};
        // Each chip's background follows its ball. "4" gets four_round, "W" gets wicket_round, "6"
        // gets six_round, and any other ball gets white_round. White chips have black text and
        // coloured chips have white text.
        String[] balls = {"1", "4", "0", "W", "6", "2"};
        int[] backgrounds = {R.drawable.white_round, R.drawable.four_round, R.drawable.white_round,
                R.drawable.wicket_round, R.drawable.six_round, R.drawable.white_round};
        for (int i = 0; i < 6; i++) {
            assertEquals(balls[i], text(over, texts[i]));
            assertEquals("chip " + balls[i], backgrounds[i],
                    shadowOf(over.findViewById(chips[i]).getBackground()).getCreatedFromResId());
            int colour = ((TextView) over.findViewById(texts[i])).getCurrentTextColor();
            assertEquals("text of chip " + balls[i], backgrounds[i] == R.drawable.white_round ? Color.BLACK : Color.WHITE, colour);
        }
        // The over's runs are 1 + 4 + 0 + 6 + 2 = 13, with the wicket adding none.
        assertEquals("(13 RUNS)", text(over, R.id.comment_row_txt_total_runs));
        assertEquals("IND\n140-3", text(over, R.id.comment_row_txt_team_score));
        assertEquals("Virat Kohli", text(over, R.id.comment_row_txt_strike_batsman));
        assertEquals("40 (28)", text(over, R.id.comment_row_txt_strike_batsman_score));
        assertEquals("19 (11)", text(over, R.id.comment_row_txt_non_strike_batsman_score));
        assertEquals("Adam Zampa", text(over, R.id.comment_row_txt_current_bowler));
        // The bowler's figures are written as overs-maidens-runs-wickets.
        assertEquals("4-0-28-2", text(over, R.id.comment_row_txt_current_bowler_over));
    }

    /** May wait for one 30 s poll. */
    @Test
    public void zeroRatesHideTheirPanelsUntilTheNextPollHasRates() throws Exception {
        // The file is parsed twice: one copy stays untouched so it can be written back later, and
        // the other gets zero rates.
        JSONObject rates = read("m1/commentary.json");
        JSONObject zero = read("m1/commentary.json");
        zero.getJSONObject("miniscore").put("crr", "0").put("rrr", "0");
        write("m1/commentary.json", zero);
        final View screen = openFirstMatch().getWindow().getDecorView();
        // A rate of "0" hides that rate's panel instead of showing a zero.
        assertFalse(shown(screen, R.id.match_detail_rel_bat_crr));
        assertFalse(shown(screen, R.id.match_detail_rel_bat_rr));

        // Restoring the original rates lets the next 30 s poll bring them back. waitFor idles the
        // looper until both panels show again.
        write("m1/commentary.json", rates);
        waitFor("the rates", () -> shown(screen, R.id.match_detail_rel_bat_crr) && shown(screen, R.id.match_detail_rel_bat_rr));
        assertEquals("CRR\n7.91", text(screen, R.id.match_detail_txt_bat_crr));
    }

    @Test
    public void completeMatchShowsResultAndPlayerOfTheMatch() throws Exception {
        JSONObject feed = read("m1/commentary.json");
        // The "complete" state switches the screen to the after-match panel, and the MOM value
        // fills the player-of-the-match card.
        feed.getJSONObject("header").put("mchState", "complete").put("status", "India won by 7 wickets")
                .put("MOM", "Virat Kohli");
        write("m1/commentary.json", feed);
        View screen = openFirstMatch().getWindow().getDecorView();

        assertFalse(shown(screen, R.id.rel_live));
        assertFalse(shown(screen, R.id.match_detail_rel_live_match));
        assertTrue(shown(screen, R.id.match_detail_rel_after_match));
        assertTrue(shown(screen, R.id.match_detail_card_player_of_match));
        // After the match, the bowling team comes first, written as its short name, two spaces and
        // its score, with its overs below.
        assertEquals("AUS  162/8", text(screen, R.id.match_detail_txt_after_bowl_team_score));
        assertEquals("(20.0)", text(screen, R.id.match_detail_txt_after_bowl_team_over));
        assertEquals("IND  145/3", text(screen, R.id.match_detail_txt_after_bat_team_score));
        assertEquals("India won by 7 wickets", text(screen, R.id.match_detail_txt_after_status));
        assertEquals("Virat Kohli", text(screen, R.id.match_detail_txt_player_name));
    }

    @Test
    public void previewWithoutCommentLinesHidesBothPanels() throws Exception {
        JSONObject feed = read("m1/commentary.json");
        // Without miniscore and commlines, neither panel shows and the comment list never gets an
        // adapter.
        feed.getJSONObject("header").put("mchState", "preview");
        feed.remove("miniscore");
        feed.remove("commlines");
        write("m1/commentary.json", feed);
        MatchCommentaryActivity commentary = openFirstMatch();
        View screen = commentary.getWindow().getDecorView();

        assertEquals("Australia vs India, 1st T20I", text(screen, R.id.title_txt));
        assertFalse(shown(screen, R.id.rel_live));
        assertFalse(shown(screen, R.id.match_detail_rel_live_match));
        assertFalse(shown(screen, R.id.match_detail_rel_after_match));
        assertFalse(shown(screen, R.id.match_detail_card_player_of_match));
        assertEquals(null, commentary.comments_recycler.getAdapter());
    }
}
