/*
 * Tests the live screen built from matches.json and the step from a match card to the commentary
 * screen. It checks card contents, which team is listed first, the live badge, flag image
 * requests, the AppHelper fields a tap stores, a failed first fetch, the delayed page dots and the
 * 30 s polling. Tests change the feed copy before launch or between polls.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.time.Duration;

/** Jobs 1 and 2: the live matches list and opening a match. */
public class LiveMatchesTest extends AppRun {

    @Test
    public void launcherShowsOneCardPerMatchThenPageDots() throws Exception {
        final CricketLiveScoreActivity live = launch();
        // waitFor idles the main looper until the Volley reply has been delivered and an adapter
        // set.
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);

        RecyclerView list = live.score_recycler;
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(shown(live.getWindow().getDecorView(), R.id.av_loading));
        View first = row(list, 0);
        assertEquals("Australia tour of India", text(first, R.id.match_row_txt_series_name));
        assertEquals("1st T20I", text(first, R.id.txt_match_number));
        // India (team2) is batting, so it comes first.
        assertEquals("IND", text(first, R.id.match_row_txt_team_1));
        assertEquals("145/3", text(first, R.id.match_row_txt_team_1_run));
        assertEquals("(Overs : 18.2)", text(first, R.id.match_row_txt_team_1_over));
        assertEquals("AUS", text(first, R.id.match_row_txt_team_2));
        assertEquals("162/8", text(first, R.id.match_row_txt_team_2_run));
        assertEquals("(Overs : 20.0)", text(first, R.id.match_row_txt_team_2_over));
        assertEquals("India need 18 runs in 10 balls", text(first, R.id.match_row_txt_status));
        assertTrue("live badge", shown(first, R.id.rel_live));

        View second = row(list, 1);
        assertEquals("ENG", text(second, R.id.match_row_txt_team_1));
        assertEquals("NZ", text(second, R.id.match_row_txt_team_2));
        // A preview has no score: the run text is dashes, and the view is hidden.
        assertEquals("-----", text(second, R.id.match_row_txt_team_1_run));
        assertFalse(shown(second, R.id.match_row_txt_team_1_run));
        assertFalse("no live badge for a preview", shown(second, R.id.rel_live));
        // A fresh holder is bound to the preview row and then to the live row. This checks that
        // binding the live row makes the score views visible again instead of leaving them hidden
        // from the earlier bind.
        RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(reused, 1);
        list.getAdapter().bindViewHolder(reused, 0);
        assertTrue("a reused row shows the score", shown(reused.itemView, R.id.match_row_txt_team_1_run));
        assertTrue(shown(reused.itemView, R.id.match_row_txt_team_2_over));

        assertEquals(0, list.getItemDecorationCount());
        // The dots are added 5 s after the list fills. idleFor moves the looper's clock past that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("page dots after 5 s", 1, list.getItemDecorationCount());
    }

    @Test
    public void cardsRequestTeamFlagsByBattingAndBowlingIds() throws Exception {
        new File(feed, "flags").mkdirs();
        // The launcher icon is served as flags/2.jpg so team 2 has a real image. The relative path
        // climbs from src/test/resources/feed to src/main/res.
        java.nio.file.Files.copy(new File(EXAMPLE_FEED, "../../../main/res/mipmap-mdpi/ic_launcher.png").toPath(), new File(feed, "flags/2.jpg").toPath());
        final CricketLiveScoreActivity live = launch();
        waitFor("the flag of team 2", () -> flagLoaded(server.url() + "flags/2.jpg"));
    }

    @Test
    public void tappingCardStoresMatchAndOpensCommentary() throws Exception {
        // Both ids are cleared first, so the asserted values can only come from the tap.
        AppHelper.bat_team_id = AppHelper.bowl_team_id = "";
        final CricketLiveScoreActivity live = launch();
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);
        row(live.score_recycler, 0).findViewById(R.id.match_row_rel_main).performClick();

        // Card 0 is match m1, with India (id 2) batting and Australia (id 4) bowling.
        assertEquals("m1/", AppHelper.match_data_path);
        assertEquals("2", AppHelper.bat_team_id);
        assertEquals("IND", AppHelper.bat_team_short_name);
        assertEquals("4", AppHelper.bowl_team_id);
        assertEquals("AUS", AppHelper.bowl_team_short_name);
        next(live, MatchCommentaryActivity.class);
    }

    @Test
    public void teamNamesFollowTheIdsAndLiveBadgeTheState() throws Exception {
        JSONArray matches = new JSONArray(new String(java.nio.file.Files.readAllBytes(new File(feed, "matches.json").toPath())));
        JSONObject match = matches.getJSONObject(0);
        // Team1 batting keeps the feed's order; "Innings Break" in any case is live.
        match.getJSONObject("miniscore").put("batteamid", "4").put("bowlteamid", "2");
        match.getJSONObject("header").put("mchState", "Innings Break");
        // Ids that match neither team keep team1 and team2 in their places; "complete" is not live.
        JSONObject other = new JSONObject(match.toString());
        other.getJSONObject("miniscore").put("batteamid", "99").put("bowlteamid", "98");
        other.getJSONObject("header").put("mchState", "complete");
        // Both edited matches replace the whole feed before launch.
        write("matches.json", new JSONArray().put(match).put(other));

        final CricketLiveScoreActivity live = launch();
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);
        View first = row(live.score_recycler, 0);
        assertEquals("AUS", text(first, R.id.match_row_txt_team_1));
        assertEquals("IND", text(first, R.id.match_row_txt_team_2));
        assertTrue(shown(first, R.id.rel_live));
        View second = row(live.score_recycler, 1);
        assertEquals("AUS", text(second, R.id.match_row_txt_team_1));
        assertEquals("IND", text(second, R.id.match_row_txt_team_2));
        assertFalse(shown(second, R.id.rel_live));
    }

    @Test
    public void failedFirstFetchHidesSpinnerAndAddsNoDots() throws Exception {
        // Without the file, the first fetch fails. The spinner must still hide, and no dots are
        // added because no list was filled.
        new File(feed, "matches.json").delete();
        final CricketLiveScoreActivity live = launch();
        waitFor("the spinner to hide", () -> !shown(live.getWindow().getDecorView(), R.id.av_loading));
        assertNull(live.score_recycler.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, live.score_recycler.getItemDecorationCount());
    }

    /** Waits for two 30 s polls: a body that is not an array keeps the list, a new feed replaces it. */
    @Test
    public void pollsEvery30sKeepingTheListOnABadBody() throws Exception {
        final CricketLiveScoreActivity live = launch();
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);

        // This body is not a JSON array. ShowProgressbar shows the spinner, and its hiding marks
        // that the next poll has been answered.
        write("matches.json", "<html>Service unavailable</html>");
        live.ShowProgressbar();
        waitFor("the next poll", () -> !shown(live.getWindow().getDecorView(), R.id.av_loading));
        assertEquals(2, live.score_recycler.getAdapter().getItemCount());
        // The old cards still work after the bad poll: tapping card 1 stores m2/.
        row(live.score_recycler, 1).findViewById(R.id.match_row_rel_main).performClick();
        assertEquals("m2/", AppHelper.match_data_path);

        // The new feed is built from the untouched example feed, not from the broken file now in
        // place.
        JSONArray matches = new JSONArray(new String(java.nio.file.Files.readAllBytes(new File(EXAMPLE_FEED, "matches.json").toPath())));
        matches.getJSONObject(0).getJSONObject("miniscore").put("batteamscore", "150/3");
        write("matches.json", matches);
        waitFor("the changed score", () -> "150/3".equals(text(row(live.score_recycler, 0), R.id.match_row_txt_team_1_run)));
    }

    /**
     * Memory-cache keys start with the image URL and may carry more after it, so a prefix match
     * shows the flag was fetched.
     */
    private static boolean flagLoaded(String url) {
        for (String key : com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().keys()) {
            if (key.startsWith(url)) {
                return true;
            }
        }
        return false;
    }
}
