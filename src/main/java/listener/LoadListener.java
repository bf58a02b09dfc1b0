/*
 * Shows a short toast with the page count reported once a book has loaded, such as "3 pages", on
 * the activity given at construction.
 */
package listener;

import android.app.Activity;
import android.widget.Toast;

import pdf.PdfConfigurator;

/**
 * Tells the user how many pages the loaded book has.
 */
public final class LoadListener implements PdfConfigurator.OnLoadCompleteListener
{
    public final Activity activity;
    
    public LoadListener(final Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void loadComplete(final int pageCount) {
        Toast.makeText(this.activity, pageCount + " pages", Toast.LENGTH_SHORT).show();
    }
}
