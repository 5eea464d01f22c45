/*
 * Binds a list of CommentsClass rows into comments_row cards for a RecyclerView, using one layout
 * for all rows. The constructor loads the font and image-loader settings once, onCreateViewHolder
 * inflates a row, and MyViewHolder looks up all of its views once. onBindViewHolder then reads the
 * row at the given position, trims each string field and shows or hides parts of the card. Rows
 * whose event_name equals "over-break", ignoring case, also fill an over summary card with six
 * coloured ball markers, the team score and the batsmen's and bowler's figures. Because holders
 * are reused across positions, each bind resets the visibility and colours it manages.
 */
package com.ixdetix.cricket.score.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetix.cricket.score.AppHelper;
import com.ixdetix.cricket.score.R;
import com.ixdetix.cricket.score.classes.CommentsClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class CommentsRecyclerAdapter extends RecyclerView.Adapter<CommentsRecyclerAdapter.MyViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy, so edits the caller makes to that list
     * change what getItemCount and onBindViewHolder read; the empty list here is replaced as soon
     * as the constructor runs.
     */
    ArrayList<CommentsClass> array_rows = new ArrayList<CommentsClass>();
    /**
     * Shared scratch slot overwritten on every bind with the row being bound; it holds only the
     * most recently bound row, not one per holder.
     */
    CommentsClass row_data;
    Context mContext;
    /**
     * Font loaded once in the constructor and applied to the ball-number, four-six and commentary
     * texts on every bind.
     */
    Typeface font_type;

    /**
     * Process-wide ImageLoader singleton, the same object that the other adapters obtain through
     * getInstance.
     */
    protected ImageLoader image_loader = ImageLoader.getInstance();
    DisplayImageOptions image_loader_options;

    /**
     * Caches every view of one comments_row layout so binding does not repeat findViewById
     * lookups; the ids must exist in comments_row, because a missing one leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_ball_no, txt_four_six, txt_commentary, txt_over_break_over, txt_ball_1, txt_ball_2,
                txt_ball_3, txt_ball_4, txt_ball_5, txt_ball_6, txt_total_runs, txt_team_score, txt_strike_batsman,
                txt_non_strike_batsman, txt_current_bowler, txt_strike_batsman_score, txt_non_strike_batsman_score,
                txt_current_bowler_over;

        RelativeLayout rel_main_layout, rel_ball_layout,
                rel_commentary_layout, rel_four_six_layout, rel_over_break, rel_ball_1,
                rel_ball_2, rel_ball_3, rel_ball_4, rel_ball_5, rel_ball_6, rel_total_runs;

        CardView card_over_break;

        LinearLayout lin_over_break_detail;

        public MyViewHolder(View v) {

            super(v);
            rel_main_layout = v.findViewById(R.id.comment_row_rel_main);
            rel_ball_layout = v.findViewById(R.id.comment_row_rel_ball);
            rel_commentary_layout = v.findViewById(R.id.comment_row_rel_commentary);
            rel_four_six_layout = v.findViewById(R.id.comment_row_rel_four_six);
            txt_ball_no = v.findViewById(R.id.comment_row_txt_ball_no);
            txt_four_six = v.findViewById(R.id.comment_row_txt_four_six);
            txt_commentary = v.findViewById(R.id.comment_row_txt_commentary);

            card_over_break = v.findViewById(R.id.comment_row_card_over_break);

            rel_over_break = v.findViewById(R.id.comment_row_rel_over_break);
            txt_over_break_over = v.findViewById(R.id.comment_row_txt_over_break_over);

            lin_over_break_detail = v.findViewById(R.id.comment_row_lin_over_break_detail);


            // Each ball slot pairs a container, which carries the coloured round background, with
            // a text view for the ball's token; slots 1 to 6 match the first six tokens of the
            // over summary.
            rel_ball_1 = v.findViewById(R.id.comment_row_rel_ball_1);
            txt_ball_1 = v.findViewById(R.id.comment_row_txt_ball_1);

            rel_ball_2 = v.findViewById(R.id.comment_row_rel_ball_2);
            txt_ball_2 = v.findViewById(R.id.comment_row_txt_ball_2);

            rel_ball_3 = v.findViewById(R.id.comment_row_rel_ball_3);
            txt_ball_3 = v.findViewById(R.id.comment_row_txt_ball_3);

            rel_ball_4 = v.findViewById(R.id.comment_row_rel_ball_4);
            txt_ball_4 = v.findViewById(R.id.comment_row_txt_ball_4);

            rel_ball_5 = v.findViewById(R.id.comment_row_rel_ball_5);
            txt_ball_5 = v.findViewById(R.id.comment_row_txt_ball_5);

            rel_ball_6 = v.findViewById(R.id.comment_row_rel_ball_6);
            txt_ball_6 = v.findViewById(R.id.comment_row_txt_ball_6);


            rel_total_runs = v.findViewById(R.id.comment_row_rel_total_runs);
            txt_total_runs = v.findViewById(R.id.comment_row_txt_total_runs);

            txt_team_score = v.findViewById(R.id.comment_row_txt_team_score);
            txt_strike_batsman = v.findViewById(R.id.comment_row_txt_strike_batsman);
            txt_non_strike_batsman = v.findViewById(R.id.comment_row_txt_non_strike_batsman);
            txt_current_bowler = v.findViewById(R.id.comment_row_txt_current_bowler);
            txt_strike_batsman_score = v.findViewById(R.id.comment_row_txt_strike_batsman_score);
            txt_non_strike_batsman_score = v.findViewById(R.id.comment_row_txt_non_strike_batsman_score);
            txt_current_bowler_over = v.findViewById(R.id.comment_row_txt_current_bowler_over);

        }

    }

    /**
     * The context must be non-null because its assets and resources are read here and on every
     * bind; the typeface from AppHelper.app_font_path is loaded once per adapter instead of once
     * per row.
     */
    public CommentsRecyclerAdapter(Context context, ArrayList<CommentsClass> array_rows) {

        this.mContext = context;
        this.array_rows = array_rows;
        font_type = Typeface.createFromAsset(mContext.getAssets(), AppHelper.app_font_path);

        // Initialises the shared ImageLoader with the default configuration and builds display
        // options that show the launcher icon while loading, for an empty URI and on failure,
        // caching in memory and on disk and decoding as RGB_565.
        image_loader.init(ImageLoaderConfiguration.createDefault(mContext));
        image_loader_options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets the parent's layout params, with attachToRoot
        // false because RecyclerView adds the view itself; viewType is ignored, as every row uses
        // the same layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_row, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position comes from RecyclerView and lies between 0 and getItemCount() minus 1, so get
        // stays in range while the list is unchanged.
        row_data = array_rows.get(position);

        // Every string field is trimmed before use, so each must be non-null even when the row is
        // not an over-break; a null field throws NullPointerException here. Trimming also makes an
        // all-space ball_no or comment_text count as empty in the length checks below.
        String event_name = row_data.event_name.trim();

        String ball_no = row_data.ball_no.trim();
        String comment_text = row_data.comment_text.trim();

        String over_break_score = row_data.over_break_score.trim();
        String over_break_wickets = row_data.over_break_wickets.trim();
        String over_break_o_no = row_data.over_break_o_no.trim();
        String over_break_o_summary = row_data.over_break_o_summary.trim();
        String over_break_runs = row_data.over_break_runs.trim();
        String over_break_bat_s_name = row_data.over_break_bat_s_name.trim();
        String over_break_bat_s_runs = row_data.over_break_bat_s_runs.trim();
        String over_break_bat_s_balls = row_data.over_break_bat_s_balls.trim();
        String over_break_bat_ns_name = row_data.over_break_bat_ns_name.trim();
        String over_break_bat_ns_runs = row_data.over_break_bat_ns_runs.trim();
        String over_break_bat_ns_balls = row_data.over_break_bat_ns_balls.trim();
        String over_break_bowl_name = row_data.over_break_bowl_name.trim();
        String over_break_bowl_overs = row_data.over_break_bowl_overs.trim();
        String over_break_bowl_maidens = row_data.over_break_bowl_maidens.trim();
        String over_break_bowl_runs = row_data.over_break_bowl_runs.trim();
        String over_break_bowl_wickets = row_data.over_break_bowl_wickets.trim();


        // The match ignores case, so "Over-Break" also selects the summary card; any other event
        // hides the card in the else branch, so a recycled holder does not keep a previous row's
        // card.
        if (event_name.equalsIgnoreCase("over-break")) {

            holder.card_over_break.setVisibility(View.VISIBLE);
            // Commentary is hidden here, but the comment_text check at the end runs after this
            // branch and shows it again if the text is non-empty.
            holder.txt_commentary.setVisibility(View.GONE);

            // An over number "12" shows as "OVER 12".
            holder.txt_over_break_over.setText("OVER " + over_break_o_no);


            // The summary was trimmed above, so splitting on runs of whitespace yields no empty
            // leading token; "1 4  0 W 6 2" gives six tokens even with a double space in it.
            String[] splited_over_break_o_summary = over_break_o_summary.split("\\s+");
            // The summary needs at least six tokens: with fewer, one of these reads throws
            // ArrayIndexOutOfBoundsException, and any tokens past the sixth are never shown.
            String ball_1 = splited_over_break_o_summary[0];
            String ball_2 = splited_over_break_o_summary[1];
            String ball_3 = splited_over_break_o_summary[2];
            String ball_4 = splited_over_break_o_summary[3];
            String ball_5 = splited_over_break_o_summary[4];
            String ball_6 = splited_over_break_o_summary[5];


            // Each slot chooses its background by token: "4" uses four_round, "6" six_round and
            // "W" or "w" wicket_round, all with white text; any other token, such as "0" or "1",
            // uses white_round with black text. Both background and text colour are set in every
            // case, so a reused holder loses the previous over's colours. For "1 4 0 W 6 2", slot
            // 2 is four, slot 4 wicket, slot 5 six and the rest white.
            if (ball_1.equalsIgnoreCase("4")) {
                holder.rel_ball_1.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_1.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_1.equalsIgnoreCase("6")) {
                holder.rel_ball_1.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_1.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_1.equalsIgnoreCase("W")) {
                holder.rel_ball_1.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_1.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_1.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_1.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            if (ball_2.equalsIgnoreCase("4")) {
                holder.rel_ball_2.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_2.equalsIgnoreCase("6")) {
                holder.rel_ball_2.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_2.equalsIgnoreCase("W")) {
                holder.rel_ball_2.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_2.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_2.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            if (ball_3.equalsIgnoreCase("4")) {
                holder.rel_ball_3.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_3.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_3.equalsIgnoreCase("6")) {
                holder.rel_ball_3.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_3.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_3.equalsIgnoreCase("W")) {
                holder.rel_ball_3.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_3.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_3.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_3.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            if (ball_4.equalsIgnoreCase("4")) {
                holder.rel_ball_4.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_4.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_4.equalsIgnoreCase("6")) {
                holder.rel_ball_4.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_4.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_4.equalsIgnoreCase("W")) {
                holder.rel_ball_4.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_4.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_4.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_4.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            if (ball_5.equalsIgnoreCase("4")) {
                holder.rel_ball_5.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_5.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_5.equalsIgnoreCase("6")) {
                holder.rel_ball_5.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_5.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_5.equalsIgnoreCase("W")) {
                holder.rel_ball_5.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_5.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_5.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_5.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            if (ball_6.equalsIgnoreCase("4")) {
                holder.rel_ball_6.setBackgroundResource(R.drawable.four_round);
                holder.txt_ball_6.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_6.equalsIgnoreCase("6")) {
                holder.rel_ball_6.setBackgroundResource(R.drawable.six_round);
                holder.txt_ball_6.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (ball_6.equalsIgnoreCase("W")) {
                holder.rel_ball_6.setBackgroundResource(R.drawable.wicket_round);
                holder.txt_ball_6.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rel_ball_6.setBackgroundResource(R.drawable.white_round);
                holder.txt_ball_6.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // Texts are set after the colours and show the raw tokens, so a "w" keeps its lower
            // case even though it is coloured as a wicket.
            holder.txt_ball_1.setText(ball_1);
            holder.txt_ball_2.setText(ball_2);
            holder.txt_ball_3.setText(ball_3);
            holder.txt_ball_4.setText(ball_4);
            holder.txt_ball_5.setText(ball_5);
            holder.txt_ball_6.setText(ball_6);


            // Runs "9" display as "(9 RUNS)".
            holder.txt_total_runs.setText("(" + over_break_runs + " RUNS)");

            // bat_team_short_name is read from AppHelper at bind time, so a row rebound after it
            // changes shows the new value. Score "120" and wickets "3" give that name, a line
            // break, then "120-3".
            String team_score_text = AppHelper.bat_team_short_name + "\n" + over_break_score + "-" + over_break_wickets;

            holder.txt_team_score.setText(team_score_text);
            holder.txt_strike_batsman.setText(over_break_bat_s_name);
            holder.txt_non_strike_batsman.setText(over_break_bat_ns_name);
            holder.txt_current_bowler.setText(over_break_bowl_name);


            // Runs "45" and balls "30" give "45 (30)"; the non-striker uses the same format.
            String strike_batsman_score_text = over_break_bat_s_runs + " (" + over_break_bat_s_balls + ")";
            String non_strike_batsman_score_text = over_break_bat_ns_runs + " (" + over_break_bat_ns_balls + ")";

            // Overs, maidens, runs and wickets are joined by hyphens: "4", "1", "22" and "2" give
            // "4-1-22-2".
            String current_bowler_over_text = over_break_bowl_overs + "-" + over_break_bowl_maidens + "-" + over_break_bowl_runs + "-" + over_break_bowl_wickets;
            holder.txt_strike_batsman_score.setText(strike_batsman_score_text);
            holder.txt_non_strike_batsman_score.setText(non_strike_batsman_score_text);
            holder.txt_current_bowler_over.setText(current_bowler_over_text);

        } else {
            // Other rows only hide the card; its inner texts keep whatever a previous bind set,
            // which stays out of sight while the card is gone.
            holder.card_over_break.setVisibility(View.GONE);
        }


        // Typefaces are reapplied on each bind; the over-break card's texts are not given this
        // font here.
        holder.txt_ball_no.setTypeface(font_type);
        holder.txt_four_six.setTypeface(font_type);
        holder.txt_commentary.setTypeface(font_type);


        // The four-six text is hidden for every row and is never made visible in this adapter.
        holder.txt_four_six.setVisibility(View.GONE);


        // An empty ball number removes the whole ball column; the next check repeats the same test
        // for the text view inside it, so both stay in step.
        if (ball_no.length() == 0) {
            holder.rel_ball_layout.setVisibility(View.GONE);
        } else {
            holder.rel_ball_layout.setVisibility(View.VISIBLE);
        }


        if (ball_no.length() > 0) {

            holder.txt_ball_no.setVisibility(View.VISIBLE);
            holder.txt_ball_no.setText(ball_no);

        } else {

            holder.txt_ball_no.setVisibility(View.GONE);

        }


        // Runs after the over-break branch and so decides the commentary's final visibility for
        // all rows: non-empty text shows it and empty text hides it.
        if (comment_text.length() > 0) {

            holder.txt_commentary.setVisibility(View.VISIBLE);
            holder.txt_commentary.setText(comment_text);

        } else {

            holder.txt_commentary.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {

        // The count follows the caller's list directly; after changing that list the caller must
        // notify the adapter for RecyclerView to rebind.
        return array_rows.size();

    }

}
