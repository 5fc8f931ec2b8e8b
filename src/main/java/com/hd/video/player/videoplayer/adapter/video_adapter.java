/*
 * Shows a mixed list of Video rows and native ad rows, with a search filter over video names. Each
 * item's class picks its view type. Ads get a one-line platform row with their headline, and
 * videos get video_item, laid out as a row or a grid cell with a 16:9 thumbnail sized from the
 * given width. Filtering always reads the full list and publishes into shown, which all counting
 * and binding read.
 */
package com.hd.video.player.videoplayer.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.model.Video;

import java.util.ArrayList;
import java.util.List;

public class video_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context context;
    private final List<Object> videos;
    /**
     * Starts as the same list object as videos. After filtering it is a new list of matches, or
     * videos again for an empty query.
     */
    private List<Object> shown;
    private final int widthPixels;
    private final boolean list;

    public video_adapter(Context context, List<Object> videos, int widthPixels, boolean list) {
        this.context = context;
        this.videos = videos;
        this.shown = videos;
        this.widthPixels = widthPixels;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position) instanceof UnifiedNativeAd ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.video_item, parent, false);
        view.setOrientation(list ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = view.findViewById(R.id.thumb).getLayoutParams();
        // With widthPixels 1080, list mode gives 360 by 202 and grid mode gives 540 by 303, with
        // the height truncated by integer division.
        params.width = widthPixels / (list ? 3 : 2);
        params.height = params.width * 9 / 16;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = shown.get(position);
        if (item instanceof UnifiedNativeAd) {
            ((TextView) holder.itemView).setText(((UnifiedNativeAd) item).getHeadline());
            return;
        }
        Video video = (Video) item;
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.thumb)).setImageBitmap(
                ThumbnailUtils.createVideoThumbnail(video.path, MediaStore.Video.Thumbnails.MINI_KIND));
        ((TextView) view.findViewById(R.id.name)).setText(video.name);
        ((TextView) view.findViewById(R.id.duration)).setText(DateUtils.formatElapsedTime(video.duration / 1000));
        view.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id), "video/*")));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().toLowerCase();
                List<Object> found = new ArrayList<>();
                for (Object item : videos) {
                    // Ads never match, so any non-empty search hides them, and lower-casing both
                    // sides lets "CAT" find "cat walk".
                    if (item instanceof Video && ((Video) item).name.toLowerCase().contains(query)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty query restores the original list, ads included, rather than the found
                // list, which would hold every video but no ad.
                results.values = query.isEmpty() ? videos : found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (List<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
