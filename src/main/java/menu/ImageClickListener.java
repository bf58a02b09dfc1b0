/*
 * Click handler for one menu image: the index picks an activity class from SCREENS, and an
 * explicit Intent from the stored activity starts it.
 */
package menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrator.myapplication.five;
import com.solrator.myapplication.four;
import com.solrator.myapplication.pdfone;
import com.solrator.myapplication.seven;
import com.solrator.myapplication.six;
import com.solrator.myapplication.three;
import com.solrator.myapplication.two;

/**
 * Starts the book screen for the tapped image's index 0..6.
 */
public final class ImageClickListener implements View.OnClickListener
{
    /**
     * Order matters: index 0 opens pdfone and 6 opens seven. An index outside 0..6 is not rejected
     * by the constructor; it throws ArrayIndexOutOfBoundsException only when the image is clicked.
     */
    public static final Class<?>[] SCREENS = { pdfone.class, two.class, three.class, four.class, five.class, six.class, seven.class };
    public final Activity activity;
    public final int index;
    
    public ImageClickListener(final Activity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, ImageClickListener.SCREENS[this.index]));
    }
}
