/*
 * Shows one table row per bowler of the first innings: onCreateViewHolder inflates
 * firstinning_bowler_row, MyViewHolder finds its six text views once, and onBindViewHolder copies
 * the trimmed fields of the row at that position into them in order. The figures are strings shown
 * as given, with no arithmetic, so a value such as "3.4" appears exactly as it arrives.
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
import com.ixdetix.cricket.score.classes.FirstInningBowlerClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class FirstInningBowlerRecyclerAdapter extends RecyclerView.Adapter<FirstInningBowlerRecyclerAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; the adapter reads that same list, so edits
     * the caller makes appear once it notifies the adapter.
     */
    ArrayList<FirstInningBowlerClass> array_rows = new ArrayList<FirstInningBowlerClass>();
    FirstInningBowlerClass row_data;
    Context mContext;
    Typeface font_type;

    protected ImageLoader image_loader = ImageLoader.getInstance();
    DisplayImageOptions image_loader_options;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle_bowler_name, tvOver_bowler, tvMaiden_bowler, tvRun_bowler, tvWicket_bowler, tvEr_bowler;

        public MyViewHolder(View v) {

            super(v);
            tvTitle_bowler_name = v.findViewById(R.id.tv_bowler_name);
            tvOver_bowler = v.findViewById(R.id.tvOver_bowler);
            tvMaiden_bowler = v.findViewById(R.id.tvMaiden_bowler);
            tvRun_bowler = v.findViewById(R.id.tvRun_bowler);
            tvWicket_bowler = v.findViewById(R.id.tvWicket_bowler);
            tvEr_bowler = v.findViewById(R.id.tvEr_bowler);


        }

    }

    /**
     * Loads the app font from assets and initialises the shared ImageLoader with default settings
     * and launcher-icon fallbacks; the context must be non-null because its assets are read here.
     */
    public FirstInningBowlerRecyclerAdapter(Context context, ArrayList<FirstInningBowlerClass> array_rows) {

        this.mContext = context;
        this.array_rows = array_rows;
        font_type = Typeface.createFromAsset(mContext.getAssets(), AppHelper.app_font_path);

        image_loader.init(ImageLoaderConfiguration.createDefault(mContext));
        image_loader_options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached, since RecyclerView adds the row
        // itself; all positions share this layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.firstinning_bowler_row, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Overwrites the shared row_data field; each field read below must be non-null, because
        // trim on null throws NullPointerException.
        row_data = array_rows.get(position);

        String first_inning_bowler_Name = row_data.first_inning_bowler_Name.trim();
        String first_inning_bowler_over = row_data.first_inning_bowler_over.trim();
        String first_inning_bowler_maiden = row_data.first_inning_bowler_maiden.trim();
        String first_inning_bowler_run = row_data.first_inning_bowler_run.trim();
        String first_inning_bowler_wicket = row_data.first_inning_bowler_wicket.trim();
        String first_inning_bowler_sr = row_data.first_inning_bowler_sr.trim();


        holder.tvTitle_bowler_name.setText(first_inning_bowler_Name);
        holder.tvOver_bowler.setText(first_inning_bowler_over);
        holder.tvMaiden_bowler.setText(first_inning_bowler_maiden);
        holder.tvRun_bowler.setText(first_inning_bowler_run);
        holder.tvWicket_bowler.setText(first_inning_bowler_wicket);
        // The row's sr field fills tvEr_bowler, the last column; each text is set on every bind,
        // so a reused holder drops the previous bowler's figures.
        holder.tvEr_bowler.setText(first_inning_bowler_sr);


    }

    @Override
    public int getItemCount() {

        // The count is the caller's list size at the moment RecyclerView asks.
        return array_rows.size();

    }

}
