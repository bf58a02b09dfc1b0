// Stand-in for the outside PDF viewer library's view, which no registry here serves: a vertical
// scroll view of rendered pages, with the one method that the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import pdf.PdfConfigurator;

/**
 * This view is a ScrollView, unlike the library's PDFView, which extends RelativeLayout and draws
 * the pages itself.
 */
public class PDFView extends ScrollView
{
    public boolean swipeEnabled;
    
    public PDFView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    // Starts the configuration of a document read from the app's assets
    public PdfConfigurator l(final String assetName) {
        return new PdfConfigurator(this, assetName);
    }
    
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return this.swipeEnabled && super.onTouchEvent(event);
    }
}
