/*
 * Fills a RecyclerView with second-innings bowling rows, one per bowler. Each row shows the name,
 * overs, maidens, runs conceded, wickets and a rate figure. The caller's list is held as given and
 * sized by getItemCount. onCreateViewHolder inflates the layout named firstinning_bowler_row and
 * caches its six text views, and onBindViewHolder copies one entry's trimmed strings into them.
 * The constructor loads the app font and configures the shared image loader before any row is
 * built.
 */
package com.ixdetix.cricket.score.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdetix.cricket.score.AppHelper;
import com.ixdetix.cricket.score.R;
import com.ixdetix.cricket.score.classes.SecondInningBowlerClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class SecondInningBowlerRecyclerAdapter extends RecyclerView.Adapter<SecondInningBowlerRecyclerAdapter.MyViewHolder> {
    Context mContext;
    Typeface font_type;
    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * list directly. Entries added later appear only after the RecyclerView is notified.
     */
    ArrayList<SecondInningBowlerClass> array_rows = new ArrayList<SecondInningBowlerClass>();
    DisplayImageOptions image_loader_options;
    protected ImageLoader image_loader = ImageLoader.getInstance();
    /**
     * Each bind overwrites this field, so it holds only the last entry bound.
     */
    SecondInningBowlerClass row_data;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle_bowler_name;
        TextView tvOver_bowler;
        TextView tvMaiden_bowler;
        TextView tvRun_bowler;
        TextView tvWicket_bowler;
        TextView tvEr_bowler;

        public MyViewHolder(View view) {
            super(view);

            tvTitle_bowler_name = view.findViewById(R.id.tv_bowler_name);
            tvOver_bowler = view.findViewById(R.id.tvOver_bowler);
            tvMaiden_bowler = view.findViewById(R.id.tvMaiden_bowler);
            tvRun_bowler = view.findViewById(R.id.tvRun_bowler);
            tvWicket_bowler = view.findViewById(R.id.tvWicket_bowler);
            tvEr_bowler = view.findViewById(R.id.tvEr_bowler);
        }
    }


    public SecondInningBowlerRecyclerAdapter(Context mContext, ArrayList<SecondInningBowlerClass> array_rows) {
        this.mContext = mContext;
        this.array_rows = array_rows;
        this.font_type = Typeface.createFromAsset(this.mContext.getAssets(), AppHelper.app_font_path);

        // Initializes the single loader instance returned by getInstance, which the other adapters
        // also use. The options show the launcher icon while loading, for an empty URI and on
        // failure.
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
    public SecondInningBowlerRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.firstinning_bowler_row, parent, false);
        return new SecondInningBowlerRecyclerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondInningBowlerRecyclerAdapter.MyViewHolder holder, final int position) {
        // All six fields read below must be non-null, because trim on null throws
        // NullPointerException. Values are shown as received with no formatting, so overs "4.2"
        // display as "4.2".
        row_data = array_rows.get(position);

        String player_name = row_data.second_inning_bowler_Name.trim();
        String bowler_over = row_data.second_inning_bowler_over.trim();
        String bowler_maiden = row_data.second_inning_bowler_maiden.trim();
        String bowler_run = row_data.second_inning_bowler_run.trim();
        String bowler_wicket = row_data.second_inning_bowler_wicket.trim();
        // The rate shown in tvEr_bowler is taken from the field second_inning_bowler_sr.
        String bowler_er = row_data.second_inning_bowler_sr.trim();

        // Every view is set on each bind, so a recycled row keeps nothing from its previous
        // bowler.
        holder.tvTitle_bowler_name.setText(player_name);
        holder.tvOver_bowler.setText(bowler_over);
        holder.tvMaiden_bowler.setText(bowler_maiden);
        holder.tvRun_bowler.setText(bowler_run);
        holder.tvWicket_bowler.setText(bowler_wicket);
        holder.tvEr_bowler.setText(bowler_er);

    }

    @Override
    public int getItemCount() {
        return array_rows.size();
    }
}
