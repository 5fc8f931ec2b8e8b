/*
 * Lists the device's video folders once storage reading is allowed, and opens the theme picker
 * from its menu. onCreate applies the saved theme before inflating the layout and colours the
 * action bar from the same saved index. It then either fills the list at once or requests the
 * permission and fills it in onRequestPermissionsResult. The index read in onCreate is kept so
 * that onResume can recreate the screen when a theme was picked on another screen.
 */
package com.hd.video.player.videoplayer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.adapter.folder_adapter;
import com.hd.video.player.videoplayer.model.MediaQuery;
import com.hd.video.player.videoplayer.util.PreferenceUtil;
import com.hd.video.player.videoplayer.util.theme_selector;

public class folderlistactivity extends AppCompatActivity {
    private int theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since views that are already inflated keep their old
        // style.
        new theme_selector().theme(this);
        setContentView(R.layout.theme_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        theme = PreferenceUtil.getInstance(this).getTheme();
        // The saved index picks the colour string of R.array.colors that matches the style
        // theme_selector chose.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[theme])));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (theme != PreferenceUtil.getInstance(this).getTheme()) {
            recreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On denial the list stays empty until the screen is created again and asks anew.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.themes).setIntent(new Intent(this, theme_activity.class));
        return true;
    }

    private void show() {
        RecyclerView recyclerView = findViewById(R.id.rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new folder_adapter(this, new MediaQuery(this).getAllFolder()));
    }
}
