/*
 * One video from the media store, with its id, display name, file path and duration in
 * milliseconds, all set once.
 */
package com.hd.video.player.videoplayer.model;

public class Video {
    public final long id;
    public final String name;
    public final String path;
    public final long duration;

    public Video(long id, String name, String path, long duration) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}
