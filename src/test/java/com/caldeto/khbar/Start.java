/*
 * Launches whichever activity the manifest marks as launcher, lets its database answers arrive,
 * and prints the action bar title followed by each list row's texts, with a blank line before each
 * row. The static helpers shown and texts are shared with the other tests, for reading rows in
 * screen order and for gathering text views.
 */
package com.caldeto.khbar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric stands in for the device. Launches the app's launcher activity on the
 * database stand-in's content (stubs/posts.json, or -Dfirebase.database.file=FILE) and prints what
 * the screen shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is taken from the manifest, so the printout follows whatever screen the app
        // starts on.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppCompatActivity activity = (AppCompatActivity) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(activity.getSupportActionBar().getTitle());
        // The id is that of the news list, so the launcher screen must contain that list for its
        // rows to be printed.
        RecyclerView list = activity.findViewById(R.id.IndiaRecyclerView6);
        for (View item : shown(list)) {
            System.out.println();
            for (TextView text : texts(item, new ArrayList<TextView>())) {
                System.out.println("  " + text.getText());
            }
        }
    }

    /** The list's items from the top of the screen down. */
    public static List<View> shown(RecyclerView list) {
        List<View> items = new ArrayList<>();
        // Only attached children count, so rows scrolled off the screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(list.getChildAt(i));
        }
        // Child order need not match screen order once rows are recycled, so the rows are sorted
        // by their top edge.
        items.sort((a, b) -> a.getTop() - b.getTop());
        return items;
    }

    /**
     * Walks the views depth-first in layout order, appending to the given list and returning it,
     * so callers can pass a new list inline.
     */
    public static List<TextView> texts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
