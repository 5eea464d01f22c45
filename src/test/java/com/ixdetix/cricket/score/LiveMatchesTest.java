package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

/** Jobs 1 and 2: the live matches list and opening a match. */
public class LiveMatchesTest extends AppRun {

    @Test
    public void launcherShowsOneCardPerMatch() throws Exception {
        final CricketLiveScoreActivity live = launch();
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);

        RecyclerView list = live.score_recycler;
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Australia tour of India", text(first, R.id.match_row_txt_series_name));
        assertEquals("1st T20I", text(first, R.id.txt_match_number));
    }
}
