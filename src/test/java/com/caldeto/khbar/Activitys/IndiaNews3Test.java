/*
 * Drives the IndiaNews3 news screen under Robolectric against the posts in stubs/posts.json. It
 * checks that the list follows the "Sort" preference, that search narrows the list to titles
 * starting with the typed text, that tapping a row starts a full-post screen with all seven of the
 * post's values, and that each drawer item opens its screen and closes the drawer. The helpers
 * idle the main looper before reading rows, because the stubbed database posts its answers there
 * instead of calling back at once.
 */
package com.caldeto.khbar.Activitys;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldeto.khbar.R;
import com.caldeto.khbar.Start;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The very tall screen lets the list lay out all four posts as children at once, since Start.shown
 * reads only rows that are attached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IndiaNews3Test {

    /**
     * The four post titles; the first test fixes their newest-first order as MARKETS, RAILWAY,
     * CRICKET, RAIN.
     */
    private static final String RAIN = "Rain alert in Delhi", CRICKET = "Cricket: India wins the series",
            RAILWAY = "Railway fares cut for students", MARKETS = "Markets close higher";

    private IndiaNews3 start() {
        // setup() runs create, start and resume, which registers the database queries; idling then
        // runs their posted callbacks so the rows exist before anything is read.
        IndiaNews3 activity = Robolectric.buildActivity(IndiaNews3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<View> items(IndiaNews3 activity) {
        // Idled again because each change to the search text starts new queries whose answers are
        // also posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return Start.shown(activity.findViewById(R.id.IndiaRecyclerView6));
    }

    private List<String> titles(IndiaNews3 activity) {
        List<String> titles = new ArrayList<>();
        for (View item : items(activity)) {
            titles.add(((TextView) item.findViewById(R.id.rTitleTv)).getText().toString());
        }
        return titles;
    }

    /** Taps the item and checks that it opened screen with the seven values of post in stubs/posts.json. */
    private void assertOpens(IndiaNews3 activity, View item, Class<?> screen, String post) throws Exception {
        item.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The path is relative to the working directory, so the tests must run from the project
        // root, where this is the file the database stub reads by default.
        JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/posts.json")), "UTF-8"))
                .getJSONObject("Posts").getJSONObject(post);
        // Checking the count first means the loop compares all seven values; a value the screen
        // leaves out of the extras fails, because getStringExtra gives null for it.
        assertEquals(7, values.length());
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(values.getString(key), intent.getStringExtra(key));
        }
    }

    @Test
    public void listShowsNewestFirstOrOldestFirstAndOpensTappedPost() throws Exception {
        IndiaNews3 activity = start();
        // Newest first is the order when no preference has been saved.
        assertEquals(asList(MARKETS, RAILWAY, CRICKET, RAIN), titles(activity));
        TextView message = items(activity).get(0).findViewById(R.id.rMsgTxt);
        assertEquals("Full market report inside.", message.getText().toString());
        // A row of the unfiltered list opens IndiaNewsFull, while a search result opens
        // IndiaNewsFull3 (see the next test).
        assertOpens(activity, items(activity).get(0), IndiaNewsFull.class, "-M04");

        // commit() writes synchronously, so the preference is already stored when the second
        // activity below is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Short Settings", 0).edit()
                .putString("Sort", "oldest").commit();
        assertEquals(asList(RAIN, CRICKET, RAILWAY, MARKETS), titles(start()));
    }

    @Test
    public void searchKeepsTitlesStartingWithTheTextAndOpensIndiaNewsFull3() throws Exception {
        IndiaNews3 activity = start();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar36)).getMenu().findItem(R.id.action_Search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();

        search.setQuery("R", false);
        // Taken right after the "R" query and before any idling, so this adapter is still waiting
        // for that query's posted answers.
        RecyclerView.Adapter<?> replaced = ((RecyclerView) activity.findViewById(R.id.IndiaRecyclerView6)).getAdapter();
        search.setQuery("Ra", false);
        assertEquals(asList(RAIN, RAILWAY), titles(activity));
        assertEquals(0, replaced.getItemCount()); // its listeners went before the database answered
        search.setQuery("Rx", false);
        assertEquals(0, titles(activity).size());
        search.setQuery("", false);
        assertEquals(4, titles(activity).size());

        search.setQuery("Rail", false);
        // Only RAILWAY starts with "Rail", so the single row is post -M03.
        assertOpens(activity, items(activity).get(0), IndiaNewsFull3.class, "-M03");
    }

    @Test
    public void drawerItemsStartTheirScreensAndCloseTheDrawer() {
        IndiaNews3 activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout8);
        NavigationView navigation = activity.findViewById(R.id.navigation_menu8);
        // Parallel arrays: item i must start screens.get(i), and only the first two items also
        // show a toast, which is checked while i < toasts.size().
        int[] items = {R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow, R.id.whoWe, R.id.contect_us, R.id.home};
        List<Class<?>> screens = asList(IndiaNews.class, IndiaNews2.class, VideoWebView.class,
                PrivacyWebView.class, ContectUs.class, IndiaNews3.class);
        List<String> toasts = asList("देशभर की खबरे", "स्थानीय खबरे");
        for (int i = 0; i < items.length; i++) {
            // Opened without animation, so the drawer is fully open before the item is chosen.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            navigation.getMenu().performIdentifierAction(items[i], 0);
            // Moving the clock on by a second lets the drawer's closing animation run its course.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll(); // as drawing the next frame would: ends the closing slide
            shadowOf(Looper.getMainLooper()).idle();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
            // Resolving the intent shows that the target screen is declared in the manifest, so it
            // could launch on a device.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            if (i < toasts.size()) {
                assertEquals(toasts.get(i), ShadowToast.getTextOfLatestToast());
            }
            if (i == 2 || i == 3) {
                WebView web = Robolectric.buildActivity(screens.get(i).asSubclass(VideoWebView.class), intent)
                        .setup().get().findViewById(R.id.webView);
                // The expected values of the video_url and privacy_url string resources that the
                // two WebView screens load.
                assertEquals(i == 2 ? "https://example.com/videos" : "https://example.com/privacy",
                        shadowOf(web).getLastLoadedUrl());
            }
        }
    }
}
