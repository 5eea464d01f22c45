/*
 * Shows one table row per batsman of the first innings: onCreateViewHolder inflates
 * firstinning_batsmen_row, MyViewHolder finds its seven text views once, and onBindViewHolder
 * copies the trimmed fields of the row at that position into them. Values are shown as given, with
 * no formatting or parsing, so a strike rate appears exactly as the data spells it.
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
import com.ixdetix.cricket.score.classes.FirstInningBatsmenClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class FirstInningBatsmenRecyclerAdapter extends RecyclerView.Adapter<FirstInningBatsmenRecyclerAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; the adapter reads that same list, so the
     * caller's edits appear once it notifies the adapter.
     */
    ArrayList<FirstInningBatsmenClass> array_rows = new ArrayList<FirstInningBatsmenClass>();
    FirstInningBatsmenClass row_data;
    Context mContext;
    Typeface font_type;

    protected ImageLoader image_loader = ImageLoader.getInstance();
    DisplayImageOptions image_loader_options;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvRun, tvBall, tv4s, tv6s, tvSr, tvOutDesc;

        public MyViewHolder(View v) {

            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvRun = v.findViewById(R.id.tvRun);
            tvBall = v.findViewById(R.id.tvBall);
            tv4s = v.findViewById(R.id.tv4s);
            tv6s = v.findViewById(R.id.tv6s);
            tvSr = v.findViewById(R.id.tvSr);
            tvOutDesc = v.findViewById(R.id.tvOutDesc);


        }

    }

    /**
     * Loads the app font from assets and initialises the shared ImageLoader with default settings
     * plus display options that fall back to the launcher icon; the context must be non-null
     * because its assets are read here.
     */
    public FirstInningBatsmenRecyclerAdapter(Context context, ArrayList<FirstInningBatsmenClass> array_rows) {

        this.mContext = context;
        this.array_rows = array_rows;
        font_type = Typeface.createFromAsset(mContext.getAssets(), AppHelper.app_font_path);

        image_loader.init(ImageLoaderConfiguration.createDefault(mContext));
        image_loader_options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every position uses
        // this one layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.firstinning_batsmen_row, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // row_data is a shared field overwritten on each bind; every string read below must be
        // non-null, because trim on null throws NullPointerException.
        row_data = array_rows.get(position);

        String first_inning_batsman_Name = row_data.first_inning_batsman_Name.trim();
        String first_inning_outdescription = row_data.first_inning_outdescription.trim();
        String first_inning_batsman_run = row_data.first_inning_batsman_run.trim();
        String first_inning_batsman_ball = row_data.first_inning_batsman_ball.trim();
        String first_inning_batsman_four = row_data.first_inning_batsman_four.trim();
        String first_inning_batsman_six = row_data.first_inning_batsman_six.trim();
        String first_inning_batsman_sr = row_data.first_inning_batsman_sr.trim();


        // Every text is set on each bind, so a reused holder never shows a previous batsman's
        // values.
        holder.tvTitle.setText(first_inning_batsman_Name);
        holder.tvRun.setText(first_inning_batsman_run);
        holder.tvBall.setText(first_inning_batsman_ball);
        holder.tv4s.setText(first_inning_batsman_four);
        holder.tv6s.setText(first_inning_batsman_six);
        holder.tvSr.setText(first_inning_batsman_sr);
        holder.tvOutDesc.setText(first_inning_outdescription);


    }

    @Override
    public int getItemCount() {

        // Size of the caller's list at the moment RecyclerView asks.
        return array_rows.size();

    }

}
