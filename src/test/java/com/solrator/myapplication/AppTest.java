/*
 * Robolectric tests of the menu and the book screens. The first test taps each of the seven
 * home-screen images and checks which activity is started next; the second starts each book
 * screen, runs queued main-looper work, then checks the page layout and the toast.
 */
package com.solrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * Parallel to SCREENS: image i must open SCREENS[i].
     */
    static final int[] IMAGES = { R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8 };
    static final Class[] SCREENS = { pdfone.class, two.class, three.class, four.class, five.class, six.class, seven.class };

    @Test
    public void eachImageShowsAndOpensItsOwnBook() {
        // setup() runs create, start and resume, so the views exist and are laid out.
        final MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        for (int i = 0; i < 7; ++i) {
            final ImageView image = home.findViewById(IMAGES[i]);
            assertNotNull(image.getDrawable());
            // The started intent is only recorded; getNextStartedActivity removes it from the
            // queue, so each pass reads only the intent from its own click.
            image.performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenLoadsItsOwnBookAndToastsItsPageCount() {
        // Book n ships with n + 1 pages
        for (int i = 0; i < 7; ++i) {
            final Activity screen = (Activity)Robolectric.buildActivity(SCREENS[i]).setup().get();
            // Runs posted tasks, such as the scroll to the default page, before the checks.
            ShadowLooper.idleMainLooper();
            final PDFView view = screen.findViewById(R.id.pdfView);
            // Child 0 holds one view per page, so book 0 must lay out 2 pages and book 6 must lay
            // out 8.
            assertEquals(i + 2, ((ViewGroup)view.getChildAt(0)).getChildCount());
            assertEquals((i + 2) + " pages", ShadowToast.getTextOfLatestToast());
        }
    }
}
