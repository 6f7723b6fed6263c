/*
 * Checks the two full-post screens under Robolectric by starting them with the same seven extras
 * the list sends. Both must show the five texts, the "पूरी खबर" title and an Up arrow. Sharing
 * from IndiaNewsFull must send the shown picture and the texts through the FileProvider, sharing
 * from IndiaNewsFull3 with no picture must show a Toast and start nothing, and Up must finish the
 * screen.
 */
package com.caldeto.khbar.Activitys;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.khbar.R;
import com.caldeto.khbar.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndiaNewsFullTest {

    /** Opens screen with a post as IndiaNews3 sends it. */
    private <T extends AppCompatActivity> T open(Class<T> screen, String picture) {
        // The same picture string fills both image extras, so passing null leaves both images
        // empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", "Rain alert").putExtra("description", "Heavy rain")
                .putExtra("picture", picture).putExtra("postUrl", "https://example.com/rain")
                .putExtra("postBy", "Asha").putExtra("msgTxt", "Stay indoors").putExtra("userPhoto", picture);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void bothFullViewsShowThePostWithItsMessage() {
        for (Class<? extends AppCompatActivity> screen : asList(IndiaNewsFull.class, IndiaNewsFull3.class)) {
            AppCompatActivity activity = open(screen, null);
            List<String> texts = new ArrayList<>();
            // Collecting every TextView under the content root avoids depending on view ids, which
            // differ between the two layouts.
            for (TextView text : Start.texts(activity.findViewById(android.R.id.content), new ArrayList<TextView>())) {
                texts.add(text.getText().toString());
            }
            // containsAll ignores the order of the texts and any other texts on the screen.
            assertTrue(texts.containsAll(asList("Rain alert", "Heavy rain", "https://example.com/rain", "Asha", "Stay indoors")));
            ActionBar actionBar = activity.getSupportActionBar();
            assertEquals("पूरी खबर", actionBar.getTitle());
            assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        }
    }

    @Test
    public void shareSendsTheShownPictureWithTheTextsOrToastsWithoutOne() throws Exception {
        // A real 8 by 8 PNG on disk gives Glide something to decode, so the ImageView gets a
        // bitmap drawable that the share code can cast.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rain.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IndiaNewsFull activity = open(IndiaNewsFull.class, png.getPath());
        ImageView picture = activity.findViewById(R.id.imageViewTv2);
        // Glide decodes off the main thread; this polls up to 100 times, 50 ms apart (about 5
        // seconds), idling the main looper so Glide can deliver the drawable.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.shareButton2).performClick();
        // The started activity is the chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // The share text is the title, the URL and the message, joined by newlines.
        assertEquals("Rain alert\nhttps://example.com/rain\nStay indoors", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the one given to getUriForFile, sample.png is the file the share code
        // writes, and the shared segment comes from the provider's path configuration.
        assertEquals("content://com.caldeto.khbar.fileprovider/shared/sample.png", shared.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading a first byte proves that the URI resolves to the written, non-empty file.
        assertTrue(activity.getContentResolver().openInputStream(shared).read() >= 0);

        // With no picture the drawable is null, so the cast in shareImage throws, the catch shows
        // a Toast and no chooser starts.
        IndiaNewsFull3 without = open(IndiaNewsFull3.class, null);
        without.findViewById(R.id.shareButton6).performClick();
        assertNull(shadowOf(without).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upFinishesTheScreen() {
        IndiaNewsFull activity = open(IndiaNewsFull.class, null);
        // Clicking android.R.id.home is how a tap on the Up arrow reaches the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
