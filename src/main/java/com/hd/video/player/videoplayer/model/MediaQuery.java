/*
 * Queries the external video store through the content resolver. getAllVideo returns one bucket's
 * Video rows in a chosen order, and getAllFolder turns every video row into per-bucket Folder
 * counts. Both close the cursor with try-with-resources and return an empty list if the resolver
 * gives back null.
 */
package com.hd.video.player.videoplayer.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaQuery {
    /** Indexed by the sort codes 0 to 7 of videolist_activity. */
    private static final String[] ORDERS = {
            Media.DATE_ADDED + " DESC", Media.DATE_ADDED + " ASC",
            Media.DURATION + " DESC", Media.DURATION + " ASC",
            Media.DISPLAY_NAME + " COLLATE NOCASE ASC", Media.DISPLAY_NAME + " COLLATE NOCASE DESC",
            Media.SIZE + " DESC", Media.SIZE + " ASC"};

    private final Context context;

    public MediaQuery(Context context) {
        this.context = context;
    }

    public List<Object> getAllVideo(String id, int sortOrder) {
        List<Object> videos = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.DURATION},
                Media.BUCKET_ID + "=?", new String[]{id}, ORDERS[sortOrder])) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new Video(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return videos;
    }

    public List<Folder> getAllFolder() {
        Map<String, Folder> folders = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME}, null, null,
                Media.BUCKET_DISPLAY_NAME + " COLLATE NOCASE ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Rows arrive sorted by bucket name and LinkedHashMap keeps first-seen order, so
                // folders come out in that order. For example, three Camera rows give one Folder
                // with count 3.
                Folder folder = folders.get(cursor.getString(0));
                if (folder == null) {
                    folder = new Folder(cursor.getString(0), cursor.getString(1));
                    folders.put(folder.id, folder);
                }
                folder.count++;
            }
        }
        return new ArrayList<>(folders.values());
    }
}
