/*
 * Binds each Folder to a two-line platform row, with the name above its video count. A tap starts
 * videolist_activity with the folder's id and name as the "id" and "name" extras, which that
 * screen reads to pick the bucket and title its bar.
 */
package com.hd.video.player.videoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hd.video.player.videoplayer.activity.videolist_activity;
import com.hd.video.player.videoplayer.model.Folder;

import java.util.List;

public class folder_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Folder> folders;

    public folder_adapter(Context context, List<Folder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Folder folder = folders.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(folder.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(String.valueOf(folder.count));
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, videolist_activity.class)
                .putExtra("id", folder.id).putExtra("name", folder.name)));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
