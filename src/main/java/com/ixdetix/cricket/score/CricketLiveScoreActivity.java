/*
 * Fetches a list of live cricket matches as JSON, turns each element into a CricketScoreClass
 * entry and shows the list in a horizontally scrolling RecyclerView. Fetches run at start, then
 * every 30 seconds from a Timer and from a hidden button. Each Volley response is parsed into the
 * shared array_scores list, and then a message (0 for data, 99 for failure or no data) is sent to
 * data_handler, which rebuilds the adapter and hides the loading indicator. Around this, the
 * activity schedules two daily broadcast alarms once a Firebase instance token is obtained, and
 * picks whether to load a Facebook native ad on each resume from stored FastSave flags. It also
 * replaces the back button with an exit dialog that can carry an AdMob native ad.
 */
package com.ixdetix.cricket.score;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdetix.cricket.score.adapters.ScoreRecyclerAdapter;
import com.ixdetix.cricket.score.classes.CirclePagerIndicatorDecoration;
import com.ixdetix.cricket.score.classes.CricketScoreClass;
import com.ixdetix.cricket.score.firebase.EveningReceiver;
import com.ixdetix.cricket.score.firebase.MorningReceiver;
import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CricketLiveScoreActivity extends AppCompatActivity {

    /**
     * Tag used only when logging a Volley network error in GetScoreProcess.
     */
    String TAG = "CricketLiveScoreActivity:";
    RequestQueue requestQueue;
    AVLoadingIndicatorView av_loadingview;
    TextView txt_score_response;
    Button btn_get_score;

    /**
     * Placeholder value only: GetScoreProcess overwrites it with AppHelper.cric_current_matches
     * before every request.
     */
    String score_url = "http://cricket-score.example/parsing_testing_json.php";
    /**
     * Trimmed raw body of the latest response, written before parsing, so it updates even when
     * parsing later fails, and shown in txt_score_response when message 0 is handled.
     */
    String score_response = "";

    RecyclerView score_recycler;
    ScoreRecyclerAdapter score_recycle_adapter;
    /**
     * Shared between the response parser, which clears and refills it, and the adapter, which is
     * built from it on message 0; both run on the main thread.
     */
    ArrayList<CricketScoreClass> array_scores = new ArrayList<CricketScoreClass>();
    /**
     * Holds the entry being built for the current array element; a fresh object is created per
     * element, so every list item is distinct even though the field is reused.
     */
    CricketScoreClass score_data;

    /**
     * Created once in setview and added to the RecyclerView at most once, by the delayed check.
     */
    CirclePagerIndicatorDecoration page_indicator;

    ImageView setting_img;

    //Facebook Audience Network Ads - Initialization
    NativeAd nativeAd;
    LinearLayout fb_ad_layout;
    LayoutInflater fb_inflater;
    /**
     * Inflated Facebook ad unit kept so onAdLoaded can fill it later; onAdLoaded returns early
     * while it is null.
     */
    LinearLayout fb_adView;
    LinearLayout adChoicesContainer;
    //Facebook Audience Network Ads - Initialization End

    //Exit Dialog Box - Google ADMOB Native Ads
    RelativeLayout rel_dialog_native_ad;
    /**
     * Set when the exit dialog ad is populated so the Exit button can destroy it before finishing.
     */
    UnifiedNativeAd exit_unified_native_ad;

    /**
     * Activity reference handed to the consent process; set in setview and again on every resume.
     */
    Activity activity = null;
    /**
     * Drives the 30 second refresh; it is created in setview and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * Created during construction, which happens on the main thread, so its messages are handled
     * there. Code 0 means a parse finished and refreshes the view; code 99 means failure or no
     * data and only hides the loader; any other code is ignored.
     */
    private Handler data_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Shows the raw response text, not the parsed entries.
                    txt_score_response.setText(score_response);

                    if (array_scores.size() > 0) {
                        // A new adapter is built on every successful parse instead of notifying
                        // the old one. The layout manager is also swapped for a horizontal one,
                        // replacing the vertical manager set in setview.
                        score_recycle_adapter = new ScoreRecyclerAdapter(CricketLiveScoreActivity.this, array_scores);
                        score_recycler.setLayoutManager(new LinearLayoutManager(CricketLiveScoreActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        score_recycler.setAdapter(score_recycle_adapter);
                    }

                    DismissProgressbar();
                    break;
                case 99:
                    // The list and the adapter are left as they were, so the previous matches stay
                    // on screen.
                    DismissProgressbar();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setview();
    }

    @SuppressWarnings("ConstantConditions")
    private void setview() {
        setContentView(R.layout.activity_cricket_live_score);
        activity = CricketLiveScoreActivity.this;

        //Firebase token and daily alarms
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(CricketLiveScoreActivity.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            Log.e("newToken", newToken);
                            // Stored under "fire_base_token" so other code can read the current
                            // token from FastSave.
                            FastSave.getInstance().saveString("fire_base_token",newToken);
                            // The alarms are scheduled only inside the success callback; if the
                            // token request fails, neither alarm is set from here.
                            MorningTask();
                            EveningTask();
                        }
                    });
        }

        // One request queue per activity instance; every fetch from this screen goes through it.
        requestQueue = Volley.newRequestQueue(this);

        av_loadingview = findViewById(R.id.av_loading);
        av_loadingview.setVisibility(View.GONE);

        txt_score_response = findViewById(R.id.score_text);
        btn_get_score = findViewById(R.id.score_btn_get);
        // The button is hidden, but its click listener below still calls GetScoreProcess if it is
        // ever made visible.
        btn_get_score.setVisibility(View.GONE);

        page_indicator = new CirclePagerIndicatorDecoration();

        score_recycler = findViewById(R.id.score_recyclerview);
        score_recycler.setHasFixedSize(true);

        setting_img = findViewById(R.id.setting_img);
        setting_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CricketLiveScoreActivity.this,SettingsActivity.class);
                startActivity(intent);
            }
        });

        // Vertical manager used until the first non-empty response, when the handler replaces it
        // with a horizontal one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        score_recycler.setLayoutManager(layoutManager);

        // The loader is shown before the first fetch; either handler message hides it.
        ShowProgressbar();
        GetScoreProcess();

        // The list is checked only once, 5000 ms after creation. If no matches have arrived by
        // then, this code never adds the page indicator. Because the check runs once, the
        // decoration cannot be added twice.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (array_scores.size() > 0) {
                    score_recycler.addItemDecoration(page_indicator);
                }
            }
        }, 5000);

        // TimerTask.run executes on the Timer's own background thread. GetScoreProcess only
        // enqueues a Volley request there, and Volley delivers the listeners on the main thread by
        // default.
        timer = new Timer();
        TimerTask refreshPage = new TimerTask() {
            @Override
            public void run() {
                GetScoreProcess();
            }
        };
        // A first delay of 0 makes the timer fire at once, so at start GetScoreProcess runs both
        // from the direct call above and from the timer. After that it runs every 30000 ms at a
        // fixed rate until timer.cancel().
        timer.scheduleAtFixedRate(refreshPage, 0, 30000);

        btn_get_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetScoreProcess();
            }
        });
    }

    /**
     * Builds and enqueues one GET request for the current-matches URL. On success it replaces
     * array_scores with the parsed matches and messages the handler; on a network error or parse
     * failure it sends 99. It returns as soon as the request is queued.
     */
    private void GetScoreProcess() {
        score_url = AppHelper.cric_current_matches;

        // Removing the cached entry before each request keeps a refresh from being answered with a
        // body Volley stored from an earlier fetch.
        requestQueue.getCache().remove(score_url);

        StringRequest strReq = new StringRequest(Request.Method.GET, score_url, new Response.Listener<String>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("Score Response :", response);

                    score_response = response.trim();

                    // The body is tried as an object only to choose a message here. A top-level
                    // array fails this parse, so for the normal array body 99 goes out and hides
                    // the loader before the array is read below.
                    JSONObject jlObject = null;
                    try {
                        jlObject = new JSONObject(response);
                    } catch (Exception e) {
                        Log.e("JSON", e.toString());
                    }

                    if (jlObject == null) {
                        data_handler.sendMessage(data_handler.obtainMessage(99));
                    }
                    // The body is read as a top-level array, one element per match. A body that is
                    // not an array throws here and ends in the catch below, keeping the last list.
                    JSONArray score_array = new JSONArray(response);
                    // Cleared once the body has parsed, so a refresh replaces the matches instead
                    // of appending to them.
                    array_scores.clear();
                    // An empty array adds nothing and sends 99, then control still reaches the 0
                    // message below, so the handler sees both.
                    if (score_array.length() != 0) {
                        for (int i = 0; i < score_array.length(); i++) {
                            JSONObject Obj = score_array.getJSONObject(i);
                            // Locals start as empty strings, so the team resolution below still
                            // runs when team1, team2 or miniscore is absent: names come out empty
                            // instead of the code failing.
                            String team1_id = "", team1_short_name = "", team1_full_name = "";
                            String team2_id = "", team2_short_name = "", team2_full_name = "";
                            String bat_team_id = "", bowl_team_id = "";
                            String bat_team_name = "", bat_team_full_name = "";
                            String bowl_team_name = "", bowl_team_full_name = "";

                            score_data = new CricketScoreClass();

                            // optString returns an empty string for a missing key, so absent
                            // fields become "" rather than null, and trim() is applied without a
                            // null check.
                            score_data.match_id = Obj.optString("matchId").trim();
                            score_data.series_id = Obj.optString("srsid").trim();
                            score_data.series_name = Obj.optString("srs").trim();
                            score_data.data_path = Obj.optString("datapath").trim();

                            // Each nested block is read only when its key is present; without it,
                            // the matching fields of the entry keep whatever CricketScoreClass
                            // gives them.
                            if (Obj.has("header")) {
                                JSONObject header_obj = Obj.optJSONObject("header");

                                score_data.start_date = header_obj.optString("startdt").trim();
                                score_data.end_date = header_obj.optString("enddt").trim();
                                score_data.start_time = header_obj.optString("start_time").trim();
                                score_data.end_time = header_obj.optString("end_time").trim();
                                score_data.st_time = header_obj.optString("stTme").trim();
                                score_data.st_time_GMT = header_obj.optString("stTmeGMT").trim();
                                score_data.match_type = header_obj.optString("type").trim();
                                score_data.match_no = header_obj.optString("mnum").trim();
                                score_data.match_desc = header_obj.optString("mchDesc").trim();
                                score_data.match_state = header_obj.optString("mchState").trim();
                                score_data.match_ground = header_obj.optString("grnd").trim();
                                score_data.match_city = header_obj.optString("vcity").trim();
                                score_data.match_country = header_obj.optString("vcountry").trim();
                                score_data.city_timezone = header_obj.optString("vzone").trim();
                                score_data.toss_win = header_obj.optString("TW").trim();
                                score_data.decision = header_obj.optString("decisn").trim();
                                score_data.match_status = header_obj.optString("status").trim();
                                score_data.match_additional_status = header_obj.optString("addnStatus").trim();

                                score_data.man_of_the_match = header_obj.optString("MOM").trim();
                                score_data.no_of_innings = header_obj.optString("NoOfIngs").trim();
                            }

                            if (Obj.has("team1")) {
                                JSONObject team_json = Obj.optJSONObject("team1");

                                // team1_id, team1_short_name and team1_full_name also stay in the
                                // locals because the batting and bowling resolution below compares
                                // ids against them.
                                team1_id = team_json.optString("id").trim();
                                String team1_name = team_json.optString("name").trim();
                                team1_short_name = team_json.optString("sName").trim();
                                team1_full_name = team_json.optString("fName").trim();
                                String team1_flag = team_json.optString("flag").trim();

                                score_data.team_1_id = team1_id.trim();
                                score_data.team_1_name = team1_name.trim();
                                score_data.team_1_short_name = team1_short_name.trim();
                                score_data.team_1_full_name = team1_full_name.trim();
                                score_data.team_1_flag = team1_flag.trim();
                            }
                            if (Obj.has("team2")) {
                                JSONObject team_json = Obj.optJSONObject("team2");

                                team2_id = team_json.optString("id").trim();
                                String team2_name = team_json.optString("name").trim();
                                team2_short_name = team_json.optString("sName").trim();
                                team2_full_name = team_json.optString("fName").trim();
                                String team2_flag = team_json.optString("flag").trim();

                                score_data.team_2_id = team2_id.trim();
                                score_data.team_2_name = team2_name.trim();
                                score_data.team_2_short_name = team2_short_name.trim();
                                score_data.team_2_full_name = team2_full_name.trim();
                                score_data.team_2_flag = team2_flag.trim();
                            }

                            if (Obj.has("miniscore")) {
                                JSONObject team_json = Obj.optJSONObject("miniscore");

                                // Batting and bowling ids are copied into locals as well as into
                                // score_data, because the team name lookup below works only from
                                // the locals.
                                bat_team_id = team_json.optString("batteamid").trim();
                                bowl_team_id = team_json.optString("bowlteamid").trim();

                                score_data.bat_team_id = team_json.optString("batteamid").trim();
                                score_data.bat_team_score = team_json.optString("batteamscore").trim();
                                score_data.bowl_team_id = team_json.optString("bowlteamid").trim();
                                score_data.bowl_team_score = team_json.optString("bowlteamscore").trim();
                                score_data.overs = team_json.optString("overs").trim();
                                score_data.bowl_team_overs = team_json.optString("bowlteamovers").trim();
                                score_data.req_run_rate = team_json.optString("rrr").trim();
                                score_data.cur_run_rate = team_json.optString("crr").trim();
                                score_data.cur_partnership = team_json.optString("cprtshp").trim();
                                score_data.pre_overs = team_json.optString("prevOvers").trim();
                                score_data.last_wicket = team_json.optString("lWkt").trim();
                                score_data.overs_left = team_json.optString("oversleft").trim();

                                // The striker and non-striker blocks are read only when present; a
                                // player object missing a key leaves that field as "".
                                if (team_json.has("striker")) {
                                    JSONObject player_json = team_json.optJSONObject("striker");

                                    score_data.striker_player_name = player_json.optString("fullName").trim();
                                    score_data.striker_player_runs = player_json.optString("runs").trim();
                                    score_data.striker_player_balls = player_json.optString("balls").trim();
                                    score_data.striker_player_fours = player_json.optString("fours").trim();
                                    score_data.striker_player_sixes = player_json.optString("sixes").trim();
                                }

                                if (team_json.has("nonStriker")) {
                                    JSONObject player_json = team_json.optJSONObject("nonStriker");

                                    score_data.nonstriker_player_name = player_json.optString("fullName").trim();
                                    score_data.nonstriker_player_runs = player_json.optString("runs").trim();
                                    score_data.nonstriker_player_balls = player_json.optString("balls").trim();
                                    score_data.nonstriker_player_fours = player_json.optString("fours").trim();
                                    score_data.nonstriker_player_sixes = player_json.optString("sixes").trim();
                                }

                                if (team_json.has("bowler")) {
                                    JSONObject player_json = team_json.optJSONObject("bowler");

                                    // The "bowler" object fills the striker_bowler fields and the
                                    // "nsbowler" object fills the nonstriker_bowler fields.
                                    score_data.striker_bowler_name = player_json.optString("fullName").trim();
                                    score_data.striker_bowler_overs = player_json.optString("overs").trim();
                                    score_data.striker_bowler_maidens = player_json.optString("maidens").trim();
                                    score_data.striker_bowler_runs = player_json.optString("runs").trim();
                                    score_data.striker_bowler_wicket = player_json.optString("wicket").trim();
                                }

                                if (team_json.has("nsbowler")) {
                                    JSONObject player_json = team_json.optJSONObject("nsbowler");

                                    score_data.nonstriker_bowler_name = player_json.optString("fullName").trim();
                                    score_data.nonstriker_bowler_overs = player_json.optString("overs").trim();
                                    score_data.nonstriker_bowler_maidens = player_json.optString("maidens").trim();
                                    score_data.nonstriker_bowler_runs = player_json.optString("runs").trim();
                                    score_data.nonstriker_bowler_wicket = player_json.optString("wicket").trim();
                                }
                            }

                            //Batting Team Details
                            if (bat_team_id.length() > 0 && !bat_team_id.equalsIgnoreCase(team1_id)) {
                                if (bat_team_id.equalsIgnoreCase(team2_id)) {
                                    bat_team_name = team2_short_name;
                                    bat_team_full_name = team2_full_name;
                                }
                            } else {
                                bat_team_name = team1_short_name;
                                bat_team_full_name = team1_full_name;
                            }

                            //Bowling Team Details
                            if (bowl_team_id.length() > 0) {
                                if (bowl_team_id.equalsIgnoreCase(team1_id)) {
                                    bowl_team_name = team1_short_name;
                                    bowl_team_full_name = team1_full_name;
                                } else if (bowl_team_id.equalsIgnoreCase(team2_id)) {
                                    bowl_team_name = team2_short_name;
                                    bowl_team_full_name = team2_full_name;
                                }
                            } else {
                                bowl_team_name = team2_short_name;
                                bowl_team_full_name = team2_full_name;
                            }

                            // The resolved names are stored on the entry so the adapter needs no
                            // id lookup of its own.
                            score_data.bat_team_short_name = bat_team_name.trim();
                            score_data.bat_team_full_name = bat_team_full_name.trim();

                            score_data.bowl_team_short_name = bowl_team_name.trim();
                            score_data.bowl_team_full_name = bowl_team_full_name.trim();

                            // Entries are appended in array order, which becomes the order of the
                            // horizontal list.
                            array_scores.add(score_data);
                        }
                    } else {
                        data_handler.sendMessage(data_handler.obtainMessage(99));
                    }
                    Log.e("Array Size :", String.valueOf(array_scores.size()));
                    // Sent after every completed parse, including an empty array, so the handler
                    // shows the raw text and rebuilds the list if anything was added.
                    data_handler.sendMessage(data_handler.obtainMessage(0));
                } catch (Exception e) {
                    // Any parse error ends here. Entries added before the failure stay in
                    // array_scores, and message 99 hides the loading indicator.
                    e.printStackTrace();
                    data_handler.sendMessage(data_handler.obtainMessage(99));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // On a network error only the loader is hidden; array_scores and the adapter keep
                // the last parsed matches.
                data_handler.sendMessage(data_handler.obtainMessage(99));
            }
        });
        // Enqueuing returns at once; the listeners above run later on the main thread.
        requestQueue.add(strReq);
    }

    public void ShowProgressbar() {
        // Does nothing if the view has not been looked up yet, so it may be called before setview
        // finds it.
        if (av_loadingview != null) {
            av_loadingview.setVisibility(View.VISIBLE);
            av_loadingview.smoothToShow();
        }
    }

    public void DismissProgressbar() {
        // Both handler messages end here, so a single hide covers success, empty data and errors.
        if (av_loadingview != null) {
            av_loadingview.setVisibility(View.GONE);
            av_loadingview.smoothToHide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu resource; only the Up button is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button finishes with a fade transition, without the exit dialog that the back
            // button opens.
            case android.R.id.home:
                BackScreen();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ad decision is re-made on every resume, so returning from SettingsActivity or the
     * consent flow rebuilds or hides the Facebook ad from the current flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activity = CricketLiveScoreActivity.this;
        // onResume already runs on the main thread, so runOnUiThread runs AdMobConsent
        // immediately.
        runOnUiThread(new Runnable() {
            public void run() {
                AdMobConsent();
            }
        });
    }

    ///AdMob Consent Code Start
    private void AdMobConsent() {
        // Decision order: REMOVE_ADS hides the ad, then no connection hides it, then an EEA user
        // without ADS_CONSENT_SET is sent to the consent process. Otherwise
        // GOOGLE_PLAY_STORE_USERS_ONLY chooses between loading the Facebook ad and hiding the
        // layout. All flags default to false when unset.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (eu_consent_Class.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {//EU Users Consent
                    // For EEA users the store check is reached only after consent has been
                    // recorded; until then this path loads no ad.
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                            //If User is from Google Play Store - Load FB Audience Network Ad
                            LoadFBAd();
                        } else {
                            //If User is not from Google Play Store - Hide Ad Layout
                            Hide_Ad_Layout();
                        }
                    } else {
                        //EU User, if ad consent status is not set - then open consent dialog box
                        eu_consent_Class.DoConsentProcess(this, activity);
                    }
                } else {//Non EU Users Consent
                    // Non-EEA users skip the consent check entirely; only the store flag decides.
                    if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                        //If User is from Google Play Store - Load FB Audience Network Ad
                        LoadFBAd();
                    } else {
                        //If User is not from Google Play Store - Hide Ad Layout
                        Hide_Ad_Layout();
                    }
                }
            } else {
                //If Internet not available - Hide Layout Ad unit layout
                Hide_Ad_Layout();
            }
        } else {
            //If remove ads is set to true - Hide Layout Ad unit layout
            Hide_Ad_Layout();
        }
    }

    private void Hide_Ad_Layout() {
        // The container is looked up on each call, so it can be hidden before LoadFBAd has ever
        // run.
        fb_ad_layout = findViewById(R.id.ad_layout);
        fb_ad_layout.setVisibility(View.GONE);
    }

    /////////////////////////////////////////////Facebook Audience Network Ad Unit Start
    private void LoadFBAd() {
        // The container is hidden and emptied on every call, then a fresh ad unit is inflated into
        // it. It becomes visible only when onAdLoaded fires, so a failed load leaves the ad area
        // hidden.
        fb_ad_layout = findViewById(R.id.ad_layout);
        fb_ad_layout.setVisibility(View.GONE);
        fb_ad_layout.removeAllViews();
        fb_inflater = getLayoutInflater();
        fb_adView = (LinearLayout) fb_inflater.inflate(R.layout.fb_native_ad_unit, fb_ad_layout, false);
        fb_ad_layout.addView(fb_adView);

        //Create Native Ad Instance, destroying the one it replaces
        if (nativeAd != null) nativeAd.destroy();
        // A new NativeAd is created on every resume that reaches this point; the one it replaces
        // was destroyed just above.
        nativeAd = new NativeAd(this, eu_consent_Helper.fb_native_id);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                if (nativeAd == ad) {
                    Log.e("Home:", "Facebook Native Ad Media Download!");
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
                Log.e("Home:", "Facebook Native Ad Error!");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Home:", "Facebook Native Ad Loaded!");

                // The container is shown before the check below, so even a callback from a
                // replaced ad makes it visible.
                fb_ad_layout.setVisibility(View.VISIBLE);

                // Ignores load callbacks from an ad object that is no longer the current nativeAd.
                if ((nativeAd == null) || (nativeAd != ad)) {
                    return;
                }
                if (fb_adView == null) {
                    return;
                }
                // Releases any earlier view registration before FBInflateAd registers the ad unit
                // again.
                nativeAd.unregisterView();

                // The AdChoices container is looked up in the activity layout, not inside
                // fb_adView, and kept hidden.
                adChoicesContainer = findViewById(R.id.ad_choices_container);
                adChoicesContainer.setVisibility(View.GONE);

                FBInflateAd(nativeAd, fb_adView, CricketLiveScoreActivity.this);

                // The listener reads the touched view id but uses it nowhere. Returning false lets
                // every touch pass on to the ad's own click handling.
                nativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                int touchedElementId = v.getId();
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onAdClicked(Ad ad) {
                //Native ad click handle goes here
                Log.e("Home:", "Facebook Native Ad Click!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                //Native ad impression handle goes here
                Log.e("Home:", "Facebook Native Ad Logging Impression!");
            }
        });
        // Request an ad
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    /**
     * Fills the given ad unit view from a loaded NativeAd, registers it for clicks and tags each
     * part. It is static and uses only the passed view, so it depends on no activity state. It
     * expects every looked-up id to exist inside the view.
     */
    public static void FBInflateAd(NativeAd nativeAd, View view, Context context) {
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = view.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);

        TextView nativeAdBody = view.findViewById(R.id.native_ad_body);

        // The media view listener below only logs playback and fullscreen events.
        MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);

        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);

        //Setting Listener
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.e(this.toString(), "MediaViewEvent: Volume " + volume);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: Play");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: FullscreenForeground");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.e(this.toString(), "MediaViewEvent: Completed");
            }
        });//Lis end

        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);

        Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action text is always set, but the button is INVISIBLE rather than GONE when
        // there is no action, so it keeps its space in the layout.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        //Visibility
        nativeAdMedia.setVisibility(View.VISIBLE);
        nativeAdSocialContext.setVisibility(View.VISIBLE);

        //Setting Visibility Text Accordingly Here
        nativeAdTitle.setVisibility(View.VISIBLE);//Showing Title here
        // The body text is set above but hidden here; it is still tagged below.
        nativeAdBody.setVisibility(View.GONE);//Hiding Body Here

        //Show Sponsored Text Here
        sponsoredLabel.setVisibility(View.VISIBLE);

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is in the clickable list; the media and icon views are
        // passed separately to the registration call.
        clickableViews.add(nativeAdCallToAction);

        //Registering view for Interaction here
        nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);

        //Tagging Icon, Title, Body, Social Context and CTA views here
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        // Tags tell the SDK which asset each view shows, including the hidden body view.
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer so no further refreshes are scheduled after the activity is gone. The
        // timer is always created in setview.
        timer.cancel();
        // The Facebook ad is released here; the exit dialog's AdMob ad is destroyed only from the
        // Exit button.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Schedules a daily broadcast to MorningReceiver at 10:00 local time. If that time has already
     * passed today, the first alarm moves to tomorrow; for example, a call at 11:30 sets the first
     * alarm for 10:00 the next day and then repeats every day.
     */
    public void MorningTask() {
        //Morning
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 0);

        // Calendar.after compares the current moment with today at 10:00:00.000; at exactly 10:00
        // the alarm stays on today.
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }

        Intent myIntent1 = new Intent(CricketLiveScoreActivity.this, MorningReceiver.class);
        // Both alarms use request code 10000, but their intents name different receiver classes,
        // so they are separate PendingIntents and do not replace each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(CricketLiveScoreActivity.this, 10000, myIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager;
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // setRepeating replaces an alarm that already exists for the same PendingIntent, so the
        // call on every token success re-sets this alarm rather than stacking copies. RTC_WAKEUP
        // wakes the device at the wall-clock time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Same as MorningTask but for EveningReceiver at 18:00. A call at 19:00 sets the first alarm
     * for 18:00 the next day, and a call at 17:00 sets it for today.
     */
    public void EveningTask() {
        //Evening
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 18);
        calendar2.set(Calendar.MINUTE, 00);
        calendar2.set(Calendar.SECOND, 00);
        calendar2.set(Calendar.MILLISECOND, 0);

        if (Calendar.getInstance().after(calendar2)) {
            calendar2.add(Calendar.DATE, 1);
        }

        Intent myIntent2 = new Intent(CricketLiveScoreActivity.this, EveningReceiver.class);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(CricketLiveScoreActivity.this, 10000, myIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager2;
        alarmManager2 = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent2);
    }

    /**
     * The back button never finishes directly; it opens the exit dialog, and only its Exit button
     * calls finish().
     */
    @Override
    public void onBackPressed() {
        ExitDialog();
    }

    /**
     * Finishes with a fade in and fade out transition.
     */
    private void BackScreen() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Builds a new dialog on each back press. It uses the Roboto font for all four texts and
     * decides whether the AdMob native ad area is loaded or hidden, with the same REMOVE_ADS,
     * connection and store checks as the home ad but no EEA consent check.
     */
    public void ExitDialog() {
        //Dialog Initialization
        final Dialog exit_dialog = new Dialog(this, R.style.TransparentBackground);
        exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exit_dialog.setContentView(R.layout.dialog_exit);
        Button diag_btn_yes = exit_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button diag_btn_no = exit_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_diag_title = exit_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_diag_msg = exit_dialog.findViewById(R.id.dialog_conform_txt_message);

        // The font is loaded from the asset path in eu_consent_Helper on each call.
        Typeface tf = Typeface.createFromAsset(getAssets(), eu_consent_Helper.roboto_font_path);
        rel_dialog_native_ad = exit_dialog.findViewById(R.id.dialog_ad_layout);
        // The ad area starts visible and is hidden in every branch except the one that starts
        // loading an ad.
        rel_dialog_native_ad.setVisibility(View.VISIBLE);

        // Unlike AdMobConsent, this check does not look at EEA_USER or ADS_CONSENT_SET.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (eu_consent_Class.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    //If User is from Google Play Store - Load AdMob Native Ad
                    DisplayExitUnifiedNativeAd(exit_dialog);
                } else {
                    //If User is not from Google Play Store - Hide Ad Layout
                    rel_dialog_native_ad.setVisibility(View.GONE);
                }
            } else {
                //If Internet not available - Hide Layout Ad unit layout
                rel_dialog_native_ad.setVisibility(View.GONE);
            }
        } else {
            //If remove ads is set to true - Hide Layout Ad unit layout
            rel_dialog_native_ad.setVisibility(View.GONE);
        }

        //Font Settings
        diag_btn_yes.setTypeface(tf);
        diag_btn_no.setTypeface(tf);
        txt_diag_title.setTypeface(tf);
        txt_diag_msg.setTypeface(tf);

        //Text of dialog box
        txt_diag_title.setText("Exit");
        txt_diag_msg.setText("Are you sure you want to exit from application?");

        //Button Text
        diag_btn_yes.setText("Exit");
        diag_btn_no.setText("Cancel");

        diag_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit ad is destroyed before finishing; it is non-null only if an ad loaded
                // in this or an earlier dialog.
                if (exit_unified_native_ad != null) {
                    Log.e("Destroy :", "Native Ad destroyed...");
                    exit_unified_native_ad.destroy();
                }

                // finish() runs before dismiss(), so the dialog is closed as the activity
                // finishes.
                finish();
                exit_dialog.dismiss();
            }
        });
        diag_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the activity and any loaded exit ad stay as they
                // are.
                exit_dialog.dismiss();
            }
        });

        exit_dialog.show();
    }

    private void DisplayExitUnifiedNativeAd(final Dialog exit_dialog) {
        // Loads one AdMob unified native ad and places it in the dialog's native_ad_layout frame
        // when it arrives. If loading fails, the failure is only logged and the frame keeps its
        // layout contents.
        AdLoader.Builder builder = new AdLoader.Builder(this, eu_consent_Helper.ad_mob_native_ad_id);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        FrameLayout frameLayout = exit_dialog.findViewById(R.id.native_ad_layout);
                        // Inflated with no parent and then added to the frame below, so the
                        // frame's own layout parameters apply.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_ad_unified, null);
                        PopulateExitUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clearing the frame first keeps only the newly loaded ad view in it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Unified Native:","Failed to load native ad!");
            }
        }).build();

        //Extras for non-personalized ads
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" asks AdMob for non-personalized ads; it is attached only when
        // SHOW_NON_PERSONALIZE_ADS is true.
        extras.putString("npa", "1");
        // Start loading ads here...
        //For Non-Personalized Ads Setup Below - Google Ad - GDPR
        adLoader.loadAd(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false) ?
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().build());
    }

    // Populates a {@link UnifiedNativeAdView} object with data from a given {@link UnifiedNativeAd}.
    @SuppressWarnings("ConstantConditions")
    private void PopulateExitUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Stored so the Exit button can destroy this ad; a later load replaces the reference.
        exit_unified_native_ad = nativeAd;

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getVideoController();

        // The lifecycle callback only calls super at video end and changes nothing.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Every asset view must be registered with the ad view before setNativeAd is called at the
        // end.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        // The separate image view is always hidden; images and video both show through the media
        // view.
        imageView.setVisibility(View.GONE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // Icon, price, store, rating and advertiser are optional assets, so each is checked
            // for null before use.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        //Hide Body, Store and Price; show Rating and Advertiser
        adView.getBodyView().setVisibility(View.GONE);
        // These lines override the choices above. Body, store and price are always gone, and
        // rating and advertiser are always visible, even when the ad has no such asset, in which
        // case the view is shown without ad data.
        adView.getStarRatingView().setVisibility(View.VISIBLE);
        adView.getAdvertiserView().setVisibility(View.VISIBLE);
        adView.getStoreView().setVisibility(View.GONE);
        adView.getPriceView().setVisibility(View.GONE);

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd);
    }
}
