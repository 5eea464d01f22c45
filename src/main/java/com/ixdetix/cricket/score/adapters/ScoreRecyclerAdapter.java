/*
 * Lists matches as cards showing series, match number, both teams' short names and flags, scores,
 * overs, status and a live badge, and opens the commentary screen when a card is tapped.
 * onBindViewHolder reads one CricketScoreClass entry and builds flag URLs from team ids. It picks
 * which stored short name goes on each side by matching the batting and bowling ids against
 * team_1_id and team_2_id, then toggles the badge and score views. The tap handler repeats that
 * matching to write AppHelper's static match path and team fields, and only then starts
 * MatchCommentaryActivity.
 */
package com.ixdetix.cricket.score.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetix.cricket.score.AppHelper;
import com.ixdetix.cricket.score.MatchCommentaryActivity;
import com.ixdetix.cricket.score.R;
import com.ixdetix.cricket.score.classes.CricketScoreClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class ScoreRecyclerAdapter extends RecyclerView.Adapter<ScoreRecyclerAdapter.MyViewHolder> {
    Context mContext;
    Typeface font_type;
    ArrayList<CricketScoreClass> array_rows = new ArrayList<CricketScoreClass>();
    DisplayImageOptions image_loader_options;
    protected ImageLoader image_loader = ImageLoader.getInstance();
    CricketScoreClass row_data;

    /**
     * Caches every view of one card, so binding needs no lookups. rel_live is the badge that the
     * match state toggles.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rel_main_layout,rel_live;
        TextView txt_match_title,txt_match_number,txt_team_1_name,txt_team_2_name,txt_team_1_run,txt_team_1_over,txt_team_2_run,txt_team_2_over,txt_match_status;
        ImageView img_team_1_flag,img_team_2_flag;

        public MyViewHolder(View view) {
            super(view);
            rel_main_layout = view.findViewById(R.id.match_row_rel_main);
            txt_match_title = view.findViewById(R.id.match_row_txt_series_name);
            txt_match_number = view.findViewById(R.id.txt_match_number);
            img_team_1_flag = view.findViewById(R.id.match_row_img_team_1);
            txt_team_1_name = view.findViewById(R.id.match_row_txt_team_1);
            img_team_2_flag = view.findViewById(R.id.match_row_img_team_2);
            txt_team_2_name = view.findViewById(R.id.match_row_txt_team_2);
            txt_team_1_run = view.findViewById(R.id.match_row_txt_team_1_run);
            txt_team_1_over = view.findViewById(R.id.match_row_txt_team_1_over);
            txt_team_2_run = view.findViewById(R.id.match_row_txt_team_2_run);
            txt_team_2_over = view.findViewById(R.id.match_row_txt_team_2_over);
            txt_match_status = view.findViewById(R.id.match_row_txt_status);
            rel_live = view.findViewById(R.id.rel_live);
        }
    }


    public ScoreRecyclerAdapter(Context mContext, ArrayList<CricketScoreClass> array_rows) {
        this.mContext = mContext;
        this.array_rows = array_rows;
        this.font_type = Typeface.createFromAsset(this.mContext.getAssets(), AppHelper.app_font_path);

        this.image_loader.init(ImageLoaderConfiguration.createDefault(this.mContext));
        this.image_loader_options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_matches_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every field trimmed below must be non-null, because trim on null throws
        // NullPointerException. match_state is read untrimmed, so the live check compares it
        // exactly apart from letter case.
        row_data = array_rows.get(position);

        String match_number = row_data.match_no.trim();
        String match_title = row_data.series_name.trim();
        String team_1_s_name = row_data.team_1_short_name.trim();
        String team_2_s_name = row_data.team_2_short_name.trim();
        String team_1_score = row_data.bat_team_score.trim();
        // Overs are wrapped as labels: overs "12.3" becomes "(Overs : 12.3)". This text is built
        // and set even when the score is empty and its view is hidden.
        String team_1_over = "(Overs : "+row_data.overs.trim()+")";
        String team_2_score = row_data.bowl_team_score.trim();
        String team_2_over = "(Overs : "+row_data.bowl_team_overs.trim()+")";
        String team_1 = row_data.bat_team_id.trim();
        String team_2 = row_data.bowl_team_id.trim();
        String match_status = row_data.match_status.trim();
        String match_state = row_data.match_state;
        String team_1_id = row_data.team_1_id.trim();
        String team_2_id = row_data.team_2_id.trim();
        String team_1_flag_url,team_2_flag_url;
        // The flag URL uses the batting id when present and falls back to team_1_id when it is
        // empty. With bat_team_id "" and team_1_id "9", the URL is AppHelper.cric_team_flag
        // followed by "9.jpg". The bowling side mirrors this with bowl_team_id and team_2_id.
        if(team_1.length()==0){
            team_1_flag_url = AppHelper.cric_team_flag+team_1_id+".jpg";
        }else{
            team_1_flag_url = AppHelper.cric_team_flag+team_1+".jpg";
        }

        if(team_2.length()==0){
            team_2_flag_url = AppHelper.cric_team_flag+team_2_id+".jpg";
        }else{
            team_2_flag_url = AppHelper.cric_team_flag+team_2+".jpg";
        }
        // Each flag is loaded asynchronously into the card's image view, replacing what a recycled
        // card showed. The options show the launcher icon while loading, for an empty URI and on
        // failure.
        image_loader.displayImage(team_1_flag_url,holder.img_team_1_flag,image_loader_options);
        image_loader.displayImage(team_2_flag_url,holder.img_team_2_flag,image_loader_options);
        // The badge shows for the states "inprogress" and "innings break" in any letter case.
        // Every other state hides it, which also clears the badge left on a recycled card.
        if(match_state.equalsIgnoreCase("inprogress")||match_state.equalsIgnoreCase("innings break")){
            holder.rel_live.setVisibility(View.VISIBLE);
        }else{
            holder.rel_live.setVisibility(View.GONE);
        }
        // An empty score gets the "-----" placeholder, and the run and over views are hidden. A
        // score shows them again, since a recycled row may come from a match without one.
        if(team_1_score.length()==0){
            team_1_score = "-----";
            holder.txt_team_1_run.setVisibility(View.GONE);
            holder.txt_team_1_over.setVisibility(View.GONE);
        }else{
            holder.txt_team_1_run.setVisibility(View.VISIBLE);
            holder.txt_team_1_over.setVisibility(View.VISIBLE);
        }
        if(team_2_score.length()==0){
            team_2_score = "-----";
            holder.txt_team_2_run.setVisibility(View.GONE);
            holder.txt_team_2_over.setVisibility(View.GONE);
        }else{
            holder.txt_team_2_run.setVisibility(View.VISIBLE);
            holder.txt_team_2_over.setVisibility(View.VISIBLE);
        }
        // Picks the short name that belongs to the batting id, comparing case-insensitively. With
        // bat_team_id "7", team_1_id "3" and team_2_id "7", the left side shows team_2_short_name.
        // An empty id, or one matching neither team, leaves team_1_short_name as set above.
        if(team_1.length()>0){
            if(team_1.equalsIgnoreCase(team_1_id)){
                team_1_s_name = array_rows.get(position).team_1_short_name.trim();
            }else if(team_1.equalsIgnoreCase(team_2_id)){
                team_1_s_name = array_rows.get(position).team_2_short_name.trim();
            }
        }else{
            team_1_s_name = array_rows.get(position).team_1_short_name.trim();
        }
        // The right side follows the same rule with the bowling id, but its fallback is
        // team_2_short_name. If both ids are empty, the left shows team 1 and the right shows team
        // 2.
        if(team_2.length()>0){
            if(team_2.equalsIgnoreCase(team_1_id)){
                team_2_s_name = array_rows.get(position).team_1_short_name.trim();
            }else if(team_2.equalsIgnoreCase(team_2_id)){
                team_2_s_name = array_rows.get(position).team_2_short_name.trim();
            }
        }else{
            team_2_s_name = array_rows.get(position).team_2_short_name.trim();
        }
        holder.txt_team_1_name.setText(team_1_s_name);
        holder.txt_team_2_name.setText(team_2_s_name);
        holder.txt_match_title.setText(match_title);
        holder.txt_match_number.setText(match_number);
        holder.txt_team_1_run.setText(team_1_score);
        holder.txt_team_1_over.setText(team_1_over);
        holder.txt_team_2_run.setText(team_2_score);
        holder.txt_team_2_over.setText(team_2_over);
        holder.txt_match_status.setText(match_status);
        // Each bind sets a new listener, replacing the one from the card's previous match. The
        // captured position is the index at bind time, and the handler reads array_rows at that
        // index when tapped.
        holder.rel_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap overwrites these static AppHelper fields, so they describe only the
                // match tapped last.
                AppHelper.match_data_path = array_rows.get(position).data_path.trim();
                String team_1 = array_rows.get(position).bat_team_id.trim();
                String team_2 = array_rows.get(position).bowl_team_id.trim();
                String team_1_id = array_rows.get(position).team_1_id.trim();
                String team_2_id = array_rows.get(position).team_2_id.trim();

                // If the batting id is non-empty but matches neither team id, bat_team_id and
                // bat_team_short_name keep whatever an earlier tap left in them.
                if(team_1.length()>0){
                    if(team_1.equalsIgnoreCase(team_1_id)){
                        AppHelper.bat_team_id = array_rows.get(position).team_1_id.trim();
                        AppHelper.bat_team_short_name = array_rows.get(position).team_1_short_name.trim();
                    }else if(team_1.equalsIgnoreCase(team_2_id)){
                        AppHelper.bat_team_id = array_rows.get(position).team_2_id.trim();
                        AppHelper.bat_team_short_name = array_rows.get(position).team_2_short_name.trim();
                    }
                }else{
                    AppHelper.bat_team_id = array_rows.get(position).team_1_id.trim();
                    AppHelper.bat_team_short_name = array_rows.get(position).team_1_short_name.trim();
                }


                // The bowling side uses the same matching. A non-empty bowl_team_id that matches
                // neither team id leaves bowl_team_id and bowl_team_short_name as an earlier tap
                // set them.
                if(team_2.length()>0){
                    if(team_2.equalsIgnoreCase(team_1_id)){
                        AppHelper.bowl_team_id = array_rows.get(position).team_1_id.trim();
                        AppHelper.bowl_team_short_name = array_rows.get(position).team_1_short_name.trim();
                    }else if(team_2.equalsIgnoreCase(team_2_id)){
                        AppHelper.bowl_team_id = array_rows.get(position).team_2_id.trim();
                        AppHelper.bowl_team_short_name = array_rows.get(position).team_2_short_name.trim();
                    }
                }else{
                    AppHelper.bowl_team_id = array_rows.get(position).team_2_id.trim();
                    AppHelper.bowl_team_short_name = array_rows.get(position).team_2_short_name.trim();
                }
                // The activity is started from the constructor's context, after every AppHelper
                // field above has been written for this match.
                Intent go_MatchCommentary_Activity = new Intent(mContext, MatchCommentaryActivity.class);
                mContext.startActivity(go_MatchCommentary_Activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array_rows.size();
    }
}
