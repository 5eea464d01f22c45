package com.ixdetix.cricket.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import feedserver.FeedServer;

/**
 * Runs the app from its own start against the stand-in feed server, which serves a copy of the
 * example feed in src/test/resources/feed that each test may change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w700dp-h900dp")
public abstract class AppRun {

    static final File EXAMPLE_FEED = new File("src/test/resources/feed");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File feed;
    FeedServer server;

    @Before
    public void startFeed() throws IOException {
        feed = tmp.newFolder("feed");
        copy(EXAMPLE_FEED, feed);
        server = new FeedServer(feed);
        PointAppAt(server.url());
    }

    @After
    public void stopFeed() {
        server.close();
    }

    /** Points AppHelper's feed addresses at a feed server. */
    static void PointAppAt(String base) {
        AppHelper.cric_current_matches = base + "matches.json";
        AppHelper.cric_commentary = base;
        AppHelper.cric_scorecard = base;
        AppHelper.cric_team_flag = base + "flags/";
    }

    static void copy(File from, File to) throws IOException {
        for (File f : from.listFiles()) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                target.mkdirs();
                copy(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath());
            }
        }
    }

    JSONObject read(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(feed, path).toPath()), StandardCharsets.UTF_8));
    }

    void write(String path, Object body) throws IOException {
        Files.write(new File(feed, path).toPath(), body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the manifest names as launcher, as the device's launcher does. */
    static CricketLiveScoreActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return (CricketLiveScoreActivity) Robolectric.buildActivity(CricketLiveScoreActivity.class, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The live screen with its matches loaded, a tap on the first card, the commentary loaded. */
    static MatchCommentaryActivity openFirstMatch() throws Exception {
        final CricketLiveScoreActivity live = launch();
        waitFor("match cards", () -> live.score_recycler.getChildCount() > 0);
        live.score_recycler.getChildAt(0).findViewById(R.id.match_row_rel_main).performClick();
        final MatchCommentaryActivity commentary = next(live, MatchCommentaryActivity.class);
        waitFor("commentary", () -> commentary.array_scores.size() > 0 && commentary.av_loading_view.getVisibility() == View.GONE);
        return commentary;
    }

    /**
     * Lets the main looper deliver what Volley and the image loader answer on their threads until
     * the condition holds. The 30 s polls run on real timers, so this waits up to 45 s.
     */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 45000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs what is due on the main looper, such as a dialog button's click. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Has the screen's data handler take one more 0 message for the reply it has shown, as the
     * second launch fetch's message does when both replies were parsed before the first message.
     */
    static void handleAgain(Activity screen) {
        Handler data_handler = ReflectionHelpers.getField(screen, "data_handler");
        data_handler.handleMessage(data_handler.obtainMessage(0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
