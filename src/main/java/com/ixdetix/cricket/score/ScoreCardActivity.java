/*
 * Shows a live cricket scorecard: it fetches one JSON document over HTTP with Volley, parses it
 * into a single ScoreCardClass, and draws the innings totals, extras and up to six lists (batsmen,
 * bowlers and fall of wickets for two innings) into RecyclerViews. A Timer repeats the fetch every
 * 30 seconds. Each reply is parsed in the Volley listener, and the outcome reaches data_handler as
 * message 0 (draw array_scores.get(0)) or 99 (show the not-found panel). The parser and the
 * handler share array_scores and score_data. Separately, onResume reads saved preference flags and
 * then loads a native banner ad, starts a consent step, or hides the ad area.
 */
package com.ixdetix.cricket.score;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdetix.cricket.score.adapters.FirstInningBatsmenRecyclerAdapter;
import com.ixdetix.cricket.score.adapters.FirstInningBowlerRecyclerAdapter;
import com.ixdetix.cricket.score.adapters.FirstInningFallOfWRecyclerAdapter;
import com.ixdetix.cricket.score.adapters.SecondInningBatsmenRecyclerAdapter;
import com.ixdetix.cricket.score.adapters.SecondInningBowlerRecyclerAdapter;
import com.ixdetix.cricket.score.adapters.SecondInningFallOfWRecyclerAdapter;
import com.ixdetix.cricket.score.classes.FirstInningBatsmenClass;
import com.ixdetix.cricket.score.classes.FirstInningBowlerClass;
import com.ixdetix.cricket.score.classes.FirstInningFallWClass;
import com.ixdetix.cricket.score.classes.PlayersClass;
import com.ixdetix.cricket.score.classes.ScoreCardClass;
import com.ixdetix.cricket.score.classes.SecondInningBatsmenClass;
import com.ixdetix.cricket.score.classes.SecondInningBowlerClass;
import com.ixdetix.cricket.score.classes.SecondInningFallWClass;
import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity owns the request queue, the polling timer and the message handler. setview must
 * finish before the first fetch is queued, because GetScoreProcess needs requestQueue and the
 * handler writes into the views that setview looks up. No screen state is kept across recreation:
 * each onCreate builds the views again and starts a new timer.
 */
public class ScoreCardActivity extends AppCompatActivity
{

    /**
     * Used only as the tag for the VolleyLog line in the error listener. The other log calls in
     * this class pass their own literal tags.
     */
    String TAG = "ScoreCardActivity :";

    /**
     * Container for the whole second-innings section. The handler shows it when the parsed
     * second-innings batsmen list is non-null and hides it when that list is null, so it can
     * appear and disappear between polls.
     */
    LinearLayout lin_second_inn;
    /**
     * swipeRefreshLayout is a plain RelativeLayout here, holding the scorecard itself, and
     * not_found_rel holds the not-found panel. Message 0 shows the first and hides the second,
     * message 99 does the reverse, and both start hidden until the first reply arrives.
     */
    RelativeLayout swipeRefreshLayout, not_found_rel;
    ImageView img_back;

    /**
     * Set only from match_status of the parsed card, whatever match_state holds.
     */
    TextView header_status;

    /**
     * The views whose names end in team1 are filled from the first_inning_* fields of the card
     * (the side that batted in innings "1"), not from the team_1_* fields.
     */
    TextView tvTitle_team1;
    TextView tvSubTitle_team1;
    TextView tvSubTitle_runs_team1;
    TextView tvRun_total_team1;
    TextView tvRun_total_run_score_team1;
    TextView tvSubTitle_next_bts_detail_team1;
    TextView tvCrr_team1;

    /**
     * The views whose names end in team2 are filled from the second_inning_* fields, so before a
     * second innings exists in the reply they show whatever those fields hold by default.
     */
    TextView tvTitle_team2;
    TextView tvSubTitle_team2;
    TextView tvSubTitle_runs_team2;
    TextView tvRun_total_team2;
    TextView tvRun_total_run_score_team2;
    TextView tvSubTitle_next_bts_detail_team2;
    TextView tvCrr_team2;


    /**
     * Each view gets a vertical LinearLayoutManager once in setview, then a new adapter from the
     * handler whenever a poll brings a non-empty list for it.
     */
    RecyclerView firstinning_batsmen_recycler_view,firstinning_bowler_recycler_view,firstinning_fallw_recycler_view;
    RecyclerView secondinning_batsmen_recycler_view,secondinning_bowler_recycler_view,secondinning_fallw_recycler_view;

    /**
     * Adapters are not updated in place. Each poll that yields a non-empty list builds a new
     * adapter and swaps it in with setAdapter.
     */
    FirstInningBatsmenRecyclerAdapter firstInningBatsmen_recycle_adapter;
    FirstInningBowlerRecyclerAdapter firstInningBowler_recycle_adapter;
    FirstInningFallOfWRecyclerAdapter firstInningFallOfW_recycle_adapter;

    SecondInningBatsmenRecyclerAdapter secondInningBatsmen_recycle_adapter;
    SecondInningBowlerRecyclerAdapter secondInningBowler_recycle_adapter;
    SecondInningFallOfWRecyclerAdapter secondInningFallOfW_recycle_adapter;


    /**
     * Static reference to the resumed instance, set in onResume and cleared in onDestroy.
     * AdMobConsent passes it to eu_consent_Class.DoConsentProcess.
     */
    public static Activity activity;
    /**
     * The file name appended to the two AppHelper path parts to form the request URL.
     */
    String scorecardJson = "scorecard.json";
    /**
     * Created in setview and cancelled in onDestroy. It runs its task on its own background
     * thread, not on the main thread.
     */
    Timer timer;

    /************
     * Volley Declaration
     **************/
    RequestQueue requestQueue;
    /**
     * Holds the trimmed body of the most recent successful reply. It is overwritten on every poll.
     */
    String score_response = "";

    /**
     * Cleared at the start of each reply and given at most one entry per reply, so the handler
     * only ever reads index 0.
     */
    ArrayList<ScoreCardClass> array_scores = new ArrayList<>();

    /**
     * A new instance is built for each reply. The innings parsing reads its players list through
     * getPlayersData while the card is still being filled.
     */
    ScoreCardClass score_data;

    /**
     * These six fields hold the lists currently bound to the on-screen adapters. The handler swaps
     * each one for the list parsed in the latest reply, clearing the old list first when it is a
     * different object.
     */
    ArrayList<FirstInningBatsmenClass> array_FirstInningBatsmenClass = new ArrayList<>();
    ArrayList<FirstInningBowlerClass> array_FirstInningBowlerClass = new ArrayList<>();
    ArrayList<FirstInningFallWClass> array_FirstInningFallWClass = new ArrayList<>();

    ArrayList<SecondInningBatsmenClass> array_SecondInningBatsmenClass = new ArrayList<>();
    ArrayList<SecondInningBowlerClass> array_SecondInningBowlerClass = new ArrayList<>();
    ArrayList<SecondInningFallWClass> array_SecondInningFallWClass = new ArrayList<>();

    ArrayList<PlayersClass> array_PlayersClass = new ArrayList<>();

    /***** Loading progress *****/
    AVLoadingIndicatorView av_loading_view;

    /**
     * All setup is delegated to setview. savedInstanceState is passed only to the superclass, so
     * nothing from a previous instance is restored.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setview();
    }

    /**
     * Order matters here: the layout is inflated, then every view is found and configured, then
     * the request queue and loader are created, and only then does the first fetch run and the
     * timer start. A fetch started earlier would reach the handler with views still unset.
     */
    private void setview()
    {
        setContentView(R.layout.scorecard);

        lin_second_inn = findViewById(R.id.lin_second_inn);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Kept hidden until message 0 arrives, so the user never sees an empty scorecard before
        // the first reply.
        swipeRefreshLayout.setVisibility(View.GONE);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        not_found_rel = findViewById(R.id.not_found_rel);
        // Hidden at start. Only message 99 shows it, after a network error, a body that is not
        // JSON, a body without matchId, or a parse exception.
        not_found_rel.setVisibility(View.GONE);

        header_status = findViewById(R.id.header_status);

        tvTitle_team1 = findViewById(R.id.tvTitle_team1);
        tvSubTitle_team1 = findViewById(R.id.tvSubTitle_team1);
        tvRun_total_team1 = findViewById(R.id.tvRun_total_team1);
        tvSubTitle_runs_team1 = findViewById(R.id.tvSubTitle_runs_team1);
        tvRun_total_run_score_team1 = findViewById(R.id.tvRun_total_run_score_team1);
        tvCrr_team1 = findViewById(R.id.tvCrr_team1);
        tvSubTitle_next_bts_detail_team1 = findViewById(R.id.tvSubTitle_next_bts_detail_team1);

        tvTitle_team2 = findViewById(R.id.tvTitle_team2);
        tvSubTitle_team2 = findViewById(R.id.tvSubTitle_team2);
        tvRun_total_team2 = findViewById(R.id.tvRun_total_team2);
        tvSubTitle_runs_team2 = findViewById(R.id.tvSubTitle_runs_team2);
        tvRun_total_run_score_team2 = findViewById(R.id.tvRun_total_run_score_team2);
        tvSubTitle_next_bts_detail_team2 = findViewById(R.id.tvSubTitle_next_bts_detail_team2);
        tvCrr_team2 = findViewById(R.id.tvCrr_team2);

        firstinning_batsmen_recycler_view = findViewById(R.id.firstinning_batsmen_recycler_view);
        // Declares that the RecyclerView's own size does not depend on its adapter's contents,
        // which lets RecyclerView skip a relayout when the list changes.
        firstinning_batsmen_recycler_view.setHasFixedSize(true);
        LinearLayoutManager firstinning_batsmen_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        firstinning_batsmen_recycler_view.setLayoutManager(firstinning_batsmen_recycler_view_layoutManager);


        firstinning_bowler_recycler_view = findViewById(R.id.firstinning_bowler_recycler_view);
        firstinning_bowler_recycler_view.setHasFixedSize(true);
        LinearLayoutManager firstinning_bowler_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        firstinning_bowler_recycler_view.setLayoutManager(firstinning_bowler_recycler_view_layoutManager);


        firstinning_fallw_recycler_view = findViewById(R.id.firstinning_fallw_recycler_view);
        firstinning_fallw_recycler_view.setHasFixedSize(true);
        LinearLayoutManager firstinning_fallw_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        firstinning_fallw_recycler_view.setLayoutManager(firstinning_fallw_recycler_view_layoutManager);


        secondinning_batsmen_recycler_view = findViewById(R.id.secondinning_batsmen_recycler_view);
        secondinning_batsmen_recycler_view.setHasFixedSize(true);
        LinearLayoutManager secondinning_batsmen_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        secondinning_batsmen_recycler_view.setLayoutManager(secondinning_batsmen_recycler_view_layoutManager);


        secondinning_bowler_recycler_view = findViewById(R.id.secondinning_bowler_recycler_view);
        secondinning_bowler_recycler_view.setHasFixedSize(true);
        LinearLayoutManager secondinning_bowler_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        secondinning_bowler_recycler_view.setLayoutManager(secondinning_bowler_recycler_view_layoutManager);


        secondinning_fallw_recycler_view = findViewById(R.id.secondinning_fallw_recycler_view);
        secondinning_fallw_recycler_view.setHasFixedSize(true);
        LinearLayoutManager secondinning_fallw_recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        secondinning_fallw_recycler_view.setLayoutManager(secondinning_fallw_recycler_view_layoutManager);

        /*************
         Initialization of Volley Data Send Method
         **********************/
        requestQueue = Volley.newRequestQueue(this);


        av_loading_view = findViewById(R.id.av_loading);
        // Hidden on lookup and then shown again straight away by ShowProgressbar below. Messages 0
        // and 99 are the only places that hide it again.
        av_loading_view.setVisibility(View.GONE);


        // requestQueue, created just above, must exist before this point, because GetScoreProcess
        // reads its cache and adds to it.
        ShowProgressbar();

        // The first fetch, made on the main thread. Its reply ends in message 0 or 99, and either
        // one hides the loader.
        GetScoreProcess();

        // Refresh the score card every 30 seconds
        timer = new Timer();
        // With delay 0 and period 30000 ms, the first timer run starts at once and then repeats
        // every 30 seconds. Together with the direct call above, two requests go out at start.
        // Each run only queues a request, so no view is touched on the timer thread; replies come
        // back through the Volley listener and data_handler.
        timer.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                GetScoreProcess();
            }
        }, 0, 30000);

    }


    /**
     * Builds the scorecard URL, drops any cached copy, and queues a GET request. The success
     * listener parses the whole reply into score_data and posts message 0, or posts 99 when the
     * body is unusable or parsing throws. The error listener always posts 99. Nothing is returned:
     * every result reaches the screen only through data_handler.
     */
    private void GetScoreProcess()
    {
            String scoreUrl;
            // A plain concatenation with no separators added, so the slashes must already be part
            // of AppHelper.cric_scorecard and AppHelper.match_data_path for a well-formed URL.
            scoreUrl = AppHelper.cric_scorecard + AppHelper.match_data_path + scorecardJson;

            /************
             Remove PreExisting URL Caches From Memory
             *****************/
            Cache cache = requestQueue.getCache();
            // Drops any stored entry for this URL before the request is made, so each poll asks
            // the server again instead of being answered from Volley's cache.
            cache.remove(scoreUrl);

            //Create a request and set the request listeners
            StringRequest scoreRequest = new StringRequest(Request.Method.GET, scoreUrl, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    try
                    {
                        // Cleared before parsing. If parsing throws part way, the list stays empty
                        // and message 99 shows the not-found panel, as for an unreadable body.
                        array_scores.clear();

                        // Logs the full body at error level on every poll, that is, once every 30
                        // seconds while the screen is open.
                        Log.e("Score Response :", response);

                        JSONObject score_response_obj;

                        // The trimmed copy is kept only in score_response. The JSONObject below is
                        // built from the untrimmed response.
                        score_response = response.trim();

                        score_response_obj = null;

                        // This inner try turns a body that is not valid JSON into a null object.
                        // The check below then posts 99 and returns, instead of letting the
                        // exception reach the outer catch.
                        try
                        {
                            score_response_obj = new JSONObject(response);
                        }
                        catch (Exception e)
                        {
                            Log.e("JSON",e.toString());
                        }

                        if (score_response_obj == null)
                        {
                            data_handler.sendMessage(data_handler.obtainMessage(99));
                            return;
                        }

                        //-----------------------------------MatchInfo Array Starts Here----------------------------------------------
                        score_data = new ScoreCardClass();

                        // matchId is the only key that decides success. Without it the else branch
                        // posts 99, even if team or innings data is present. With it, every other
                        // block is optional and is skipped when its key is absent.
                        if (score_response_obj.has("matchId"))
                        {
                            // optString returns an empty string when the key is missing, so these
                            // four fields are "" rather than null for a reply that lacks them.
                            score_data.match_id = score_response_obj.optString("matchId").trim();

                            score_data.series_id = score_response_obj.optString("srsid").trim();
                            score_data.series_name = score_response_obj.optString("srs").trim();
                            score_data.data_path = score_response_obj.optString("datapath").trim();

                            // Players must be parsed before the Innings block, because every
                            // batsman, bowler and fall-of-wicket entry looks up its name in
                            // score_data.getPlayersData(). Moving this block after the innings
                            // parsing would leave those lookups without data.
                            if (score_response_obj.has("players"))
                            {
                                //----------------------------------Players Array Starts Here----------------------------------------------

                                JSONArray players_array = new JSONArray();
                                // getJSONArray throws when "players" is not an array. That
                                // exception ends the whole parse through the outer catch, which
                                // sends 99.
                                players_array = score_response_obj.getJSONArray("players");
                                // An empty players array leaves setPlayersData uncalled, so
                                // score_data keeps whatever players data it was constructed with.
                                if (players_array.length() != 0)
                                {

                                    ArrayList<PlayersClass> players_list = new ArrayList<>();

                                    // Each element must be a JSON object. getJSONObject throws for
                                    // anything else, and that exception ends the whole parse in
                                    // the outer catch, which posts 99.
                                    for (int player_i = 0; player_i < players_array.length(); player_i++)
                                    {

                                        JSONObject players_obj = players_array.getJSONObject(player_i);

                                        PlayersClass players_data = new PlayersClass();

                                        // Each missing key becomes an empty string, so player_id
                                        // is never null. GetPlayerName depends on this, since it
                                        // calls equals on player_id.
                                        if (players_obj.has("id"))
                                        {
                                            players_data.player_id = players_obj.optString("id").trim();
                                        }
                                        else
                                        {
                                            players_data.player_id = "";
                                        }
                                        if (players_obj.has("fName"))
                                        {
                                            players_data.player_full_name = players_obj.optString("fName").trim();
                                        }
                                        else
                                        {
                                            players_data.player_full_name = "";
                                        }
                                        if (players_obj.has("name"))
                                        {
                                            players_data.player_name = players_obj.optString("name").trim();
                                        }
                                        else
                                        {
                                            players_data.player_name = "";
                                        }
                                        if (players_obj.has("role"))
                                        {
                                            players_data.player_role = players_obj.optString("role").trim();
                                        }
                                        else
                                        {
                                            players_data.player_role = "";
                                        }

                                        players_list.add(players_data);
                                    }

                                    score_data.setPlayersData(players_list);
                                }
                                //----------------------------------Players Array Ends Here----------------------------------------------
                            }

                            // If "header" exists but is not an object, optJSONObject returns null
                            // and the first optString call throws. That exception reaches the
                            // outer catch and the poll shows the not-found panel.
                            if (score_response_obj.has("header"))
                            {
                                // Every header value is trimmed, and a missing key gives an empty
                                // string. A header object without a status key therefore leaves
                                // header_status blank on the next draw.
                                JSONObject header_obj = score_response_obj.optJSONObject("header");
                                String start_date = header_obj.optString("startdt").trim();
                                String end_date = header_obj.optString("enddt").trim();
                                String start_time = header_obj.optString("start_time").trim();
                                String end_time = header_obj.optString("end_time").trim();
                                String st_time = header_obj.optString("stTme").trim();
                                String st_time_GMT = header_obj.optString("stTmeGMT").trim();
                                String type = header_obj.optString("type").trim();
                                String mnum = header_obj.optString("mnum").trim();
                                String mchDesc = header_obj.optString("mchDesc").trim();
                                String mchState = header_obj.optString("mchState").trim();
                                String grnd = header_obj.optString("grnd").trim();
                                String vcity = header_obj.optString("vcity").trim();
                                String vcountry = header_obj.optString("vcountry").trim();
                                String vzone = header_obj.optString("vzone").trim();
                                String TW = header_obj.optString("TW").trim();
                                String decisn = header_obj.optString("decisn").trim();
                                String status = header_obj.optString("status").trim();
                                String addnStatus = header_obj.optString("addnStatus").trim();
                                String MOM = header_obj.optString("MOM").trim();
                                String NoOfIngs = header_obj.optString("NoOfIngs").trim();

                                score_data.start_date = start_date;
                                score_data.end_date = end_date;
                                score_data.start_time = start_time;
                                score_data.end_time = end_time;
                                score_data.st_time = st_time;
                                score_data.st_time_GMT = st_time_GMT;
                                score_data.match_type = type;
                                score_data.match_no = mnum;
                                score_data.match_desc = mchDesc;
                                score_data.match_state = mchState;
                                score_data.match_ground = grnd;
                                score_data.match_city = vcity;
                                score_data.match_country = vcountry;
                                score_data.city_timezone = vzone;
                                score_data.toss_win = TW;
                                score_data.decision = decisn;
                                score_data.match_status = status;
                                score_data.match_additional_status = addnStatus;
                                score_data.man_of_the_match = MOM;
                                score_data.no_of_innings = NoOfIngs;
                            }

                            // --------------------------------------Teams Starts Here-------------------------------------------
                            if (score_response_obj.has("team1"))
                            {
                                // The same rule as for the header applies: a team1 value that is
                                // not an object makes optJSONObject return null, and the next line
                                // throws into the outer catch. The repeated trim calls below
                                // change nothing, because the values are already trimmed.
                                JSONObject team1_obj = score_response_obj.optJSONObject("team1");
                                String id = team1_obj.optString("id").trim();
                                String name = team1_obj.optString("name").trim();
                                String sName = team1_obj.optString("sName").trim();
                                String fName = team1_obj.optString("fName").trim();
                                String flag = team1_obj.optString("flag").trim();

                                score_data.team_1_id = id.trim();
                                score_data.team_1_name = name.trim();
                                score_data.team_1_short_name = sName.trim();
                                score_data.team_1_full_name = fName.trim();
                                score_data.team_1_flag = flag.trim();
                            }

                            if (score_response_obj.has("team2"))
                            {
                                // Mirrors the team1 block field for field. The team_2_* fields are
                                // filled here but are not read by the handler in this class.
                                JSONObject team2_obj = score_response_obj.optJSONObject("team2");
                                String id = team2_obj.optString("id").trim();
                                String name = team2_obj.optString("name").trim();
                                String sName = team2_obj.optString("sName").trim();
                                String fName = team2_obj.optString("fName").trim();
                                String flag = team2_obj.optString("flag").trim();

                                score_data.team_2_id = id.trim();
                                score_data.team_2_name = name.trim();
                                score_data.team_2_short_name = sName.trim();
                                score_data.team_2_full_name = fName.trim();
                                score_data.team_2_flag = flag.trim();
                            }

                            if (score_response_obj.has("Innings"))
                            {
                                // Holds the match-level figures at its top level, and the two
                                // innings under the string keys "1" and "2". Either innings key
                                // may be absent, and its section is then skipped.
                                JSONObject Innings_obj = score_response_obj.optJSONObject("Innings");

                                String batteamid = Innings_obj.optString("batteamid").trim();
                                String batteamscore = Innings_obj.optString("batteamscore").trim();
                                String bowlteamid = Innings_obj.optString("bowlteamid").trim();
                                String bowlteamscore = Innings_obj.optString("bowlteamscore").trim();
                                String overs = Innings_obj.optString("overs").trim();
                                String bowlteamovers = Innings_obj.optString("bowlteamovers").trim();
                                String rrr = Innings_obj.optString("rrr").trim();
                                String crr = Innings_obj.optString("crr").trim();
                                String cprtshp = Innings_obj.optString("cprtshp").trim();
                                String prevOvers = Innings_obj.optString("prevOvers").trim();
                                String lWkt = Innings_obj.optString("lWkt").trim();
                                String oversleft = Innings_obj.optString("oversleft").trim();

                                // These summary fields are stored on the card but are not drawn by
                                // the handler in this class; the handler reads only the
                                // per-innings fields.
                                score_data.bat_team_id = batteamid;
                                score_data.bat_team_score = batteamscore;
                                score_data.bowl_team_id = bowlteamid;
                                score_data.bowl_team_score = bowlteamscore;
                                score_data.overs = overs;
                                score_data.bowl_team_overs = bowlteamovers;
                                score_data.req_run_rate = rrr;
                                score_data.cur_run_rate = crr;
                                score_data.cur_partnership = cprtshp;
                                score_data.pre_overs = prevOvers;
                                score_data.last_wicket = lWkt;
                                score_data.overs_left = oversleft;

                                // The first-innings block. Its fields feed the views whose names
                                // end in team1. A missing "1" leaves every first_inning_* field at
                                // its default.
                                if (Innings_obj.has("1"))
                                {
                                    // As with the header, a "1" that is not an object becomes null
                                    // here, and the next optString throws into the outer catch,
                                    // which posts 99.
                                    JSONObject inn_1_obj = Innings_obj.optJSONObject("1");

                                    String battingteamid = inn_1_obj.optString("battingteamid").trim();
                                    String battingteam = inn_1_obj.optString("battingteam").trim();
                                    String bowlingteamid = inn_1_obj.optString("bowlingteamid").trim();
                                    String bowlingteam = inn_1_obj.optString("bowlingteam").trim();
                                    String runs = inn_1_obj.optString("runs").trim();
                                    String wickets = inn_1_obj.optString("wickets").trim();
                                    String overs_1 = inn_1_obj.optString("overs").trim();
                                    String innDesc = inn_1_obj.optString("innDesc").trim();
                                    String RR = inn_1_obj.optString("RR").trim();
                                    String nextbatsman = inn_1_obj.optString("nextbatsman").trim();

                                    score_data.first_inning_batting_team_id = battingteamid;
                                    score_data.first_inning_batting_team_name = battingteam;
                                    score_data.first_inning_bowling_team_id = bowlingteamid;
                                    score_data.first_inning_bowling_team_name = bowlingteam;
                                    score_data.first_inning_run = runs;
                                    score_data.first_inning_wickets = wickets;
                                    score_data.first_inning_overs = overs_1;
                                    score_data.first_inning_innDesc = innDesc;
                                    score_data.first_inning_RR = RR;
                                    score_data.first_inning_next_btsman_detail = nextbatsman;

                                    // Extras are stored as strings, exactly as the server sends
                                    // them, and are formatted later into one line by the handler.
                                    // A missing extras object leaves those fields at their
                                    // defaults.
                                    if (inn_1_obj.has("extras"))
                                    {
                                        JSONObject extras = inn_1_obj.optJSONObject("extras");

                                        String total_1 = extras.optString("total").trim();
                                        String byes_1 = extras.optString("byes").trim();
                                        String legByes_1 = extras.optString("legByes").trim();
                                        String wideBalls_1 = extras.optString("wideBalls").trim();
                                        String noBalls_1 = extras.optString("noBalls").trim();
                                        String penalty_1 = extras.optString("penalty").trim();

                                        score_data.first_inning_total_run = total_1;
                                        score_data.first_inning_byes = byes_1;
                                        score_data.first_inning_legByes = legByes_1;
                                        score_data.first_inning_wideBalls = wideBalls_1;
                                        score_data.first_inning_noBalls = noBalls_1;
                                        score_data.first_inning_penalty = penalty_1;
                                    }

                                    // getJSONArray throws when "batsmen" holds anything other than
                                    // an array. Because has() is checked first, the throw can only
                                    // come from a value of the wrong type, and it ends the parse
                                    // with 99.
                                    if (inn_1_obj.has("batsmen"))
                                    {

                                        //----------------------------------FirstInningBatsmen Array Starts Here----------------------------------------------

                                        JSONArray first_inning_batsmen_array = new JSONArray();
                                        first_inning_batsmen_array = inn_1_obj.getJSONArray("batsmen");
                                        // An empty batsmen array skips setFirstInningBatsmenData.
                                        // The card's list then stays at its initial value, which
                                        // the handler treats as "no adapter change" when it is
                                        // null or empty.
                                        if (first_inning_batsmen_array.length() != 0)
                                        {

                                            ArrayList<FirstInningBatsmenClass> first_inning_batsmen_list = new ArrayList<>();

                                            for (int first_inning_batsmen_i = 0; first_inning_batsmen_i < first_inning_batsmen_array.length(); first_inning_batsmen_i++)
                                            {

                                                JSONObject batsmen_obj = first_inning_batsmen_array.getJSONObject(first_inning_batsmen_i);

                                                FirstInningBatsmenClass first_inning_batsmen_data = new FirstInningBatsmenClass();

                                                // The name is looked up only when an id is present.
                                                // Without an id, the id becomes "" and the name
                                                // field is never assigned.
                                                if (batsmen_obj.has("batsmanId"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_Id = batsmen_obj.optString("batsmanId").trim();
                                                    // Resolves the id against the players parsed earlier
                                                    // in this same reply. An id with no matching player
                                                    // gives a null name, which the adapter receives as
                                                    // is.
                                                    first_inning_batsmen_data.first_inning_batsman_Name = GetPlayerName(first_inning_batsmen_data.first_inning_batsman_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_Id = "";
                                                }
                                                if (batsmen_obj.has("outdescription"))
                                                {
                                                    first_inning_batsmen_data.first_inning_outdescription = batsmen_obj.optString("outdescription").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_outdescription = "";
                                                }
                                                // Run, ball, four, six and sr are kept as strings. A
                                                // missing key becomes "" rather than 0, so no
                                                // arithmetic is done on them here.
                                                if (batsmen_obj.has("run"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_run = batsmen_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_run = "";
                                                }
                                                if (batsmen_obj.has("ball"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_ball = batsmen_obj.optString("ball").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_ball = "";
                                                }
                                                if (batsmen_obj.has("four"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_four = batsmen_obj.optString("four").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_four = "";
                                                }
                                                if (batsmen_obj.has("six"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_six = batsmen_obj.optString("six").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_six = "";
                                                }
                                                if (batsmen_obj.has("sr"))
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_sr = batsmen_obj.optString("sr").trim();
                                                }
                                                else
                                                {
                                                    first_inning_batsmen_data.first_inning_batsman_sr = "";
                                                }

                                                first_inning_batsmen_list.add(first_inning_batsmen_data);
                                            }

                                            score_data.setFirstInningBatsmenData(first_inning_batsmen_list);
                                        }
                                        //----------------------------------FirstInningBatsmen Array Ends Here----------------------------------------------
                                    }

                                    // The same shape as the batsmen block, with the key "bowlers":
                                    // a non-array value throws, an empty array leaves the card's
                                    // bowler list unset, and each element must be an object.
                                    if (inn_1_obj.has("bowlers"))
                                    {
                                        //----------------------------------FirstInningBowlers Array Starts Here----------------------------------------------

                                        JSONArray first_inning_bowlers_array = new JSONArray();
                                        first_inning_bowlers_array = inn_1_obj.getJSONArray("bowlers");
                                        if (first_inning_bowlers_array.length() != 0)
                                        {

                                            ArrayList<FirstInningBowlerClass> first_inning_bowlers_list = new ArrayList<>();

                                            for (int first_inning_bowlers_i = 0; first_inning_bowlers_i < first_inning_bowlers_array.length(); first_inning_bowlers_i++)
                                            {

                                                JSONObject bowlers_obj = first_inning_bowlers_array.getJSONObject(first_inning_bowlers_i);

                                                FirstInningBowlerClass first_inning_bowlers_data = new FirstInningBowlerClass();

                                                // Bowler names use the same lookup as batsmen, so
                                                // they depend on the players array having been
                                                // parsed earlier in this reply.
                                                if (bowlers_obj.has("bowlerId"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_Id = bowlers_obj.optString("bowlerId").trim();
                                                    first_inning_bowlers_data.first_inning_bowler_Name = GetPlayerName(first_inning_bowlers_data.first_inning_bowler_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_Id = "";
                                                }
                                                if (bowlers_obj.has("over"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_over = bowlers_obj.optString("over").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_over = "";
                                                }
                                                if (bowlers_obj.has("maiden"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_maiden = bowlers_obj.optString("maiden").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_maiden = "";
                                                }
                                                if (bowlers_obj.has("run"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_run = bowlers_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_run = "";
                                                }
                                                if (bowlers_obj.has("wicket"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_wicket = bowlers_obj.optString("wicket").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_wicket = "";
                                                }
                                                if (bowlers_obj.has("noball"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_noball = bowlers_obj.optString("noball").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_noball = "";
                                                }
                                                if (bowlers_obj.has("wideball"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_wideball = bowlers_obj.optString("wideball").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_wideball = "";
                                                }
                                                if (bowlers_obj.has("sr"))
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_sr = bowlers_obj.optString("sr").trim();
                                                }
                                                else
                                                {
                                                    first_inning_bowlers_data.first_inning_bowler_sr = "";
                                                }

                                                first_inning_bowlers_list.add(first_inning_bowlers_data);
                                            }

                                            score_data.setFirstInningBowlerData(first_inning_bowlers_list);
                                        }
                                        //----------------------------------FirstInningBowlers Array Ends Here----------------------------------------------
                                    }

                                    // Fall-of-wicket entries reference the dismissed batsman by
                                    // outBatsmanId, which is resolved to a full name through the
                                    // players list, like the batsmen and bowlers.
                                    if (inn_1_obj.has("fow"))
                                    {
                                        //----------------------------------FirstInningFallOfWickets Array Starts Here----------------------------------------------

                                        JSONArray first_inning_fow_array = new JSONArray();
                                        first_inning_fow_array = inn_1_obj.getJSONArray("fow");
                                        if (first_inning_fow_array.length() != 0)
                                        {

                                            ArrayList<FirstInningFallWClass> first_inning_fow_list = new ArrayList<>();

                                            for (int first_inning_fow_i = 0; first_inning_fow_i < first_inning_fow_array.length(); first_inning_fow_i++)
                                            {

                                                JSONObject fow_obj = first_inning_fow_array.getJSONObject(first_inning_fow_i);

                                                FirstInningFallWClass first_inning_fow_data = new FirstInningFallWClass();

                                                // A missing outBatsmanId becomes "" and leaves the
                                                // name unset, exactly as in the batsmen loop.
                                                if (fow_obj.has("outBatsmanId"))
                                                {
                                                    first_inning_fow_data.first_inning_outBatsman_Id = fow_obj.optString("outBatsmanId").trim();
                                                    first_inning_fow_data.first_inning_outBatsman_Name = GetPlayerName(first_inning_fow_data.first_inning_outBatsman_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    first_inning_fow_data.first_inning_outBatsman_Id = "";
                                                }
                                                if (fow_obj.has("run"))
                                                {
                                                    first_inning_fow_data.first_inning_fallw_run = fow_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    first_inning_fow_data.first_inning_fallw_run = "";
                                                }
                                                if (fow_obj.has("wicketnbr"))
                                                {
                                                    first_inning_fow_data.first_inning_fallw_wicketnbr = fow_obj.optString("wicketnbr").trim();
                                                }
                                                else
                                                {
                                                    first_inning_fow_data.first_inning_fallw_wicketnbr = "";
                                                }
                                                if (fow_obj.has("overnbr"))
                                                {
                                                    first_inning_fow_data.first_inning_fallw_overnbr = fow_obj.optString("overnbr").trim();
                                                }
                                                else
                                                {
                                                    first_inning_fow_data.first_inning_fallw_overnbr = "";
                                                }

                                                first_inning_fow_list.add(first_inning_fow_data);
                                            }

                                            score_data.setFirstInningFallWData(first_inning_fow_list);
                                        }
                                        //----------------------------------FirstInningFallOfWickets Array Ends Here----------------------------------------------
                                    }

                                }
                                // The second-innings block repeats the first-innings parsing into
                                // the second_inning_* fields. Those fields feed the views whose
                                // names end in team2 and the second-innings lists.
                                if (Innings_obj.has("2"))
                                {
                                    // A "2" key that is not an object gives null here, and the
                                    // following optString throws into the outer catch, so one bad
                                    // innings value hides the whole scorecard for that poll.
                                    JSONObject inn_2_obj = Innings_obj.optJSONObject("2");

                                    String battingteamid = inn_2_obj.optString("battingteamid").trim();
                                    String battingteam = inn_2_obj.optString("battingteam").trim();
                                    String bowlingteamid = inn_2_obj.optString("bowlingteamid").trim();
                                    String bowlingteam = inn_2_obj.optString("bowlingteam").trim();
                                    String runs = inn_2_obj.optString("runs").trim();
                                    String wickets = inn_2_obj.optString("wickets").trim();
                                    String overs_2 = inn_2_obj.optString("overs").trim();
                                    String innDesc = inn_2_obj.optString("innDesc").trim();
                                    String RR = inn_2_obj.optString("RR").trim();
                                    String nextbatsman = inn_2_obj.optString("nextbatsman").trim();

                                    score_data.second_inning_batting_team_id = battingteamid;
                                    score_data.second_inning_batting_team_name = battingteam;
                                    score_data.second_inning_bowling_team_id = bowlingteamid;
                                    score_data.second_inning_bowling_team_name = bowlingteam;
                                    score_data.second_inning_run = runs;
                                    score_data.second_inning_wickets = wickets;
                                    score_data.second_inning_overs = overs_2;
                                    score_data.second_inning_innDesc = innDesc;
                                    score_data.second_inning_RR = RR;
                                    score_data.second_inning_next_btsman_detail = nextbatsman;

                                    // Stored in the same way as the first-innings extras, and
                                    // formatted by the handler into the team2 extras line.
                                    if (inn_2_obj.has("extras"))
                                    {
                                        JSONObject extras2 = inn_2_obj.optJSONObject("extras");

                                        String total_2 = extras2.optString("total").trim();
                                        String byes_2 = extras2.optString("byes").trim();
                                        String legByes_2 = extras2.optString("legByes").trim();
                                        String wideBalls_2 = extras2.optString("wideBalls").trim();
                                        String noBalls_2 = extras2.optString("noBalls").trim();
                                        String penalty_2 = extras2.optString("penalty").trim();

                                        score_data.second_inning_total_run = total_2;
                                        score_data.second_inning_byes = byes_2;
                                        score_data.second_inning_legByes = legByes_2;
                                        score_data.second_inning_wideBalls = wideBalls_2;
                                        score_data.second_inning_noBalls = noBalls_2;
                                        score_data.second_inning_penalty = penalty_2;
                                    }

                                    // Whether this list ends up null decides whether the handler
                                    // shows the second-innings section, so a reply without
                                    // "batsmen" under "2" keeps that section hidden.
                                    if (inn_2_obj.has("batsmen"))
                                    {
                                        //----------------------------------SecondInningBatsmen Array Starts Here----------------------------------------------

                                        JSONArray second_inning_batsmen_array = new JSONArray();
                                        second_inning_batsmen_array = inn_2_obj.getJSONArray("batsmen");
                                        // An empty array behaves like a missing one for the list,
                                        // because setSecondInningBatsmenData is skipped. The
                                        // section's visibility then follows whatever value the
                                        // card's list started with.
                                        if (second_inning_batsmen_array.length() != 0)
                                        {

                                            ArrayList<SecondInningBatsmenClass> second_inning_batsmen_list = new ArrayList<>();

                                            for (int second_inning_batsmen_i = 0; second_inning_batsmen_i < second_inning_batsmen_array.length(); second_inning_batsmen_i++)
                                            {

                                                JSONObject batsmen_obj = second_inning_batsmen_array.getJSONObject(second_inning_batsmen_i);

                                                SecondInningBatsmenClass second_inning_batsmen_data = new SecondInningBatsmenClass();

                                                // The id-to-name lookup works as in the first
                                                // innings and returns null for ids that are not in
                                                // the players list.
                                                if (batsmen_obj.has("batsmanId"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_Id = batsmen_obj.optString("batsmanId").trim();
                                                    second_inning_batsmen_data.second_inning_batsman_Name = GetPlayerName(second_inning_batsmen_data.second_inning_batsman_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_Id = "";
                                                }
                                                if (batsmen_obj.has("outdescription"))
                                                {
                                                    second_inning_batsmen_data.second_inning_outdescription = batsmen_obj.optString("outdescription").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_outdescription = "";
                                                }
                                                if (batsmen_obj.has("run"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_run = batsmen_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_run = "";
                                                }
                                                if (batsmen_obj.has("ball"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_ball = batsmen_obj.optString("ball").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_ball = "";
                                                }
                                                if (batsmen_obj.has("four"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_four = batsmen_obj.optString("four").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_four = "";
                                                }
                                                if (batsmen_obj.has("six"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_six = batsmen_obj.optString("six").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_six = "";
                                                }
                                                if (batsmen_obj.has("sr"))
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_sr = batsmen_obj.optString("sr").trim();
                                                }
                                                else
                                                {
                                                    second_inning_batsmen_data.second_inning_batsman_sr = "";
                                                }

                                                second_inning_batsmen_list.add(second_inning_batsmen_data);
                                            }

                                            score_data.setSecondInningBatsmenData(second_inning_batsmen_list);
                                        }
                                        //----------------------------------SecondInningBatsmen Array Ends Here----------------------------------------------
                                    }

                                    // The same pattern as the first-innings bowlers: a non-array
                                    // value throws, an empty array is skipped, and each element
                                    // must be an object.
                                    if (inn_2_obj.has("bowlers"))
                                    {
                                        //----------------------------------SecondInningBowlers Array Starts Here----------------------------------------------

                                        JSONArray second_inning_bowlers_array = new JSONArray();
                                        second_inning_bowlers_array = inn_2_obj.getJSONArray("bowlers");
                                        if (second_inning_bowlers_array.length() != 0)
                                        {

                                            ArrayList<SecondInningBowlerClass> second_inning_bowlers_list = new ArrayList<>();

                                            for (int second_inning_bowlers_i = 0; second_inning_bowlers_i < second_inning_bowlers_array.length(); second_inning_bowlers_i++)
                                            {

                                                JSONObject bowlers_obj = second_inning_bowlers_array.getJSONObject(second_inning_bowlers_i);

                                                SecondInningBowlerClass second_inning_bowlers_data = new SecondInningBowlerClass();

                                                if (bowlers_obj.has("bowlerId"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_Id = bowlers_obj.optString("bowlerId").trim();
                                                    second_inning_bowlers_data.second_inning_bowler_Name = GetPlayerName(second_inning_bowlers_data.second_inning_bowler_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_Id = "";
                                                }
                                                if (bowlers_obj.has("over"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_over = bowlers_obj.optString("over").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_over = "";
                                                }
                                                if (bowlers_obj.has("maiden"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_maiden = bowlers_obj.optString("maiden").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_maiden = "";
                                                }
                                                if (bowlers_obj.has("run"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_run = bowlers_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_run = "";
                                                }
                                                if (bowlers_obj.has("wicket"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_wicket = bowlers_obj.optString("wicket").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_wicket = "";
                                                }
                                                if (bowlers_obj.has("noball"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_noball = bowlers_obj.optString("noball").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_noball = "";
                                                }
                                                if (bowlers_obj.has("wideball"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_wideball = bowlers_obj.optString("wideball").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_wideball = "";
                                                }
                                                if (bowlers_obj.has("sr"))
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_sr = bowlers_obj.optString("sr").trim();
                                                }
                                                else
                                                {
                                                    second_inning_bowlers_data.second_inning_bowler_sr = "";
                                                }

                                                second_inning_bowlers_list.add(second_inning_bowlers_data);
                                            }

                                            score_data.setSecondInningBowlerData(second_inning_bowlers_list);
                                        }
                                        //----------------------------------SecondInningBowlers Array Ends Here----------------------------------------------
                                    }

                                    // The same pattern as the first-innings fall of wickets,
                                    // filling the second_inning_fallw_* fields and the dismissed
                                    // batsman's name.
                                    if (inn_2_obj.has("fow"))
                                    {
                                        //----------------------------------SecondInningFallOfWickets Array Starts Here----------------------------------------------

                                        JSONArray second_inning_fow_array = new JSONArray();
                                        second_inning_fow_array = inn_2_obj.getJSONArray("fow");
                                        if (second_inning_fow_array.length() != 0)
                                        {

                                            ArrayList<SecondInningFallWClass> second_inning_fow_list = new ArrayList<>();

                                            for (int second_inning_fow_i = 0; second_inning_fow_i < second_inning_fow_array.length(); second_inning_fow_i++)
                                            {

                                                JSONObject fow_obj = second_inning_fow_array.getJSONObject(second_inning_fow_i);

                                                SecondInningFallWClass second_inning_fow_data = new SecondInningFallWClass();

                                                if (fow_obj.has("outBatsmanId"))
                                                {
                                                    second_inning_fow_data.second_inning_outBatsman_Id = fow_obj.optString("outBatsmanId").trim();
                                                    second_inning_fow_data.second_inning_outBatsman_Name = GetPlayerName(second_inning_fow_data.second_inning_outBatsman_Id, score_data.getPlayersData());
                                                }
                                                else
                                                {
                                                    second_inning_fow_data.second_inning_outBatsman_Id = "";
                                                }
                                                if (fow_obj.has("run"))
                                                {
                                                    second_inning_fow_data.second_inning_fallw_run = fow_obj.optString("run").trim();
                                                }
                                                else
                                                {
                                                    second_inning_fow_data.second_inning_fallw_run = "";
                                                }
                                                if (fow_obj.has("wicketnbr"))
                                                {
                                                    second_inning_fow_data.second_inning_fallw_wicketnbr = fow_obj.optString("wicketnbr").trim();
                                                }
                                                else
                                                {
                                                    second_inning_fow_data.second_inning_fallw_wicketnbr = "";
                                                }
                                                if (fow_obj.has("overnbr"))
                                                {
                                                    second_inning_fow_data.second_inning_fallw_overnbr = fow_obj.optString("overnbr").trim();
                                                }
                                                else
                                                {
                                                    second_inning_fow_data.second_inning_fallw_overnbr = "";
                                                }

                                                second_inning_fow_list.add(second_inning_fow_data);
                                            }

                                            score_data.setSecondInningFallWData(second_inning_fow_list);
                                        }
                                        //----------------------------------SecondInningFallOfWickets Array Ends Here----------------------------------------------
                                    }
                                }
                            }

                            // array_scores was cleared at the top of this listener, so after this
                            // add it holds exactly this reply's card.
                            array_scores.add(score_data);
                            Log.e("Array Size :", String.valueOf(array_scores.size()));
                            // Message 0 asks the handler to draw array_scores.get(0). The listener
                            // and the handler both run on the main thread, so the card is complete
                            // before the message is handled.
                            data_handler.sendMessage(data_handler.obtainMessage(0));
                        }
                        else
                        {
                            // Reached when the body parsed as JSON but had no matchId.
                            // array_scores is empty here, so the size logged is 0.
                            Log.e("Array Size :", String.valueOf(array_scores.size()));
                            data_handler.sendMessage(data_handler.obtainMessage(99));
                        }
                    }
                    catch (Exception error)
                    {
                        // A parse exception posts 99, like a body that is not JSON or one without
                        // matchId.
                        error.printStackTrace();
                        // This catch also covers the rethrown JSONException from getJSONArray or
                        // getJSONObject anywhere in the players or innings blocks, so the panel
                        // switches to not-found for that poll.
                        data_handler.sendMessage(data_handler.obtainMessage(99));
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    // Any Volley error (no network, timeout, or an HTTP error status) shows the
                    // same not-found panel as an unusable body. The next timer tick tries again
                    // after 30 seconds.
                    data_handler.sendMessage(data_handler.obtainMessage(99));
                }
            });
            // Only queues the request, so it returns at once. Volley delivers the response or
            // error listener later on the main thread.
            requestQueue.add(scoreRequest);
    }

    /**
     * Scans the whole list and returns the full name of the last entry whose player_id equals Id,
     * or null when none matches. For example, with players whose ids are "12" and "15", Id "15"
     * returns the second entry's full name, and Id "99" returns null. The cost is linear in the
     * number of players for every lookup.
     */
    private String GetPlayerName(String Id, ArrayList<PlayersClass> array_PlayersClass)
    {
        String player_name = null;

        int size = array_PlayersClass.size();

        for (int k = 0; k < size; k++)
        {
            // Calls equals on the stored player_id rather than on Id. This works because the
            // parser never stores a null player_id, while a null Id simply finds no match.
            if ((array_PlayersClass.get(k).player_id).equals(Id))
            {
                player_name = array_PlayersClass.get(k).player_full_name;
            }
        }
        return player_name;
    }

    /**************************
     * Show Preloader
     ***********************/
    public void ShowProgressbar()
    {
        // The null check covers calls made before setview has looked up the view.
        if (av_loading_view != null)
        {
            av_loading_view.setVisibility(View.VISIBLE);
            av_loading_view.smoothToShow();
        }
    }

    /*****************
     * Hide Preloader
     *****************/

    public void DismissProgressbar()
    {
        // The visibility is set to GONE first, then smoothToHide is called. Both message 0 and
        // message 99 end here, so the loader is shown from the first fetch until a reply or an
        // error arrives.
        if (av_loading_view != null)
        {
            av_loading_view.setVisibility(View.GONE);
            av_loading_view.smoothToHide();
        }
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * which is the main thread. That is why handleMessage may change views directly. Message 0
     * draws the parsed card, 99 shows the not-found panel, and any other code is ignored.
     */
    private Handler data_handler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
                // Reads only array_scores.get(0) and the six list fields. An empty array_scores
                // skips all drawing but still makes the scorecard panel visible and hides the
                // not-found panel.
                case 0://For Parse Data
                {
                    try
                    {
                        if (array_scores.size() > 0)
                        {

                            String match_state = array_scores.get(0).match_state;
                            String match_status = array_scores.get(0).match_status;

                            // Both branches set the same text, so header_status shows match_status
                            // in every match_state.
                            if (match_state.equalsIgnoreCase("complete"))
                            {
                                header_status.setText(match_status);
                            }
                            else
                            {
                                header_status.setText(match_status);
                            }

                            // The batting side's name, two spaces, then the innings description.
                            // For example, a name of "IND" with innDesc "1st Inn" gives "IND  1st
                            // Inn".
                            String tvTitle_team1_str = array_scores.get(0).first_inning_batting_team_name + "  " + array_scores.get(0).first_inning_innDesc;
                            // Runs, a spaced dash, wickets, then overs in parentheses: runs "245",
                            // wickets "7" and overs "50.0" give "245 - 7(50.0)".
                            String tvSubTitle_team1_str = array_scores.get(0).first_inning_run + " - " + array_scores.get(0).first_inning_wickets + "(" + array_scores.get(0).first_inning_overs + ")";
                            String tvTitle_team2_str = array_scores.get(0).second_inning_batting_team_name + "  " + array_scores.get(0).second_inning_innDesc;
                            String tvSubTitle_team2_str = array_scores.get(0).second_inning_run + " - " + array_scores.get(0).second_inning_wickets + "(" + array_scores.get(0).second_inning_overs + ")";

                            String Run_Total_Team1 = array_scores.get(0).first_inning_total_run;
                            // Fills the five extras in a fixed order. For example, byes "1",
                            // legByes "4", wideBalls "6", noBalls "2" and penalty "0" give "b 1,
                            // lb 4, w 6, nb 2, p 0".
                            String tvSubTitle_runs_team1_str = String.format("b %s, lb %s, w %s, nb %s, p %s", array_scores.get(0).first_inning_byes, array_scores.get(0).first_inning_legByes, array_scores.get(0).first_inning_wideBalls, array_scores.get(0).first_inning_noBalls, array_scores.get(0).first_inning_penalty);
                            String tvSubTitle_next_bts_detail_team1_str = array_scores.get(0).first_inning_next_btsman_detail;
                            String Run_Total_Team2 = array_scores.get(0).second_inning_total_run;
                            String tvSubTitle_runs_team2_str = String.format("b %s, lb %s, w %s, nb %s, p %s", array_scores.get(0).second_inning_byes, array_scores.get(0).second_inning_legByes, array_scores.get(0).second_inning_wideBalls, array_scores.get(0).second_inning_noBalls, array_scores.get(0).second_inning_penalty);
                            String tvSubTitle_next_bts_detail_team2_str = array_scores.get(0).second_inning_next_btsman_detail;

                            tvTitle_team1.setText(tvTitle_team1_str);
                            tvSubTitle_team1.setText(tvSubTitle_team1_str);
                            tvRun_total_team1.setText(Run_Total_Team1);
                            tvSubTitle_runs_team1.setText(tvSubTitle_runs_team1_str);
                            // The same "runs - wickets(overs)" string goes to two views,
                            // tvSubTitle_team1 and this one.
                            tvRun_total_run_score_team1.setText(tvSubTitle_team1_str);
                            // Adds the "CRR " prefix to the innings RR string as received, so RR
                            // "4.90" shows as "CRR 4.90".
                            tvCrr_team1.setText("CRR " + array_scores.get(0).first_inning_RR);
                            tvSubTitle_next_bts_detail_team1.setText(tvSubTitle_next_bts_detail_team1_str);

                            tvTitle_team2.setText(tvTitle_team2_str);
                            tvSubTitle_team2.setText(tvSubTitle_team2_str);
                            tvRun_total_team2.setText(Run_Total_Team2);
                            tvSubTitle_runs_team2.setText(tvSubTitle_runs_team2_str);
                            tvRun_total_run_score_team2.setText(tvSubTitle_team2_str);
                            tvCrr_team2.setText("CRR " + array_scores.get(0).second_inning_RR);
                            tvSubTitle_next_bts_detail_team2.setText(tvSubTitle_next_bts_detail_team2_str);

                            // The test compares list references, not contents: clear() runs only
                            // when the field holds a different list object from the one just
                            // parsed, so the fresh list itself is never emptied.
                            if (array_FirstInningBatsmenClass != null && array_FirstInningBatsmenClass != array_scores.get(0).array_FirstInningBatsmenClass) array_FirstInningBatsmenClass.clear();
                            // clear() empties the list this field held until now, which after the
                            // first update is the previous poll's list, still bound to the adapter
                            // on screen. The field then points at the list parsed in this poll,
                            // which may be null, hence the check below.
                            // A second message for the same reply finds this poll's list already
                            // in the field, and keeps it.
                            array_FirstInningBatsmenClass = array_scores.get(0).array_FirstInningBatsmenClass;

                            // Only a non-null, non-empty list gets a new adapter. A null or empty
                            // list leaves the view's current adapter in place.
                            if (array_FirstInningBatsmenClass != null && array_FirstInningBatsmenClass.size() > 0)
                            {
                                firstInningBatsmen_recycle_adapter = new FirstInningBatsmenRecyclerAdapter(ScoreCardActivity.this, array_FirstInningBatsmenClass);
                                firstinning_batsmen_recycler_view.setAdapter(firstInningBatsmen_recycle_adapter);
                            }

                            // Same swap as for the batsmen: clear the previous list when it is a
                            // different object, then take the freshly parsed one, which may be
                            // null.
                            if (array_FirstInningBowlerClass != null && array_FirstInningBowlerClass != array_scores.get(0).array_FirstInningBowlerClass) array_FirstInningBowlerClass.clear();
                            array_FirstInningBowlerClass = array_scores.get(0).array_FirstInningBowlerClass;

                            if (array_FirstInningBowlerClass != null && array_FirstInningBowlerClass.size() > 0)
                            {
                                firstInningBowler_recycle_adapter = new FirstInningBowlerRecyclerAdapter(ScoreCardActivity.this, array_FirstInningBowlerClass);
                                firstinning_bowler_recycler_view.setAdapter(firstInningBowler_recycle_adapter);
                            }

                            // Same swap for the first-innings fall-of-wicket list.
                            if (array_FirstInningFallWClass != null && array_FirstInningFallWClass != array_scores.get(0).array_FirstInningFallWClass) array_FirstInningFallWClass.clear();
                            array_FirstInningFallWClass = array_scores.get(0).array_FirstInningFallWClass;

                            if (array_FirstInningFallWClass != null && array_FirstInningFallWClass.size() > 0)
                            {
                                firstInningFallOfW_recycle_adapter = new FirstInningFallOfWRecyclerAdapter(ScoreCardActivity.this, array_FirstInningFallWClass);
                                firstinning_fallw_recycler_view.setAdapter(firstInningFallOfW_recycle_adapter);
                            }

                            // Same swap for the second-innings batsmen. Unlike the other lists,
                            // this one also decides the visibility of lin_second_inn just below.
                            if (array_SecondInningBatsmenClass != null && array_SecondInningBatsmenClass != array_scores.get(0).array_SecondInningBatsmenClass) array_SecondInningBatsmenClass.clear();
                            array_SecondInningBatsmenClass = array_scores.get(0).array_SecondInningBatsmenClass;

                            // A null second-innings batsmen list hides the second-innings section,
                            // and a list shows it again once the second innings has begun.
                            if (array_SecondInningBatsmenClass != null)
                            {
                                lin_second_inn.setVisibility(View.VISIBLE);
                                // A non-null but empty list shows the section without replacing
                                // its adapter.
                                if (array_SecondInningBatsmenClass.size() > 0)
                                {
                                    secondInningBatsmen_recycle_adapter = new SecondInningBatsmenRecyclerAdapter(ScoreCardActivity.this, array_SecondInningBatsmenClass);
                                    secondinning_batsmen_recycler_view.setAdapter(secondInningBatsmen_recycle_adapter);
                                }
                            }
                            else
                            {
                                lin_second_inn.setVisibility(View.GONE);
                            }

                            // Same swap for the second-innings bowlers. Its adapter is only
                            // replaced when the new list is non-empty, independent of the
                            // section's visibility.
                            if (array_SecondInningBowlerClass != null && array_SecondInningBowlerClass != array_scores.get(0).array_SecondInningBowlerClass) array_SecondInningBowlerClass.clear();
                            array_SecondInningBowlerClass = array_scores.get(0).array_SecondInningBowlerClass;

                            if (array_SecondInningBowlerClass != null && array_SecondInningBowlerClass.size() > 0)
                            {
                                secondInningBowler_recycle_adapter = new SecondInningBowlerRecyclerAdapter(ScoreCardActivity.this, array_SecondInningBowlerClass);
                                secondinning_bowler_recycler_view.setAdapter(secondInningBowler_recycle_adapter);
                            }

                            // Same swap for the second-innings fall-of-wicket list.
                            if (array_SecondInningFallWClass != null && array_SecondInningFallWClass != array_scores.get(0).array_SecondInningFallWClass) array_SecondInningFallWClass.clear();
                            array_SecondInningFallWClass = array_scores.get(0).array_SecondInningFallWClass;

                            if (array_SecondInningFallWClass != null && array_SecondInningFallWClass.size() > 0)
                            {
                                secondInningFallOfW_recycle_adapter = new SecondInningFallOfWRecyclerAdapter(ScoreCardActivity.this, array_SecondInningFallWClass);
                                secondinning_fallw_recycler_view.setAdapter(secondInningFallOfW_recycle_adapter);
                            }
                        }

                        // Runs after a successful draw and also when array_scores is empty. It
                        // reverses any not-found panel shown by an earlier failed poll.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        not_found_rel.setVisibility(View.GONE);

                        // Any exception while drawing skips the remaining updates; the catch below
                        // still hides the loader.
                        DismissProgressbar();
                    }
                    catch (Exception e)
                    {
                        // A failure part-way through drawing leaves earlier views updated and
                        // later ones unchanged. Panel visibility is also left as it was, because
                        // the two setVisibility calls above are skipped.
                        e.printStackTrace();
                        DismissProgressbar();
                    }
                }
                break;
                // Hides the scorecard even when an earlier poll had drawn it, so a single failed
                // poll replaces valid data on screen with the not-found panel until a later poll
                // succeeds.
                case 99://Display No Data Found
                {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    not_found_rel.setVisibility(View.VISIBLE);
                    DismissProgressbar();
                }
                break;
            }
        }
    };

    /**
     * Runs on every return to the foreground, so the ad logic below repeats each time, inflating a
     * new ad view and requesting a new ad whenever the flags allow one.
     */
    @Override
    public void onResume()
    {
        try
        {
            super.onResume();

            // Stores this instance for DoConsentProcess, which receives both this activity and the
            // static field.
            activity = this;


            // onResume already runs on the UI thread, so runOnUiThread runs AdMobConsent at once
            // rather than posting it.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    AdMobConsent();
                }
            });
        }
        catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * Chooses one of three outcomes from the saved boolean flags, each of which defaults to false.
     * For example, with no flags saved and isOnline true, EEA_USER is false and
     * GOOGLE_PLAY_STORE_USERS_ONLY is false, so the ad area is hidden. A banner is requested only
     * when GOOGLE_PLAY_STORE_USERS_ONLY is true and, for EEA_USER, ADS_CONSENT_SET is also true.
     */
    private void AdMobConsent()
    {

        // A true REMOVE_ADS hides the ad area before any network or consent check is made.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false))
        {
            // When eu_consent_Class.isOnline returns false, the ad area is hidden and nothing is
            // requested.
            if (eu_consent_Class.isOnline(ScoreCardActivity.this))
            {
                if (FastSave.getInstance().getBoolean("EEA_USER", false))
                {
                    // When EEA_USER is true and ADS_CONSENT_SET is false, the consent step runs
                    // instead, and this method neither loads an ad nor hides the layout.
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false))
                    {
                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false))
                        {
                            LoadFBNativeBannerAd();
                        }
                        else
                        {
                            Hide_Ad_Layout();
                        }


                    }
                    else
                    {
                        // Neither loads an ad nor hides the ad area here. The ad layout keeps its
                        // state from the XML or from an earlier resume.
                        eu_consent_Class.DoConsentProcess(ScoreCardActivity.this, ScoreCardActivity.activity);
                    }
                }
                else
                {
                    // Outside the EEA_USER branch only this flag decides: true loads the banner,
                    // false hides the area.
                    if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false))
                    {
                        LoadFBNativeBannerAd();
                    }
                    else
                    {
                        Hide_Ad_Layout();
                    }
                }
            }
            else
            {
                Hide_Ad_Layout();
            }
        }
        else
        {
            Hide_Ad_Layout();
        }
    }

    //-------------------------------------------------------Load Native Banner Ad Starts Here----------------------------------------------


    LayoutInflater fb_inflater;

    /**
     * These ad fields are replaced on each LoadFBNativeBannerAd call. mAdView and
     * mAdChoicesContainer come from a freshly inflated unit each time.
     */
    private RelativeLayout mAdChoicesContainer;
    private LinearLayout mAdView;
    /**
     * Reset to false for each newly inflated mAdView, so onAdLoaded inserts that view into the
     * layout once even if several load callbacks arrive.
     */
    private boolean isAdViewAdded;
    private RelativeLayout fb_ad_layout;

    /**
     * The current ad. It is destroyed before a replacement is made and unregistered and nulled in
     * onDestroy. onAdLoaded ignores callbacks from any other ad object.
     */
    @Nullable
    private NativeBannerAd fb_banner_ad_view;

    /**
     * Looks the layout up each time instead of keeping it from setview, so it works whichever
     * branch of AdMobConsent runs first.
     */
    private void Hide_Ad_Layout()
    {
        fb_ad_layout = findViewById(R.id.ad_layout);
        fb_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Inflates a fresh ad unit, destroys the previous ad, creates a new NativeBannerAd with the
     * placement id from eu_consent_Helper, attaches the listener, and requests the ad. The
     * inflated view reaches the screen only in onAdLoaded, so while loading, and after a failed
     * load, the ad layout keeps its previous content.
     */
    private void LoadFBNativeBannerAd()
    {

        fb_inflater = getLayoutInflater();
        fb_ad_layout = findViewById(R.id.ad_layout);
        // Inflated with the layout as parent but not attached to it, so it gets the parent's
        // layout params and is added only when an ad has loaded.
        mAdView = (LinearLayout) fb_inflater.inflate(R.layout.fb_native_banner_ad_unit, fb_ad_layout, false);
        isAdViewAdded = false;
        mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);

        // Releases the ad from an earlier resume before replacing it, so at most one
        // NativeBannerAd stays in use from here.
        if (fb_banner_ad_view != null) fb_banner_ad_view.destroy();
        fb_banner_ad_view = new NativeBannerAd(ScoreCardActivity.this, eu_consent_Helper.fb_native_banner_id);

        fb_banner_ad_view.setAdListener(new NativeAdListener()
        {
            @Override
            public void onAdLoaded(Ad ad)
            {
                // Ignores callbacks for an ad other than the current one, such as an older ad
                // replaced by a later resume, or any ad after onDestroy has nulled the field.
                if (fb_banner_ad_view == null || fb_banner_ad_view != ad)
                {
                    return;
                }

                // Add each inflated ad view to the layout once, in place of the one before it
                if (!isAdViewAdded)
                {
                    // The flag is set before the view is added, and removeAllViews drops whatever
                    // the layout held, such as the unit from an earlier resume.
                    isAdViewAdded = true;
                    fb_ad_layout.removeAllViews();
                    fb_ad_layout.addView(mAdView);
                }

                // Unregister last ad
                fb_banner_ad_view.unregisterView();
                // Fills the inflated unit's text fields from the loaded ad and registers it for
                // clicks. This must follow the unregisterView call above, so that the ad is bound
                // to one view at a time.
                NativeBannerInflateAd(fb_banner_ad_view, mAdView, ScoreCardActivity.this);
                // Set a touch listener on the ad.
                fb_banner_ad_view.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {

                        // Only ACTION_DOWN is logged. The listener distinguishes the button and
                        // the icon by view id and logs every other view as another component.
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            int id = v.getId();
                            if (id == R.id.native_ad_call_to_action)
                            {
                                Log.d("TAG_FB", "Call to action button clicked");
                            }
                            else if (id == R.id.native_icon_view)
                            {
                                Log.d("TAG_FB", "Main image clicked");
                            }
                            else
                            {
                                Log.d("TAG_FB", "Other ad component clicked");
                            }
                        }

                        // Returning false leaves the touch unconsumed, so the ad's own click
                        // handling still receives it.
                        return false;
                    }
                });
            }


            // On failure nothing changes: the ad layout keeps whatever it showed before, and no
            // retry is made until the next onResume.
            @Override
            public void onError(Ad ad, AdError adError)
            {
            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }

            @Override
            public void onMediaDownloaded(Ad ad)
            {
            }
        });

        // Request an ad
        fb_banner_ad_view.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    /**
     * Copies the loaded ad's texts into the given view and registers it for interaction. The icon
     * goes to nativeAdIconView, and the call-to-action button is the only view in the clickable
     * list. mContext is not read.
     */
    private void NativeBannerInflateAd(
            NativeBannerAd nativeBannerAd,
            View nativeBannerAdView,
            Context mContext)
    {

        // Find the ad views.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action, so the other views do not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is clickable. Touches on the title and the social-context
        // text are not passed to the ad for click handling.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Stops polling, drops the static reference and releases the ad view. timer.cancel prevents
     * further ticks, but a request that is already queued may still reach the listener and post to
     * data_handler.
     */
    @Override
    public void onDestroy()
    {
        // Without this cancel the timer thread would keep queuing a request every 30 seconds after
        // the screen is gone.
        timer.cancel();
        // Clears the static reference so the destroyed instance is no longer reachable through
        // ScoreCardActivity.activity.
        activity = null;
        if (fb_banner_ad_view != null)
        {
            // Unregisters the view from the ad and nulls the field, so a late onAdLoaded for this
            // ad fails the identity check and returns.
            fb_banner_ad_view.unregisterView();
            fb_banner_ad_view = null;
        }
        super.onDestroy();
    }
}
//-------------------------------------------------------Load Native Banner Ad Ends Here----------------------------------------------
