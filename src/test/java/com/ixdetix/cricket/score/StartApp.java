package com.ixdetix.cricket.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import feedserver.FeedServer;

/**
 * The README's start command, not a test: starts the app from its launcher against the stand-in
 * feed server serving the folder named by -Dfeed, waits for the feed, prints the texts on screen
 * and saves a screenshot to -Dshot (default target/live.png). With -Dopen=1 it then taps the first
 * match and does the same for the commentary screen, and with -Dopen=2 also for the scorecard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w700dp-h900dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (FeedServer server = new FeedServer(new File(System.getProperty("feed", "src/test/resources/feed")))) {
            AppRun.PointAppAt(server.url());
            String shot = System.getProperty("shot", "target/live.png");
            int open = Integer.parseInt(System.getProperty("open", "0"));

            final CricketLiveScoreActivity live = AppRun.launch();
            AppRun.waitFor("the live feed", () -> live.av_loadingview.getVisibility() == View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the page dots come after 5 s
            show(live, shot);
            if (open > 0 && live.score_recycler.getChildCount() > 0) {
                live.score_recycler.getChildAt(0).findViewById(R.id.match_row_rel_main).performClick();
                final MatchCommentaryActivity commentary = AppRun.next(live, MatchCommentaryActivity.class);
                AppRun.waitFor("the commentary feed", () -> commentary.av_loading_view.getVisibility() == View.GONE);
                show(commentary, shot.replace(".png", "-commentary.png"));
                if (open > 1) {
                    commentary.rel_scorecard_btn.performClick();
                    final ScoreCardActivity scorecard = AppRun.next(commentary, ScoreCardActivity.class);
                    AppRun.waitFor("the scorecard feed", () -> scorecard.av_loading_view.getVisibility() == View.GONE);
                    show(scorecard, shot.replace(".png", "-scorecard.png"));
                }
            }
        }
    }

    private static void show(Activity activity, String shot) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(shot).getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
