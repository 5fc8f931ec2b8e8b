/*
 * Lists the videos of one folder, chosen by the "id" and "name" intent extras, and interleaves
 * native ads into that list. onCreate loads the videos from MediaQuery in the saved sort order,
 * builds the RecyclerView through show(), and starts loading a banner, an interstitial and a batch
 * of NUMBER_OF_ADS native ads. When the native batch finishes, insertAdsInVideoList places ads
 * into the shared list starting at position 4. The options menu drives search filtering, eight
 * sort orders and a list/grid toggle, and all three choices are persisted through PreferenceUtil.
 */
package com.hd.video.player.videoplayer.activity;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.hd.video.player.videoplayer.R;
import com.hd.video.player.videoplayer.adapter.video_adapter;
import com.hd.video.player.videoplayer.model.MediaQuery;
import com.hd.video.player.videoplayer.util.PreferenceUtil;
import com.hd.video.player.videoplayer.util.theme_selector;

import java.util.ArrayList;
import java.util.List;

public class videolist_activity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private video_adapter adapter;
    /**
     * This holds both video entries from MediaQuery and UnifiedNativeAd objects once ads are
     * inserted, which is why its element type is Object.
     */
    private List<Object> list;
    private MediaQuery mediaQuery;
    private String id;
    private SearchView searchView;
    private PreferenceUtil util;
    private int theme;
    private InterstitialAd mInterstitialAd;

    /**
     * This is the number of native ads requested in one loadAds call.
     */
    public static final int NUMBER_OF_ADS = 5;
    private AdLoader adLoader;

    /**
     * Ads received in the current batch. It is cleared on a sort change, because the reloaded list
     * no longer contains them.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private int widthPixels;
    /**
     * The step between ad positions. Because each ad is inserted before the next position is
     * computed, four videos sit between consecutive ads.
     */
    int offset = 5;
    /**
     * The next list position for an ad. It advances by offset after each insert and is reset to 4
     * in sortOrder.
     */
    int index=4;

    @Override
    protected void onResume() {
        super.onResume();
        // The theme chosen elsewhere may have changed while this screen was paused, so the screen
        // is recreated to pick it up.
        if (theme != PreferenceUtil.getInstance(this).getTheme()) {
            recreate();
        }

        //interstital ads
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // After an ad is closed, the next one is requested so that a later resume has one
                // ready. The listener is replaced on each resume.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new theme_selector().theme(this);
        setContentView(R.layout.videolist_activity);

        // Ad loading starts before the list exists. The callbacks are asynchronous, and
        // insertAdsInVideoList also checks that list is not null.
        loadNativeAds();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        // getRealMetrics reports the full display width, without subtracting system decorations.
        // That width is passed to the adapter in show().
        display.getRealMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        theme = PreferenceUtil.getInstance(this).getTheme();

        // banner stays hidden until an ad has loaded
        AdView adView = findViewById(R.id.adView2);
        // The banner takes no space until onAdLoaded makes it visible. If the ad fails, the banner
        // stays GONE.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);

        // The saved theme is used as an index into the colors array, as on the theme screen.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[theme])));
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));

        util = PreferenceUtil.getInstance(getApplicationContext());

        SwipeRefreshLayout mSwipeLayout = findViewById(R.id.swipeToRefresh);
        // Pull-to-refresh is turned off; the list is reloaded only through sortOrder.
        mSwipeLayout.setEnabled(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        id = getIntent().getStringExtra("id");

        mediaQuery = new MediaQuery(getApplicationContext());
        // The saved sort order (0 to 7) selects the ordering MediaQuery uses for this folder.
        list = mediaQuery.getAllVideo(id, util.getSortOrder());


        show(util.getViewType());

        //interstital ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_toolbar, menu);
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.search);
        searchView = (SearchView) menuItem.getActionView();
        // The SearchView's internal text field and close icon are recolored white to stand out on
        // the colored toolbar.
        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(Color.WHITE);
        searchPlate.setHintTextColor(Color.WHITE);
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setColorFilter(Color.WHITE);
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                recyclerView.getRecycledViewPool().clear();
                // The adapter filters on every keystroke, as well as on submit. Returning false
                // leaves the framework's default handling in place.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerView.getRecycledViewPool().clear();
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        MenuItem toggle = menu.findItem(R.id.toggle);
        if (util.getViewType()) {
            // The icon shows the mode the toggle switches to: when list mode (true) is active, the
            // grid icon is shown.
            toggle.setIcon(R.drawable.grid);
        } else {
            toggle.setIcon(R.drawable.list);
        }

        MenuItem checkedItem = null;

        // Stored orders 0 to 7 map to the same menu ids that onOptionsItemSelected turns back into
        // orders.
        switch (util.getSortOrder()) {
            case 0:
                checkedItem = menu.findItem(R.id.dnf);
                break;
            case 1:
                checkedItem = menu.findItem(R.id.dof);
                break;
            case 2:
                checkedItem = menu.findItem(R.id.dulf);
                break;
            case 3:
                checkedItem = menu.findItem(R.id.dusf);
                break;
            case 4:
                checkedItem = menu.findItem(R.id.faz);
                break;
            case 5:
                checkedItem = menu.findItem(R.id.fza);
                break;
            case 6:
                checkedItem = menu.findItem(R.id.slf);
                break;
            case 7:
                checkedItem = menu.findItem(R.id.ssf);
                break;
        }
        checkedItem.setChecked(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.dnf:
                // Re-sorting happens only if the item is not already checked, so picking the
                // current order again reloads nothing.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(0);
                }
                break;
            case R.id.dof:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(1);
                }
                break;
            case R.id.dulf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(2);
                }
                break;
            case R.id.dusf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(3);
                }
                break;
            case R.id.faz:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(4);
                }
                break;
            case R.id.fza:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(5);
                }
                break;
            case R.id.slf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(6);
                }
                break;
            case R.id.ssf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    sortOrder(7);
                }
                break;
            case R.id.toggle:
                // The toggle flips the mode. true means a single-column LinearLayoutManager and
                // false means a two-column grid; the icon and the stored preference follow.
                if (util.getViewType()) {
                    show(false);
                    item.setIcon(R.drawable.list);
                    util.saveViewType(false);
                } else {
                    show(true);
                    item.setIcon(R.drawable.grid);
                    util.saveViewType(true);
                }
                break;
            case R.id.search:
                // Search is consumed here because its behavior lives in the action view set up in
                // onCreateOptionsMenu.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Persists the order, reloads the videos, and rebuilds the adapter on the new list. It then
     * restarts native ad placement from position 4 with a fresh batch, since the reloaded list
     * contains no ads.
     */
    private void sortOrder(int order) {
        util.saveSortOrder(order);
        list = mediaQuery.getAllVideo(id, order);
        show(util.getViewType());
        index = 4;
        mNativeAds.clear();
        loadNativeAds();
    }


    private void insertAdsInVideoList() {
        // With no ads received (all failed), the list is left untouched.
        if (mNativeAds.size() <= 0) {
            return;
        }


        // Example: with 12 videos and 3 ads, the first ad goes in at 4 (size 13, index 9) and the
        // second at 9 (size 14, index 14). The third is skipped because the size is not greater
        // than 14. Lists with 4 or fewer items get no ads.
        for (UnifiedNativeAd ad : mNativeAds) {
            if (list != null && list.size() > index) {
                list.add(index, ad);
                index = index + offset;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each ad that arrives is appended to mNativeAds. Insertion waits until adLoader reports the
     * whole batch finished, whether the last request succeeded or failed, so all received ads are
     * placed in one pass.
     */
    private void loadNativeAds() {
        adLoader = new AdLoader.Builder(videolist_activity.this, getString(R.string.native_id))
                .forUnifiedNativeAd(unifiedNativeAd -> {

                    mNativeAds.add(unifiedNativeAd);
                    if (!adLoader.isLoading()) {
                        insertAdsInVideoList();

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInVideoList();
                        }
                    }
                }).build();

        // This requests up to NUMBER_OF_ADS native ads in one batch. Fewer may arrive, and
        // insertion uses only those.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);

    }


    /**
     * Creates a new adapter over the current list and screen width on every call, choosing the
     * layout manager from type. Callers invoke it after list is replaced or the view mode changes.
     */
    private void show(Boolean type) {
        recyclerView = findViewById(R.id.rec);
        recyclerView.setHasFixedSize(true);
        if (type) {
            adapter = new video_adapter(this, list,widthPixels, true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
        } else {
            adapter = new video_adapter(this, list,widthPixels, false);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);
        }
        recyclerView.setAdapter(adapter);
    }
}
