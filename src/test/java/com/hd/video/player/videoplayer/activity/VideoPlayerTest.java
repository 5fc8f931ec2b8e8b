/*
 * Robolectric tests that drive the app's screens against an in-memory media store. setUp registers
 * MediaProvider under the "media" authority, grants storage reading and inserts four videos, three
 * in bucket 3 "Camera" and one in bucket 7 "Movies", so every test starts from the same rows.
 * Helpers read each adapter row's text by binding it off-screen, click laid-out rows, fetch
 * toolbar menus and the next started intent, and open the Camera video list with its queued work
 * run. Each test then checks one behaviour and what is remembered across screens.
 */
package com.hd.video.player.videoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.hd.video.player.videoplayer.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The "media" authority is the one MediaStore URIs use, so the app's resolver queries land
        // in this provider's table.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Inserted in this order they get media ids 1 to 4, so cat walk is 2. Dates 30, 20 and 10
        // give the newest-first order cat walk, Dog, Bird, and the mixed case checks that name
        // sorting ignores case.
        video(3, "Dog", 20);
        video(3, "cat walk", 30);
        video(3, "Bird", 10);
        video(7, "Film", 40);
    }

    private void video(int bucket, String name, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, "/sdcard/" + name);
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.BUCKET_ID, bucket);
        values.put(Media.BUCKET_DISPLAY_NAME, bucket == 3 ? "Camera" : "Movies");
        values.put(Media.DATE_ADDED, dateAdded);
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void idle() {
        // Runs whatever is queued on the main looper, such as ad callbacks and posted filter
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(Activity activity) {
        RecyclerView rec = activity.findViewById(R.id.rec);
        RecyclerView.Adapter adapter = rec.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding off-screen reaches every item, not only the visible ones. Video rows carry
            // R.id.name, while folder and ad rows only have text1.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rec, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.name);
            rows.add((name != null ? name : (TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private static View row(Activity activity, int position) {
        // Only laid-out children count here, so position means a visible row.
        return ((RecyclerView) activity.findViewById(R.id.rec)).getChildAt(position);
    }

    private static Menu menu(Activity activity, int toolbar) {
        return ((Toolbar) activity.findViewById(toolbar)).getMenu();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private videolist_activity videos() {
        Intent intent = new Intent(app, videolist_activity.class).putExtra("id", "3").putExtra("name", "Camera");
        videolist_activity activity = Robolectric.buildActivity(videolist_activity.class, intent).setup().get();
        // Lets work posted during setup, such as ad loading, finish before the rows are read.
        idle();
        return activity;
    }

    private static void select(videolist_activity activity, int item) {
        activity.onOptionsItemSelected(menu(activity, R.id.toolbar2).findItem(item));
        idle();
    }

    @Test
    public void splashOpensTheFolderListAfter3000ms() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Nothing may start by 2900 ms, and by 3000 ms the folder list must have started and the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(folderlistactivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void folderListOpensAFolderAndTheThemes() {
        Activity activity = Robolectric.buildActivity(folderlistactivity.class).setup().get();
        assertEquals(Arrays.asList("Camera", "Movies"), rows(activity));
        // Camera holds three of the four videos.
        assertEquals("3", ((TextView) row(activity, 0).findViewById(android.R.id.text2)).getText());
        row(activity, 1).performClick();
        Intent intent = started(activity);
        assertEquals(videolist_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7 Movies", intent.getStringExtra("id") + " " + intent.getStringExtra("name"));

        // menu.add gives the themes item the id Menu.NONE, so it is fired by that id.
        menu(activity, R.id.toolbar).performIdentifierAction(Menu.NONE, 0);
        assertEquals(theme_activity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void videoListShowsTheFolderNewestFirstUnderItsName() {
        videolist_activity activity = videos();
        assertEquals(Arrays.asList("cat walk", "Dog", "Bird"), rows(activity));
        assertEquals("Camera", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void sortIsAppliedAndRemembered() {
        // The first screen saves the sort and a fresh one must reuse it. Bird, cat walk, Dog is
        // name order ignoring case.
        select(videos(), R.id.faz);
        videolist_activity activity = videos();
        assertEquals(Arrays.asList("Bird", "cat walk", "Dog"), rows(activity));
        assertTrue(menu(activity, R.id.toolbar2).findItem(R.id.faz).isChecked());
    }

    @Test
    public void toggleSwitchesToGridAndIsRemembered() {
        select(videos(), R.id.toggle);
        // Toggling once from the default list layout must leave a fresh screen on a grid.
        assertTrue(((RecyclerView) videos().findViewById(R.id.rec)).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void searchNarrowsTheRowsIgnoringCase() throws InterruptedException {
        videolist_activity activity = videos();
        ((SearchView) menu(activity, R.id.toolbar2).findItem(R.id.search).getActionView()).setQuery("CAT", false);
        // Filter results arrive asynchronously, so this waits up to 200 rounds of 10 ms for one
        // row.
        for (int i = 0; i < 200 && rows(activity).size() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Arrays.asList("cat walk"), rows(activity));
    }

    @Test
    public void tappingAVideoPlaysIt() {
        videolist_activity activity = videos();
        row(activity, 0).performClick();
        Intent play = started(activity);
        assertEquals(Intent.ACTION_VIEW + " " + Media.EXTERNAL_CONTENT_URI + "/2 video/*",
                play.getAction() + " " + play.getData() + " " + play.getType());
    }

    @Test
    public void nativeAdsGoAt4And9AgainAfterAResort() {
        // Nine older Camera videos make 12 in all. With two ads that gives 14 rows, with the
        // headline "Ad" at 4 and 9, and resorting by name must keep those places.
        for (int i = 0; i < 9; i++) {
            video(3, "clip" + i, i);
        }
        videolist_activity activity = videos();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView2).getVisibility());
        assertAdsAt4And9(rows(activity));
        select(activity, R.id.faz);
        assertAdsAt4And9(rows(activity));
    }

    private static void assertAdsAt4And9(List<String> rows) {
        assertEquals(Arrays.asList(14, 4, 9), Arrays.asList(rows.size(), rows.indexOf("Ad"), rows.lastIndexOf("Ad")));
    }

    @Test
    public void swatchSavesTheThemeAndRecolours() {
        var controller = Robolectric.buildActivity(theme_activity.class).setup();
        // Clicks the third swatch, index 2. idle lets the recreate it triggers complete before the
        // colours are read.
        row(controller.get(), 2).performClick();
        idle();
        int teal = Color.parseColor(app.getResources().getStringArray(R.array.colors)[2]);
        assertEquals(teal, ((ColorDrawable) controller.get().findViewById(R.id.toolbar).getBackground()).getColor());
        // A newly opened video list must pick up the same saved index.
        assertEquals(teal, ((ColorDrawable) videos().findViewById(R.id.toolbar2).getBackground()).getColor());
    }
}
