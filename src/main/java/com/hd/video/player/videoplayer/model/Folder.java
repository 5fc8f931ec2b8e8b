/*
 * A video bucket whose count getAllFolder raises once per video row.
 */
package com.hd.video.player.videoplayer.model;

public class Folder {
    public final String id;
    public final String name;
    public int count;

    public Folder(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
