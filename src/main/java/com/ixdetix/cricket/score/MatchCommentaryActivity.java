/*
 * Shows a live cricket scorecard and ball-by-ball commentary for one match, refreshed by polling a
 * JSON feed, and hosts an interstitial ad and a native banner ad. setview binds the views and
 * starts polling: GetScoreProcess fetches the feed through Volley, parses it into one
 * CommentaryClass with its CommentsClass lines, stores it in array_scores and posts message 0, or
 * 99 on failure, to data_handler, which fills the views on the main thread. onResume runs
 * AdMobConsent to decide whether ads load. The back arrow, the system back key and the scorecard
 * button all pass through ShowInterstitialAd and BackScreen. onBackClick records which of them
 * started the flow, so the chosen navigation runs after the ad closes, or at once when ads are
 * removed or none is loaded.
 */
package com.ixdetix.cricket.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdetix.cricket.score.adapters.CommentsRecyclerAdapter;
import com.ixdetix.cricket.score.classes.CommentaryClass;
import com.ixdetix.cricket.score.classes.CommentsClass;
import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State shared between the polling timer, the Volley callbacks and data_handler lives in fields.
 * GetScoreProcess writes score_data and array_scores, and data_handler reads them and swaps
 * array_comments and the adapter. The timer is created only in setview and cancelled in onDestroy,
 * so onDestroy relies on setview having run.
 */
public class MatchCommentaryActivity extends AppCompatActivity {

    /**
     * Tag passed to VolleyLog when a request fails.
     */
    String TAG = "MatchCommentaryActivity :";
    /**
     * Holds the trimmed body of the latest reply; it is overwritten on each reply before parsing
     * starts.
     */
    String score_response = "";
    /**
     * File name appended to the feed URL in GetScoreProcess.
     */
    String commentaryJson = "commentary.json";
    /**
     * Chooses the BackScreen branch: true finishes this screen and false opens ScoreCardActivity.
     * onBackPressed sets it true and the scorecard button sets it false; as a Java boolean field
     * it starts false.
     */
    boolean onBackClick;
    ImageView img_back;
    TextView title_txt;
    /**
     * Created once in setview and reused by every poll. Requests added from the timer thread still
     * reach their listeners through Volley's default delivery on the main thread.
     */
    RequestQueue requestQueue;
    /**
     * Spinner shown before the first fetch and hidden by data_handler on both message 0 and
     * message 99.
     */
    AVLoadingIndicatorView av_loading_view;
    /**
     * Rebuilt from scratch on each reply, so a field missing from a reply keeps CommentaryClass's
     * default rather than the previous poll's value.
     */
    CommentaryClass score_data;
    /**
     * Holds at most one entry: GetScoreProcess clears it at the start of each reply and adds the
     * new score_data at the end, and data_handler reads index 0. Replies are handled one at a time
     * on the main thread, so two parses never interleave in it.
     */
    ArrayList<CommentaryClass> array_scores = new ArrayList<>();
    RecyclerView comments_recycler;
    /**
     * Null until the first reply that carries comment lines; data_handler builds a new one for
     * each reply whose comment list is not empty.
     */
    CommentsRecyclerAdapter comments_recycle_adapter;
    /**
     * Before the first message 0 this is an empty list of its own; afterwards it points to the
     * comment list owned by the latest displayed score_data.
     */
    ArrayList<CommentsClass> array_comments = new ArrayList<>();
    /**
     * Background Timer that reruns GetScoreProcess every thirty seconds.
     */
    Timer timer;

    /**
     * Live banner; data_handler shows it together with rel_live_match for the in-progress,
     * innings-break and rain states.
     */
    RelativeLayout rel_live;
    RelativeLayout rel_match_status;
    RelativeLayout rel_live_match;
    /**
     * Result panel, shown only when the match state is complete.
     */
    RelativeLayout rel_after_match;

    /**
     * Top score line for the side batting now, plus the panels that hold the current and required
     * run rates.
     */
    TextView txt_bat_team_score;
    TextView txt_bat_team_over;
    RelativeLayout rel_bat_crr;
    RelativeLayout rel_bat_rr;
    TextView txt_bat_crr;
    TextView txt_bat_rr;
    TextView txt_live_status;

    /**
     * Row 1 holds the striker and row 2 the non-striker, filled from the miniscore striker and
     * nonStriker objects.
     */
    TextView txt_bat_1_name;
    TextView txt_bat_1_runs;
    TextView txt_bat_1_bowls;
    TextView txt_bat_1_fours;
    TextView txt_bat_1_sixes;
    TextView txt_bat_1_sr;
    TextView txt_bat_2_name;
    TextView txt_bat_2_runs;
    TextView txt_bat_2_bowls;
    TextView txt_bat_2_fours;
    TextView txt_bat_2_sixes;
    TextView txt_bat_2_sr;

    /**
     * Row 1 holds the miniscore bowler and row 2 the nsbowler.
     */
    TextView txt_bowl_1_name;
    TextView txt_bowl_1_overs;
    TextView txt_bowl_1_maiden;
    TextView txt_bowl_1_runs;
    TextView txt_bowl_1_wickets;
    TextView txt_bowl_1_er;
    TextView txt_bowl_2_name;
    TextView txt_bowl_2_overs;
    TextView txt_bowl_2_maiden;
    TextView txt_bowl_2_runs;
    TextView txt_bowl_2_wickets;
    TextView txt_bowl_2_er;

    /**
     * After-match line for the bowling side: short name and score, then overs in brackets.
     */
    LinearLayout lin_after_bowl_team;
    RelativeLayout rel_after_bowl_team_score;
    RelativeLayout rel_after_bowl_team_overs;
    TextView txt_after_bowl_team_score;
    TextView txt_after_bowl_team_over;

    /**
     * After-match line for the batting side, built the same way from the batting side's score and
     * overs.
     */
    LinearLayout lin_after_bat_team;
    RelativeLayout rel_after_bat_team_score;
    RelativeLayout rel_after_bat_team_overs;
    TextView txt_after_bat_team_score;
    TextView txt_after_bat_team_over;

    /**
     * Result text, taken from the header status field, the same value the live status line shows.
     */
    LinearLayout lin_after_status;
    RelativeLayout rel_after_status;
    TextView txt_after_status;

    /**
     * Player-of-the-match card, shown only together with the result panel; its name comes from the
     * header MOM field.
     */
    CardView card_player_of_match;
    RelativeLayout rel_player_of_match;
    TextView txt_player_of_match;
    TextView txt_player_name;
    RelativeLayout rel_comments;

    /**
     * All setup, including the first fetch and the polling timer, happens in setview. No saved
     * state is restored, so a recreated screen starts over with a fresh fetch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setview();

    }

    /**
     * Order matters here. The layout must be set before any findViewById, requestQueue must exist
     * before GetScoreProcess runs, and the recycler needs its layout manager before data_handler
     * attaches an adapter. The spinner is shown just before the first fetch so that data_handler
     * can hide it when that reply or its failure arrives.
     */
    private void setview() {
        setContentView(R.layout.activity_match_detail);

        rel_scorecard_btn = findViewById(R.id.rel_scorecard_btn);
        rel_scorecard_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag makes BackScreen open ScoreCardActivity instead of finishing
                // this screen.
                onBackClick = false;
                // With ads not removed, ShowInterstitialAd shows a loaded interstitial and the
                // navigation waits for its onAdClosed; with ads removed, BackScreen runs straight
                // away.
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowInterstitialAd();
                } else {
                    BackScreen();
                }

            }
        });
        title_txt = findViewById(R.id.title_txt);
        rel_live=findViewById(R.id.rel_live);
        // One queue for the screen's lifetime; it must exist before the first GetScoreProcess call
        // below.
        requestQueue = Volley.newRequestQueue(this);

        img_back = findViewById(R.id.img_back);
        // Routes the on-screen back arrow through onBackPressed, so it follows the same
        // ad-then-finish path as the system back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        av_loading_view = findViewById(R.id.av_loading);
        // Hidden at first; ShowProgressbar makes it visible just before the first fetch.
        av_loading_view.setVisibility(View.GONE);

        rel_match_status = findViewById(R.id.match_detail_rel_match_status);
        rel_live_match = findViewById(R.id.match_detail_rel_live_match);
        rel_after_match = findViewById(R.id.match_detail_rel_after_match);

        txt_bat_team_score = findViewById(R.id.match_detail_txt_bat_team_score);
        txt_bat_team_over = findViewById(R.id.match_detail_txt_bat_team_overs);
        rel_bat_crr = findViewById(R.id.match_detail_rel_bat_crr);
        rel_bat_rr = findViewById(R.id.match_detail_rel_bat_rr);
        txt_bat_crr = findViewById(R.id.match_detail_txt_bat_crr);
        txt_bat_rr = findViewById(R.id.match_detail_txt_bat_rr);
        txt_live_status = findViewById(R.id.match_detail_txt_live_status);

        txt_bat_1_name = findViewById(R.id.match_detail_lbl_bat_1_name);
        txt_bat_1_runs = findViewById(R.id.match_detail_lbl_bat_1_run);
        txt_bat_1_bowls = findViewById(R.id.match_detail_lbl_bat_1_bowl);
        txt_bat_1_fours = findViewById(R.id.match_detail_lbl_bat_1_four);
        txt_bat_1_sixes = findViewById(R.id.match_detail_lbl_bat_1_six);
        txt_bat_1_sr = findViewById(R.id.match_detail_lbl_bat_1_sr);
        txt_bat_2_name = findViewById(R.id.match_detail_lbl_bat_2_name);
        txt_bat_2_runs = findViewById(R.id.match_detail_lbl_bat_2_run);
        txt_bat_2_bowls = findViewById(R.id.match_detail_lbl_bat_2_bowl);
        txt_bat_2_fours = findViewById(R.id.match_detail_lbl_bat_2_four);
        txt_bat_2_sixes = findViewById(R.id.match_detail_lbl_bat_2_six);
        txt_bat_2_sr = findViewById(R.id.match_detail_lbl_bat_2_sr);

        txt_bowl_1_name = findViewById(R.id.match_detail_lbl_bowl_1_name);
        txt_bowl_1_overs = findViewById(R.id.match_detail_lbl_bowl_1_over);
        txt_bowl_1_maiden = findViewById(R.id.match_detail_lbl_bowl_1_maiden);
        txt_bowl_1_runs = findViewById(R.id.match_detail_lbl_bowl_1_run);
        txt_bowl_1_wickets = findViewById(R.id.match_detail_lbl_bowl_1_wicket);
        txt_bowl_1_er = findViewById(R.id.match_detail_lbl_bowl_1_economy);
        txt_bowl_2_name = findViewById(R.id.match_detail_lbl_bowl_2_name);
        txt_bowl_2_overs = findViewById(R.id.match_detail_lbl_bowl_2_over);
        txt_bowl_2_maiden = findViewById(R.id.match_detail_lbl_bowl_2_maiden);
        txt_bowl_2_runs = findViewById(R.id.match_detail_lbl_bowl_2_run);
        txt_bowl_2_wickets = findViewById(R.id.match_detail_lbl_bowl_2_wicket);
        txt_bowl_2_er = findViewById(R.id.match_detail_lbl_bowl_2_economy);

        lin_after_bowl_team = findViewById(R.id.match_detail_lin_after_bowl_team);
        rel_after_bowl_team_score = findViewById(R.id.match_detail_rel_after_bowl_team_score);
        rel_after_bowl_team_overs = findViewById(R.id.match_detail_rel_after_bowl_team_overs);
        txt_after_bowl_team_score = findViewById(R.id.match_detail_txt_after_bowl_team_score);
        txt_after_bowl_team_over = findViewById(R.id.match_detail_txt_after_bowl_team_over);

        lin_after_bat_team = findViewById(R.id.match_detail_lin_after_bat_team);
        rel_after_bat_team_score = findViewById(R.id.match_detail_rel_after_bat_team_score);
        rel_after_bat_team_overs = findViewById(R.id.match_detail_rel_after_bat_team_overs);
        txt_after_bat_team_score = findViewById(R.id.match_detail_txt_after_bat_team_score);
        txt_after_bat_team_over = findViewById(R.id.match_detail_txt_after_bat_team_over);

        lin_after_status = findViewById(R.id.match_detail_lin_after_status);
        rel_after_status = findViewById(R.id.match_detail_rel_after_status);
        txt_after_status = findViewById(R.id.match_detail_txt_after_status);

        card_player_of_match = findViewById(R.id.match_detail_card_player_of_match);
        rel_player_of_match = findViewById(R.id.match_detail_rel_player_of_match);
        txt_player_of_match = findViewById(R.id.match_detail_txt_player_of_match);
        txt_player_name = findViewById(R.id.match_detail_txt_player_name);
        rel_comments = findViewById(R.id.match_detail_rel_comments);
        comments_recycler = findViewById(R.id.comments_recycler_view);
        // Tells RecyclerView that adapter changes do not alter the recycler's own size, which lets
        // it skip some layout passes.
        comments_recycler.setHasFixedSize(true);
        // A LinearLayoutManager with default settings lays the commentary lines out vertically, in
        // list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        comments_recycler.setLayoutManager(layoutManager);


        // The first fetch is issued directly, so the screen starts loading without waiting for the
        // timer.
        ShowProgressbar();
        GetScoreProcess();


        // TimerTask.run executes on the Timer's own background thread, not the main thread.
        // GetScoreProcess only builds and queues a request there, and all view work happens later
        // in data_handler.
        timer = new Timer();
        // Fixed-rate scheduling times each run from the first start, so a delayed run is followed
        // by catch-up runs rather than shifting the schedule. With a first delay of 0, the first
        // timed run fires right after the direct call above, and later runs come every 30,000 ms,
        // which is thirty seconds.
        timer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {


                        GetScoreProcess();

                    }
                },
                0,      // run first occurrence immediately
                30000); // run every thirty seconds


    }


    /**
     * Fetches the feed, parses it into a new CommentaryClass and hands the result to data_handler.
     * Success posts message 0, and a network error or an exception while parsing posts 99, which
     * only hides the spinner. Volley calls both listeners on the main thread, so array_scores is
     * written on the same thread where data_handler reads it.
     */
    private void GetScoreProcess() {
        // The URL is a plain concatenation of AppHelper.cric_commentary, AppHelper.match_data_path
        // and commentaryJson with no separators added, so those values must already carry any
        // slashes they need.
        String score_url = AppHelper.cric_commentary + AppHelper.match_data_path + commentaryJson;
        // Drops any cached entry for this URL before queuing. Each poll then goes to the network
        // instead of possibly being answered from Volley's cache, so the thirty-second refresh can
        // show new figures.
        requestQueue.getCache().remove(score_url);
        StringRequest JSONReq = new StringRequest(Request.Method.GET, score_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try{
                    // Cleared before parsing, so if parsing throws, array_scores stays empty until
                    // the next successful reply.
                    array_scores.clear();
                    Log.e("Score Response :", response);

                    score_response = response.trim();

                    String team_1_id = "";
                    String team_1_name = "";
                    String team_1_short_name = "";
                    String team_1_full_name = "";
                    String team_1_flag = "";
                    String team_2_id = "";
                    String team_2_name = "";
                    String team_2_short_name = "";
                    String team_2_full_name = "";
                    String team_2_flag = "";

                    String bat_team_id = "";
                    String bat_team_short_name = "";
                    String bat_team_full_name = "";
                    String bowl_team_id = "";
                    String bowl_team_short_name = "";
                    String bowl_team_full_name = "";


                    // A parse error is caught here and leaves rootObj null; the check below posts
                    // 99 for that case.
                    JSONObject rootObj = null;
                    try {
                        rootObj = new JSONObject(response);
                    } catch (Exception e) {
                        Log.e("JSON", e.toString());
                    }
                    if (rootObj == null) {
                        data_handler.sendMessage(data_handler.obtainMessage(99));
                    }
                    // A fresh object for each reply. optString returns an empty string for a
                    // missing key, so the trim() calls on the top-level and section fields have a
                    // non-null value to work on.
                    score_data = new CommentaryClass();
                    score_data.match_id = rootObj.optString("matchId").trim();
                    score_data.series_id = rootObj.optString("srsid").trim();
                    score_data.series_name = rootObj.optString("srs").trim();
                    score_data.data_path = rootObj.optString("datapath").trim();

                    // Header fields feed the title (mchDesc), the state that chooses which panels
                    // show (mchState), the status line and the player-of-the-match name.
                    if (rootObj.has("header")) {
                        JSONObject header = rootObj.optJSONObject("header");
                        score_data.start_date = header.optString("startdt").trim();
                        score_data.end_date = header.optString("enddt").trim();
                        score_data.start_time = header.optString("start_time").trim();
                        score_data.end_time = header.optString("end_time").trim();
                        score_data.st_time = header.optString("stTme").trim();
                        score_data.st_time_GMT = header.optString("stTmeGMT").trim();
                        score_data.match_type = header.optString("type").trim();
                        score_data.match_no = header.optString("mnum").trim();
                        score_data.match_desc = header.optString("mchDesc").trim();
                        score_data.match_state = header.optString("mchState").trim();
                        score_data.match_ground = header.optString("grnd").trim();
                        score_data.match_city = header.optString("vcity").trim();
                        score_data.match_country = header.optString("vcountry").trim();
                        score_data.city_timezone = header.optString("vzone").trim();
                        score_data.toss_win = header.optString("TW").trim();
                        score_data.decision = header.optString("decisn").trim();
                        score_data.match_status = header.optString("status").trim();
                        score_data.match_additional_status = header.optString("addnStatus").trim();
                        score_data.man_of_the_match = header.optString("MOM").trim();
                        score_data.no_of_innings = header.optString("NoOfIngs").trim();
                    }
                    // The team values are kept in locals as well as in score_data, because the
                    // batting and bowling names are resolved from them further down.
                    if (rootObj.has("team1")) {
                        JSONObject team_1 = rootObj.optJSONObject("team1");

                        team_1_id = team_1.optString("id").trim();
                        team_1_name = team_1.optString("name").trim();
                        team_1_short_name = team_1.optString("sName").trim();
                        team_1_full_name = team_1.optString("fName").trim();
                        team_1_flag = team_1.optString("flag").trim();

                        score_data.team_1_id = team_1_id.trim();
                        score_data.team_1_name = team_1_name.trim();
                        score_data.team_1_short_name = team_1_short_name.trim();
                        score_data.team_1_full_name = team_1_full_name.trim();
                        score_data.team_1_flag = team_1_flag.trim();

                    }
                    if (rootObj.has("team2")) {
                        JSONObject team_2 = rootObj.optJSONObject("team2");

                        team_2_id = team_2.optString("id").trim();
                        team_2_name = team_2.optString("name").trim();
                        team_2_short_name = team_2.optString("sName").trim();
                        team_2_full_name = team_2.optString("fName").trim();
                        team_2_flag = team_2.optString("flag").trim();

                        score_data.team_2_id = team_2_id.trim();
                        score_data.team_2_name = team_2_name.trim();
                        score_data.team_2_short_name = team_2_short_name.trim();
                        score_data.team_2_full_name = team_2_full_name.trim();
                        score_data.team_2_flag = team_2_flag.trim();
                    }
                    // miniscore carries the live figures. Its batteamid and bowlteamid are copied
                    // into locals for the name lookup that follows.
                    if (rootObj.has("miniscore")) {

                        JSONObject bat_team = rootObj.optJSONObject("miniscore");

                        bat_team_id = bat_team.optString("batteamid").trim();
                        bowl_team_id = bat_team.optString("bowlteamid").trim();

                        score_data.bat_team_id = bat_team.optString("batteamid").trim();
                        score_data.bat_team_score = bat_team.optString("batteamscore").trim();
                        score_data.bowl_team_id = bat_team.optString("bowlteamid").trim();
                        score_data.bowl_team_score = bat_team.optString("bowlteamscore").trim();
                        score_data.overs = bat_team.optString("overs").trim();
                        score_data.bowl_team_overs = bat_team.optString("bowlteamovers").trim();
                        score_data.req_run_rate = bat_team.optString("rrr").trim();
                        score_data.cur_run_rate = bat_team.optString("crr").trim();
                        score_data.cur_partnership = bat_team.optString("cprtshp").trim();
                        score_data.pre_overs = bat_team.optString("prevOvers").trim();
                        score_data.last_wicket = bat_team.optString("lWkt").trim();
                        score_data.overs_left = bat_team.optString("oversleft").trim();

                        // Each of the four nested player objects is optional; when one is absent,
                        // its CommentaryClass fields keep their defaults.
                        if (bat_team.has("striker")) {
                            JSONObject striker = bat_team.optJSONObject("striker");
                            score_data.striker_player_name = striker.optString("fullName").trim();
                            score_data.striker_player_runs = striker.optString("runs").trim();
                            score_data.striker_player_balls = striker.optString("balls").trim();
                            score_data.striker_player_fours = striker.optString("fours").trim();
                            score_data.striker_player_sixes = striker.optString("sixes").trim();
                        }
                        if (bat_team.has("nonStriker")) {
                            JSONObject nonstriker = bat_team.optJSONObject("nonStriker");
                            score_data.nonstriker_player_name = nonstriker.optString("fullName").trim();
                            score_data.nonstriker_player_runs = nonstriker.optString("runs").trim();
                            score_data.nonstriker_player_balls = nonstriker.optString("balls").trim();
                            score_data.nonstriker_player_fours = nonstriker.optString("fours").trim();
                            score_data.nonstriker_player_sixes = nonstriker.optString("sixes").trim();
                        }
                        if (bat_team.has("bowler")) {
                            JSONObject striker_bowler = bat_team.optJSONObject("bowler");
                            score_data.striker_bowler_name = striker_bowler.optString("fullName").trim();
                            score_data.striker_bowler_overs = striker_bowler.optString("overs").trim();
                            score_data.striker_bowler_maidens = striker_bowler.optString("maidens").trim();
                            score_data.striker_bowler_runs = striker_bowler.optString("runs").trim();
                            score_data.striker_bowler_wicket = striker_bowler.optString("wicket").trim();
                        }
                        if (bat_team.has("nsbowler")) {
                            JSONObject nonstriker_bowler = bat_team.optJSONObject("nsbowler");
                            score_data.nonstriker_bowler_name = nonstriker_bowler.optString("fullName").trim();
                            score_data.nonstriker_bowler_overs = nonstriker_bowler.optString("overs").trim();
                            score_data.nonstriker_bowler_maidens = nonstriker_bowler.optString("maidens").trim();
                            score_data.nonstriker_bowler_runs = nonstriker_bowler.optString("runs").trim();
                            score_data.nonstriker_bowler_wicket = nonstriker_bowler.optString("wicket").trim();
                        }
                    }


                    // Resolves the batting side's names by matching batteamid against the two team
                    // ids, ignoring case. For example, with batteamid "5", team1 id "9" and team2
                    // id "5", the batting short name becomes team2's. An id that matches neither
                    // team leaves both names empty.
                    if (bat_team_id.length() > 0) {
                        if (bat_team_id.equalsIgnoreCase(team_1_id)) {
                            bat_team_short_name = team_1_short_name;
                            bat_team_full_name = team_1_full_name;
                        } else if (bat_team_id.equalsIgnoreCase(team_2_id)) {
                            bat_team_short_name = team_2_short_name;
                            bat_team_full_name = team_2_full_name;
                        }
                    } else {
                        // With no batteamid, because miniscore or its key is missing, team1 is
                        // taken as the batting side.
                        bat_team_short_name = team_1_short_name;
                        bat_team_full_name = team_1_full_name;
                    }
                    // The same lookup for the bowling side, matching bowlteamid against the two
                    // team ids.
                    if (bowl_team_id.length() > 0) {
                        if (bowl_team_id.equalsIgnoreCase(team_1_id)) {
                            bowl_team_short_name = team_1_short_name;
                            bowl_team_full_name = team_1_full_name;
                        } else if (bowl_team_id.equalsIgnoreCase(team_2_id)) {
                            bowl_team_short_name = team_2_short_name;
                            bowl_team_full_name = team_2_full_name;
                        }
                    } else {
                        // Without a bowlteamid, team2 is the default bowling side, the mirror of
                        // the batting default above.
                        bowl_team_short_name = team_2_short_name;
                        bowl_team_full_name = team_2_full_name;
                    }

                    // data_handler builds both the live score line and the after-match lines from
                    // these resolved names.
                    score_data.bat_team_short_name = bat_team_short_name.trim();
                    score_data.bat_team_full_name = bat_team_full_name.trim();
                    score_data.bowl_team_short_name = bowl_team_short_name.trim();
                    score_data.bowl_team_full_name = bowl_team_full_name.trim();

                    // getJSONArray and getJSONObject throw on a wrong type. The outer catch then
                    // drops the whole reply: it posts 99, which only hides the spinner, and the
                    // screen keeps the previous poll's data.
                    JSONArray comment_array = new JSONArray();
                    // commlines is optional. When it is absent or empty, setCommentsData is not
                    // called and score_data keeps whatever comment list CommentaryClass starts
                    // with.
                    if (rootObj.has("commlines")) {
                        comment_array = rootObj.getJSONArray("commlines");
                        if (comment_array.length() != 0) {
                            ArrayList<CommentsClass> arrayList_items = new ArrayList<>();
                            // Each array element becomes one CommentsClass in the same position,
                            // so the adapter receives the lines in feed order.
                            for (int i = 0; i < comment_array.length(); i++) {
                                JSONObject obj_matches = comment_array.getJSONObject(i);
                                CommentsClass cls = new CommentsClass();

                                // Every field is set explicitly, to an empty string when its key
                                // is absent, so none of these fields is left null for the adapter.
                                if (obj_matches.has("score")) {
                                    cls.over_break_score = obj_matches.optString("score").trim();
                                } else {
                                    cls.over_break_score = "";
                                }
                                if (obj_matches.has("wkts")) {
                                    cls.over_break_wickets = obj_matches.optString("wkts").trim();
                                } else {
                                    cls.over_break_wickets = "";
                                }
                                if (obj_matches.has("o_no")) {
                                    cls.over_break_o_no = obj_matches.optString("o_no").trim();
                                } else {
                                    cls.over_break_o_no = "";
                                }
                                if (obj_matches.has("o_summary")) {
                                    cls.over_break_o_summary = obj_matches.optString("o_summary").trim();
                                } else {
                                    cls.over_break_o_summary = "";
                                }
                                if (obj_matches.has("runs")) {
                                    cls.over_break_runs = obj_matches.optString("runs").trim();
                                } else {
                                    cls.over_break_runs = "";
                                }
                                if (obj_matches.has("bat_s_name")) {
                                    cls.over_break_bat_s_name = obj_matches.optString("bat_s_name").trim();
                                } else {
                                    cls.over_break_bat_s_name = "";
                                }
                                if (obj_matches.has("bat_s_runs")) {
                                    cls.over_break_bat_s_runs = obj_matches.optString("bat_s_runs").trim();
                                } else {
                                    cls.over_break_bat_s_runs = "";
                                }
                                if (obj_matches.has("bat_s_balls")) {
                                    cls.over_break_bat_s_balls = obj_matches.optString("bat_s_balls").trim();
                                } else {
                                    cls.over_break_bat_s_balls = "";
                                }
                                if (obj_matches.has("bat_ns_name")) {
                                    cls.over_break_bat_ns_name = obj_matches.optString("bat_ns_name").trim();
                                } else {
                                    cls.over_break_bat_ns_name = "";
                                }
                                if (obj_matches.has("bat_ns_runs")) {
                                    cls.over_break_bat_ns_runs = obj_matches.optString("bat_ns_runs").trim();
                                } else {
                                    cls.over_break_bat_ns_runs = "";
                                }
                                if (obj_matches.has("bat_ns_balls")) {
                                    cls.over_break_bat_ns_balls = obj_matches.optString("bat_ns_balls").trim();
                                } else {
                                    cls.over_break_bat_ns_balls = "";
                                }
                                if (obj_matches.has("bowl_name")) {
                                    cls.over_break_bowl_name = obj_matches.optString("bowl_name").trim();
                                } else {
                                    cls.over_break_bowl_name = "";
                                }
                                if (obj_matches.has("bowl_overs")) {
                                    cls.over_break_bowl_overs = obj_matches.optString("bowl_overs").trim();
                                } else {
                                    cls.over_break_bowl_overs = "";
                                }
                                if (obj_matches.has("bowl_maidens")) {
                                    cls.over_break_bowl_maidens = obj_matches.optString("bowl_maidens").trim();
                                } else {
                                    cls.over_break_bowl_maidens = "";
                                }
                                if (obj_matches.has("bowl_runs")) {
                                    cls.over_break_bowl_runs = obj_matches.optString("bowl_runs").trim();
                                } else {
                                    cls.over_break_bowl_runs = "";
                                }
                                if (obj_matches.has("bowl_wickets")) {
                                    cls.over_break_bowl_wickets = obj_matches.optString("bowl_wickets").trim();
                                } else {
                                    cls.over_break_bowl_wickets = "";
                                }
                                if (obj_matches.has("event")) {
                                    cls.event_name = obj_matches.optString("event").trim();
                                } else {
                                    cls.event_name = "";
                                }
                                if (obj_matches.has("ballno")) {
                                    cls.ball_no = obj_matches.optString("ballno").trim();
                                } else {
                                    cls.ball_no = "";
                                }
                                if (obj_matches.has("commtxt")) {
                                    cls.comment_text = obj_matches.optString("commtxt").trim();

                                } else {
                                    cls.comment_text = "";
                                }
                                arrayList_items.add(cls);


                            }
                            // The new list goes to score_data; data_handler later takes it over as
                            // array_comments.
                            score_data.setCommentsData(arrayList_items);
                        }
                    }


                    // Added only after every section has parsed, so data_handler does not see a
                    // half-filled entry from this reply.
                    array_scores.add(score_data);


                    Log.e("Array Size :", String.valueOf(array_scores.size()));

                    // Message 0 tells data_handler to redraw from array_scores.get(0).
                    data_handler.sendMessage(data_handler.obtainMessage(0));


                }
                catch (Exception e){
                    // Any failure in parsing, including a missing section object, ends here, and
                    // the views keep their last values.
                    e.printStackTrace();
                    data_handler.sendMessage(data_handler.obtainMessage(99));
                }



            }
        }, new Response.ErrorListener() {
            // Network and HTTP failures land here; message 99 hides the spinner and leaves the
            // views as they were.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                data_handler.sendMessage(data_handler.obtainMessage(99));
            }
        });
        // The queued request runs on Volley's worker threads, so this method returns at once,
        // including when it is called from the timer thread.
        requestQueue.add(JSONReq);


    }




    //Data Handler
    private Handler data_handler = new Handler() {
        // The handler was created while the activity was being constructed on the main thread, so
        // its messages are handled there, and the view updates below are made on that thread even
        // though polling starts on the timer thread. Message 0 redraws everything from the single
        // parsed entry, and 99 only hides the spinner.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Guards the get(0) calls below against an empty list.
                    if (array_scores.size() > 0) {

                        String match_state = array_scores.get(0).match_state;
                        // The match state picks the panel set, compared ignoring case. complete
                        // shows the result panel and player card; inprogress, innings break and
                        // rain show the live panels; preview, abandon and any other text hide all
                        // four.
                        if (match_state.equalsIgnoreCase("complete")) {
                            rel_live.setVisibility(View.GONE);
                            rel_live_match.setVisibility(View.GONE);
                            rel_after_match.setVisibility(View.VISIBLE);
                            card_player_of_match.setVisibility(View.VISIBLE);

                        } else if (match_state.equalsIgnoreCase("preview")) {
                            rel_live.setVisibility(View.GONE);
                            rel_live_match.setVisibility(View.GONE);
                            rel_after_match.setVisibility(View.GONE);
                            card_player_of_match.setVisibility(View.GONE);

                        } else if (match_state.equalsIgnoreCase("inprogress")
                                || match_state.equalsIgnoreCase("innings break")
                                || match_state.equalsIgnoreCase("rain")) {
                            rel_live.setVisibility(View.VISIBLE);
                            rel_live_match.setVisibility(View.VISIBLE);
                            rel_after_match.setVisibility(View.GONE);
                            card_player_of_match.setVisibility(View.GONE);


                        } else if (match_state.equalsIgnoreCase("abandon")) {
                            rel_live.setVisibility(View.GONE);
                            rel_live_match.setVisibility(View.GONE);
                            rel_after_match.setVisibility(View.GONE);
                            card_player_of_match.setVisibility(View.GONE);

                        } else {
                            rel_live.setVisibility(View.GONE);
                            rel_live_match.setVisibility(View.GONE);
                            rel_after_match.setVisibility(View.GONE);
                            card_player_of_match.setVisibility(View.GONE);
                        }


                        // The text fields below are filled whatever the state, so a hidden panel
                        // already holds current values if a later reply makes it visible.
                        title_txt.setText(array_scores.get(0).match_desc);
                        // The team label comes from the names resolved in GetScoreProcess. With
                        // "IND" and bat_team_score "145/3" this shows "IND - 145/3", and overs
                        // "18.2" shows as "(18.2)".
                        String bat_team_score = array_scores.get(0).bat_team_short_name + " - " + array_scores.get(0).bat_team_score;
                        String bat_team_over = "(" + array_scores.get(0).overs + ")";

                        txt_bat_team_score.setText(bat_team_score);
                        txt_bat_team_over.setText(bat_team_over);

                        String bat_crr = array_scores.get(0).cur_run_rate;
                        String bat_rr = array_scores.get(0).req_run_rate;
                        // Only the exact text "0" hides a rate panel, so a value such as "0.00"
                        // still shows, and any other value shows it again.
                        if (bat_crr.equalsIgnoreCase("0")) {
                            rel_bat_crr.setVisibility(View.GONE);
                        } else {
                            rel_bat_crr.setVisibility(View.VISIBLE);
                        }
                        if (bat_rr.equalsIgnoreCase("0")) {
                            rel_bat_rr.setVisibility(View.GONE);
                        } else {
                            rel_bat_rr.setVisibility(View.VISIBLE);
                        }
                        // Label and value are split by a newline: for example, "CRR\n7.91" shows
                        // CRR above 7.91.
                        txt_bat_crr.setText("CRR\n" + bat_crr);
                        txt_bat_rr.setText("REQ\n" + bat_rr);
                        txt_live_status.setText(array_scores.get(0).match_status);

                        // Values are shown exactly as the feed sends them, with no number
                        // formatting.
                        txt_bat_1_name.setText(array_scores.get(0).striker_player_name);
                        txt_bat_1_runs.setText(array_scores.get(0).striker_player_runs);
                        txt_bat_1_bowls.setText(array_scores.get(0).striker_player_balls);
                        txt_bat_1_fours.setText(array_scores.get(0).striker_player_fours);
                        txt_bat_1_sixes.setText(array_scores.get(0).striker_player_sixes);
                        txt_bat_1_sr.setText("---");
                        txt_bat_2_name.setText(array_scores.get(0).nonstriker_player_name);
                        txt_bat_2_runs.setText(array_scores.get(0).nonstriker_player_runs);
                        txt_bat_2_bowls.setText(array_scores.get(0).nonstriker_player_balls);
                        txt_bat_2_fours.setText(array_scores.get(0).nonstriker_player_fours);
                        txt_bat_2_sixes.setText(array_scores.get(0).nonstriker_player_sixes);
                        txt_bat_2_sr.setText("---");

                        txt_bowl_1_name.setText(array_scores.get(0).striker_bowler_name);
                        txt_bowl_1_overs.setText(array_scores.get(0).striker_bowler_overs);
                        txt_bowl_1_maiden.setText(array_scores.get(0).striker_bowler_maidens);
                        txt_bowl_1_runs.setText(array_scores.get(0).striker_bowler_runs);
                        txt_bowl_1_wickets.setText(array_scores.get(0).striker_bowler_wicket);
                        txt_bowl_1_er.setText("---");
                        txt_bowl_2_name.setText(array_scores.get(0).nonstriker_bowler_name);
                        txt_bowl_2_overs.setText(array_scores.get(0).nonstriker_bowler_overs);
                        txt_bowl_2_maiden.setText(array_scores.get(0).nonstriker_bowler_maidens);
                        txt_bowl_2_runs.setText(array_scores.get(0).nonstriker_bowler_runs);
                        txt_bowl_2_wickets.setText(array_scores.get(0).nonstriker_bowler_wicket);
                        txt_bowl_2_er.setText("---");

                        // After-match lines join the short name and the score with two spaces. A
                        // bowling short name of "AUS" with score "180/6" gives "AUS  180/6", and
                        // overs "20" give "(20)". With an empty name, trim() turns "  180/6" into
                        // "180/6".
                        String bowl_team_score = array_scores.get(0).bowl_team_short_name + "  " + array_scores.get(0).bowl_team_score;
                        String bowl_team_over = "(" + array_scores.get(0).bowl_team_overs + ")";
                        String bat_team_after_score = array_scores.get(0).bat_team_short_name + "  " + array_scores.get(0).bat_team_score;
                        String bat_team_after_over = "(" + array_scores.get(0).overs + ")";
                        String status = array_scores.get(0).match_status;

                        txt_after_status.setText(status.trim());
                        txt_after_bowl_team_score.setText(bowl_team_score.trim());
                        txt_after_bowl_team_over.setText(bowl_team_over.trim());
                        txt_after_bat_team_score.setText(bat_team_after_score.trim());
                        txt_after_bat_team_over.setText(bat_team_after_over.trim());

                        // The name comes from the header MOM field and is trimmed before display.
                        String player_name = array_scores.get(0).man_of_the_match;
                        txt_player_name.setText(player_name.trim());

                        //Comments

                        if (array_comments != array_scores.get(0).array_comments) array_comments.clear();
                        // clear() empties the list that the current adapter was built on, so the
                        // adapter is told, unless a second message for the same reply finds this
                        // poll's list already here. The field then points to the list owned by
                        // this poll's score_data.
                        if (comments_recycle_adapter != null) comments_recycle_adapter.notifyDataSetChanged();
                        array_comments = array_scores.get(0).array_comments;

                        // A new adapter is built only when the new list has lines. When it is
                        // empty and an older adapter is attached, that adapter keeps its list,
                        // which was cleared above if the lists differ, so the recycler shows no
                        // lines.
                        if (array_comments.size() > 0) {
                            comments_recycle_adapter = new CommentsRecyclerAdapter(MatchCommentaryActivity.this, array_comments);
                            comments_recycler.setAdapter(comments_recycle_adapter);
                        }


                    }

                    // Hidden after every redraw; on later polls the spinner is already hidden, so
                    // this has no visible effect.
                    DismissProgressbar();
                    break;

                // Failure path: the views keep their last values and only the spinner is hidden.
                case 99:
                    DismissProgressbar();
                    break;
            }

        }
    };
    /**
     * Inflates blank_menu into the options menu; selections are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item goes straight to BackScreen without the interstitial, and BackScreen reads
        // onBackClick as it was last set.
        if (id == android.R.id.home) {
            BackScreen();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Ads are re-evaluated on every resume, so returning to this screen loads fresh ads when they
     * are allowed. activity is set first because AdMobConsent may pass it to
     * eu_consent_Class.DoConsentProcess.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            activity = MatchCommentaryActivity.this;
            // runOnUiThread runs the task at once when it is called on the main thread, as
            // onResume is, so AdMobConsent runs before onResume returns.
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  AdMobConsent();

                              }
                          }
            );

        } catch (Exception e) {
            // Any exception from super.onResume or the ad setup is caught and dropped without
            // logging.
            e.toString();
        }

    }

    //____________________________________________ Admob Start ________________________________________
    InterstitialAd admob_interstitial;
    /**
     * Built in LoadAd for the interstitial being loaded there.
     */
    AdRequest interstitial_adRequest;
    /**
     * Static reference to the current instance, set in onResume and handed to the consent flow.
     */
    public static Activity activity;

    /**
     * Decides whether ads load. Removed ads, or no connection as eu_consent_Class.isOnline reports
     * it, hide the ad layout. An EEA_USER without ADS_CONSENT_SET goes to
     * eu_consent_Class.DoConsentProcess, and no ad loads this time. In every other case both ads
     * load only when GOOGLE_PLAY_STORE_USERS_ONLY is true; otherwise the layout is hidden. All
     * flags are read from FastSave and default to false.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (eu_consent_Class.isOnline(MatchCommentaryActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    // Consent is already recorded for this EEA user, so the same
                    // GOOGLE_PLAY_STORE_USERS_ONLY check used for other users applies.
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                            LoadAd();
                            LoadFBNativeBannerAd();
                        } else {
                            Hide_Ad_Layout();
                        }

                    } else {
                        // Consent is not yet set: this hands over to the consent flow with both
                        // the context and the static activity, and loads no ad now.
                        eu_consent_Class.DoConsentProcess(MatchCommentaryActivity.this, activity);
                    }
                } else {
                    if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                        LoadAd();
                        LoadFBNativeBannerAd();
                    } else {
                        Hide_Ad_Layout();
                    }
                }
            } else {
                Hide_Ad_Layout();
            }
        } else {
            Hide_Ad_Layout();
        }
    }

    /**
     * Looks the ad container up again rather than relying on fb_ad_layout, because that field is
     * set only here and in LoadFBNativeBannerAd.
     */
    private void Hide_Ad_Layout() {

        fb_ad_layout = findViewById(R.id.ad_layout);
        fb_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Builds a new interstitial on each call and starts it loading, replacing any previous one in
     * admob_interstitial. ShowInterstitialAd shows it later, and closing it calls BackScreen,
     * which completes the navigation the user asked for.
     */
    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // An "npa" value of "1" is the AdMob network extra that requests non-personalized ads;
            // the bundle is attached only when SHOW_NON_PERSONALIZE_ADS is true.
            extras.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                interstitial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                interstitial_adRequest = new AdRequest.Builder().build();
            }
            admob_interstitial = new InterstitialAd(MatchCommentaryActivity.this);
            admob_interstitial.setAdUnitId(eu_consent_Helper.admob_interstitial_ad_id);
            admob_interstitial.loadAd(interstitial_adRequest);
            admob_interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                // A failed load leaves isLoaded false, so ShowInterstitialAd falls back to calling
                // BackScreen directly.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                // Deferred navigation happens here, because ShowInterstitialAd does not call
                // BackScreen itself when it shows the ad.
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    BackScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset for each freshly inflated mAdView in LoadFBNativeBannerAd, so a new view can be
     * attached once.
     */
    private boolean isAdViewAdded;
    @Nullable
    private NativeBannerAd fb_banner_ad_view;
    /**
     * Layout inflater used to build mAdView from the native banner layout.
     */
    LayoutInflater fb_inflater;
    /**
     * Container in the activity layout that receives mAdView, or is hidden when ads are off.
     */
    private RelativeLayout fb_ad_layout;
    /**
     * Ad view inflated from fb_native_banner_ad_unit; it is not attached until an ad loads.
     */
    private LinearLayout mAdView;
    private RelativeLayout mAdChoicesContainer;
    /**
     * Button that opens ScoreCardActivity through the ad flow; it is bound in setview.
     */
    RelativeLayout rel_scorecard_btn;
    /**
     * Inflates a fresh ad view, replaces any earlier NativeBannerAd and requests a new one with
     * all media cached. Nothing is shown until onAdLoaded, which attaches the view once and fills
     * it through NativeBannerInflateAd.
     */
    private void LoadFBNativeBannerAd() {
        fb_inflater = getLayoutInflater();
        fb_ad_layout = findViewById(R.id.ad_layout);
        // With attachToRoot false, the container's layout params apply to the new view, but it is
        // added only after a successful load.
        mAdView = (LinearLayout) fb_inflater.inflate(R.layout.fb_native_banner_ad_unit, fb_ad_layout, false);
        isAdViewAdded = false;
        mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);
        // The previous ad is destroyed before reassignment. Even if it still calls back, the
        // identity check in onAdLoaded ignores it.
        if (fb_banner_ad_view != null) fb_banner_ad_view.destroy();
        fb_banner_ad_view = new NativeBannerAd(this, eu_consent_Helper.fb_native_banner_id);
        fb_banner_ad_view.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets

            }

            // A failed load leaves the container as it was; no view is added.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override

            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fb_banner_ad_view == null || fb_banner_ad_view != ad) {
                    // Ignore an ad that is no longer the current one
                    return;
                }
                // isAdViewAdded limits addView to once per inflated view, and the view it
                // replaces is removed, so fb_ad_layout never holds a second child.
                if (!isAdViewAdded) {
                    isAdViewAdded = true;
                    fb_ad_layout.removeAllViews();
                    fb_ad_layout.addView(mAdView);
                }
                // Unregistering first clears any earlier registration before NativeBannerInflateAd
                // registers mAdView again.
                fb_banner_ad_view.unregisterView();
                NativeBannerInflateAd(fb_banner_ad_view, mAdView, MatchCommentaryActivity.this);
                // The listener only logs which ad part was touched on ACTION_DOWN.
                fb_banner_ad_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            int touchedViewId = view.getId();
                            if (touchedViewId == R.id.native_ad_call_to_action) {
                                // Call to action button was tapped
                                Log.d("TAG_FB", "Call to action button clicked");
                            } else if (touchedViewId == R.id.native_icon_view) {
                                // Main image was tapped
                                Log.d("TAG_FB", "Main image clicked");
                            } else {
                                // Somewhere else on the native ad view was tapped
                                Log.d("TAG_FB", "Other ad component clicked");
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the ad's own click
                        // handling still runs.
                        return false;
                    }
                });
            }

            @Override

            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override

            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }


        });

        // Request an ad
        fb_banner_ad_view.loadAd(NativeAdBase.MediaCacheFlag.ALL);

    }

    /**
     * Fills the title with the advertiser name, then the social context, sponsored label and
     * call-to-action text from the loaded ad. It then registers adView for interaction, with the
     * icon view as the ad's icon. Only the call-to-action button is passed in the clickable list.
     */
    private void NativeBannerInflateAd(NativeBannerAd nativeBannerAd, View adView, Context mContext) {
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /**
     * Cancelling the timer stops further GetScoreProcess runs. The native ad view is unregistered
     * and the field cleared, so a later LoadFBNativeBannerAd call would start from null.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        // Clears the static reference, so it no longer points at this instance.
        activity = null;
        if (fb_banner_ad_view != null) {
            fb_banner_ad_view.unregisterView();
            fb_banner_ad_view = null;
        }
        super.onDestroy();
    }

    //____________________________________________ Admob End ________________________________________
    @Override
    public void onBackPressed() {
        // Marks the back path so that BackScreen finishes the screen. super.onBackPressed is not
        // called, so finishing happens only through BackScreen, either now or after the
        // interstitial closes.
        onBackClick=true;
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ShowInterstitialAd();
        } else {
            BackScreen();
        }

    }

    /**
     * Shows the interstitial only if LoadAd created one and it has finished loading; navigation
     * then waits for onAdClosed. A missing or still-loading ad goes straight to BackScreen, so the
     * user is not kept waiting on the ad.
     */
    private void ShowInterstitialAd() {
        if (admob_interstitial != null) {
            if (admob_interstitial.isLoaded()) {
                admob_interstitial.show();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Performs the navigation chosen by onBackClick, with a fade transition either way.
     */
    private void BackScreen() {
        if(onBackClick){
            MatchCommentaryActivity.this.finish();
            MatchCommentaryActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else{
            // Opening ScoreCardActivity does not finish this screen, so it stays in the back stack
            // beneath the new one.
            startActivity(new Intent(MatchCommentaryActivity.this, ScoreCardActivity.class));
            MatchCommentaryActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }



    }

    /**
     * Does nothing if av_loading_view has not been bound yet. setVisibility makes the view visible
     * before smoothToShow animates it in.
     */
    public void ShowProgressbar() {
        if (av_loading_view != null) {
            av_loading_view.setVisibility(View.VISIBLE);
            av_loading_view.smoothToShow();
        }
    }

    /**
     * Called for both message 0 and message 99, so the spinner hides whether or not the fetch
     * succeeded.
     */
    public void DismissProgressbar() {
        if (av_loading_view != null) {
            av_loading_view.setVisibility(View.GONE);
            av_loading_view.smoothToHide();

        }
    }
}
