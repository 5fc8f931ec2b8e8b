/*
 * Screen for choosing a theme color. It tints the toolbar with the entry of the colors string
 * array at the saved theme index and shows every entry of that array in a three-column grid
 * through color_adapter. The Up arrow behaves like Back.
 */
package com.hd.video.player.videoplayer.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.adapter.color_adapter;
import com.hd.video.player.videoplayer.util.PreferenceUtil;
import com.hd.video.player.videoplayer.util.theme_selector;

public class theme_activity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call runs before setContentView, so any theme it applies affects the views inflated
        // next.
        new theme_selector().theme(this);
        setContentView(R.layout.theme_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // The saved theme value is used directly as an index into the colors array, so it must be
        // from 0 to length-1. For example, theme 2 picks the third string, and Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[PreferenceUtil.getInstance(theme_activity.this).getTheme()])));

        String[] colors=getResources().getStringArray(R.array.colors);
        color_adapter adapter=new color_adapter(this,colors);
        RecyclerView recyclerView=findViewById(R.id.rec);
        recyclerView.setHasFixedSize(true);
        // The grid always has three columns, whatever the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that Up was handled here.
        onBackPressed();
        return true;
    }
}
