/*
 * Fills a RecyclerView with second-innings batting rows, one per batsman. Each row shows the name,
 * runs, balls, fours, sixes, strike rate and how the batsman got out. The caller's list is held as
 * given and sized by getItemCount. onCreateViewHolder inflates the layout named
 * firstinning_batsmen_row and caches its seven text views, and onBindViewHolder copies one entry's
 * trimmed strings into them. The constructor loads the app font and configures the shared image
 * loader before any row is built.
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
import com.ixdetix.cricket.score.classes.SecondInningBatsmenClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class SecondInningBatsmenRecyclerAdapter extends RecyclerView.Adapter<SecondInningBatsmenRecyclerAdapter.MyViewHolder> {
    Context mContext;
    Typeface font_type;
    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * list directly. Entries added later appear only after the RecyclerView is notified.
     */
    ArrayList<SecondInningBatsmenClass> array_rows = new ArrayList<SecondInningBatsmenClass>();
    DisplayImageOptions image_loader_options;
    protected ImageLoader image_loader = ImageLoader.getInstance();
    /**
     * Each bind overwrites this field, so it holds only the last entry bound.
     */
    SecondInningBatsmenClass row_data;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvRun;
        TextView tvBall;
        TextView tv4s;
        TextView tv6s;
        TextView tvSr;
        TextView tvOutDesc;

        public MyViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvRun = view.findViewById(R.id.tvRun);
            tvBall = view.findViewById(R.id.tvBall);
            tv4s = view.findViewById(R.id.tv4s);
            tv6s = view.findViewById(R.id.tv6s);
            tvSr = view.findViewById(R.id.tvSr);
            tvOutDesc = view.findViewById(R.id.tvOutDesc);
        }
    }


    public SecondInningBatsmenRecyclerAdapter(Context mContext, ArrayList<SecondInningBatsmenClass> array_rows) {
        this.mContext = mContext;
        this.array_rows = array_rows;
        this.font_type = Typeface.createFromAsset(this.mContext.getAssets(), AppHelper.app_font_path);

        // Initializes the single loader instance returned by getInstance. The options show the
        // launcher icon while loading, for an empty URI and on failure, and cache images in memory
        // and on disk as RGB_565 bitmaps.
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
    public SecondInningBatsmenRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.firstinning_batsmen_row, parent, false);
        return new SecondInningBatsmenRecyclerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondInningBatsmenRecyclerAdapter.MyViewHolder holder, final int position) {
        // All seven fields read below must be non-null, because trim on null throws
        // NullPointerException. Values are shown as received with no number formatting, so a
        // strike rate of "133.33" appears exactly as that text.
        row_data = array_rows.get(position);

        String player_name = row_data.second_inning_batsman_Name.trim();
        String player_outDescription = row_data.second_inning_outdescription.trim();
        String player_run = row_data.second_inning_batsman_run.trim();
        String player_ball = row_data.second_inning_batsman_ball.trim();
        String player_4s = row_data.second_inning_batsman_four.trim();
        String player_6s = row_data.second_inning_batsman_six.trim();
        String player_sr = row_data.second_inning_batsman_sr.trim();

        // Every view is set on each bind, so a recycled row keeps nothing from its previous
        // batsman.
        holder.tvTitle.setText(player_name);
        holder.tvRun.setText(player_run);
        holder.tvBall.setText(player_ball);
        holder.tv4s.setText(player_4s);
        holder.tv6s.setText(player_6s);
        holder.tvSr.setText(player_sr);
        holder.tvOutDesc.setText(player_outDescription);

    }

    @Override
    public int getItemCount() {
        return array_rows.size();
    }
}
