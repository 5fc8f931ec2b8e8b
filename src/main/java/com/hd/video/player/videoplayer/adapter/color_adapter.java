/*
 * Shows one row per colour string, filled with that colour. A tap saves the row's position as the
 * theme index and recreates the hosting activity, which reapplies the style through
 * theme_selector.
 */
package com.hd.video.player.videoplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.util.PreferenceUtil;

public class color_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] colors;

    public color_adapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time so that it is current, and the context passed in
            // must be an Activity or the cast below throws ClassCastException.
            PreferenceUtil.getInstance(context).saveTheme(holder.getAdapterPosition());
            ((Activity) context).recreate();
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
