/*
 * Shows a first-innings fall-of-wickets list in a RecyclerView, with one row per dismissal. The
 * adapter reads the caller's list directly. RecyclerView asks getItemCount for the row count,
 * calls onCreateViewHolder to inflate a row and cache its three text views, then calls
 * onBindViewHolder to copy one entry's batsman name, score at the fall and over into them. The
 * constructor loads the app font and configures the shared image loader before any row is built.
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
import com.ixdetix.cricket.score.classes.FirstInningFallWClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class FirstInningFallOfWRecyclerAdapter extends RecyclerView.Adapter<FirstInningFallOfWRecyclerAdapter.MyViewHolder> {
    Context mContext;
    Typeface font_type;
    /**
     * The empty list is replaced by the constructor argument, so adapter and caller share one
     * list. Later changes to it appear only after the RecyclerView is notified.
     */
    ArrayList<FirstInningFallWClass> array_rows = new ArrayList<FirstInningFallWClass>();
    DisplayImageOptions image_loader_options;
    protected ImageLoader image_loader = ImageLoader.getInstance();
    /**
     * Each bind overwrites this field, so it holds only the entry bound most recently and carries
     * no per-row state.
     */
    FirstInningFallWClass row_data;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle_fallw_name;
        TextView tvScore_fallw;
        TextView tvOver_fall;

        public MyViewHolder(View view) {
            super(view);

            tvTitle_fallw_name = view.findViewById(R.id.tvtitle_fallw_name);
            tvScore_fallw = view.findViewById(R.id.tvScore_fallw);
            tvOver_fall = view.findViewById(R.id.tvOver_fall);
        }
    }


    public FirstInningFallOfWRecyclerAdapter(Context mContext, ArrayList<FirstInningFallWClass> array_rows) {
        this.mContext = mContext;
        this.array_rows = array_rows;
        this.font_type = Typeface.createFromAsset(this.mContext.getAssets(), AppHelper.app_font_path);

        // ImageLoader.getInstance returns one process-wide instance, so this init and the options
        // below configure the same loader the other adapters use.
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
    public FirstInningFallOfWRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.firstinning_fallw_row, parent, false);
        return new FirstInningFallOfWRecyclerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstInningFallOfWRecyclerAdapter.MyViewHolder holder, final int position) {
        // All four fields read below must be non-null, because trim on null throws
        // NullPointerException.
        row_data = array_rows.get(position);

        String player_name = row_data.first_inning_outBatsman_Name.trim();
        // Runs and wicket number are joined with " - ". For example, run "45" and wicket "2" give
        // "45 - 2".
        String player_score_fallw = row_data.first_inning_fallw_run.trim() + " - " + row_data.first_inning_fallw_wicketnbr.trim();
        String player_over_fall = row_data.first_inning_fallw_overnbr.trim();

        holder.tvTitle_fallw_name.setText(player_name);
        holder.tvScore_fallw.setText(player_score_fallw);
        holder.tvOver_fall.setText(player_over_fall);

    }

    @Override
    public int getItemCount() {
        return array_rows.size();
    }
}
