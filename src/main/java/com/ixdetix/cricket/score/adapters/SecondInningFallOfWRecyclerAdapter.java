/*
 * Shows each second-innings fall-of-wicket entry as one row of a RecyclerView. RecyclerView calls
 * getItemCount to size the list and onCreateViewHolder to inflate a row and cache its three text
 * views. It then calls onBindViewHolder, which fills those views from the entry at each position.
 * The constructor also prepares a typeface and image-loading options.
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
import com.ixdetix.cricket.score.classes.SecondInningFallWClass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class SecondInningFallOfWRecyclerAdapter extends RecyclerView.Adapter<SecondInningFallOfWRecyclerAdapter.MyViewHolder>
{
	Context mContext;
	protected ImageLoader image_loader = ImageLoader.getInstance();
	DisplayImageOptions image_loader_options;
	Typeface font_type;

	/**
	 * The constructor replaces this empty list with the caller's list itself, not a copy. Changes
	 * the caller makes to that list appear once the adapter is notified.
	 */
	ArrayList<SecondInningFallWClass> array_rows = new ArrayList<SecondInningFallWClass>();
	/**
	 * Overwritten on every bind, so it only ever holds the most recently bound row.
	 */
	SecondInningFallWClass row_data;

	/**
	 * Looks up the three views once per inflated row, so rebinding a recycled row skips
	 * findViewById.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		TextView tvTitle_fallw_name,tvScore_fallw,tvOver_fall;

		public MyViewHolder(View view)
		{
			super(view);

			tvTitle_fallw_name = view.findViewById(R.id.tvtitle_fallw_name);
			tvScore_fallw = view.findViewById(R.id.tvScore_fallw);
			tvOver_fall = view.findViewById(R.id.tvOver_fall);

		}
	}


	public SecondInningFallOfWRecyclerAdapter(Context mContext, ArrayList<SecondInningFallWClass> array_rows)
	{
		this.mContext = mContext;
		this.array_rows = array_rows;
		font_type = Typeface.createFromAsset(mContext.getAssets(),AppHelper.app_font_path);

		image_loader.init(ImageLoaderConfiguration.createDefault(mContext));
		// The launcher icon stands in while loading, for an empty URI and on failure. RGB_565 uses
		// 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory but drops
		// transparency.
		image_loader_options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher)
				.showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
    }


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{

		// Passing the parent with attachToRoot false applies the XML layout params without
		// attaching, since RecyclerView adds the view itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.firstinning_fallw_row, parent, false);
		return new MyViewHolder(itemView);
	}
	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position)
	{
		// Position is always between 0 and getItemCount() minus 1.
		row_data = array_rows.get(position);

		String player_fallw_name,player_fallw_score,player_fallw_over;

		// Fields default to empty strings, so trim only throws if a caller has assigned null.
		player_fallw_name = row_data.second_inning_outBatsman_Name.trim();
		// Shows runs before the wicket number, so run "45 " and wicket " 2" become "45 - 2".
		player_fallw_score = row_data.second_inning_fallw_run.trim()+" - "+row_data.second_inning_fallw_wicketnbr.trim();
		player_fallw_over = row_data.second_inning_fallw_overnbr.trim();



		holder.tvTitle_fallw_name.setText(player_fallw_name);
		holder.tvScore_fallw.setText(player_fallw_score);
		holder.tvOver_fall.setText(player_fallw_over);


	}


	@Override
	public int getItemCount()
	{
		return array_rows.size();
	}
}
