/*
 * Reader screen for activity_pdfone that passes the named file to l(...) on the layout's PDFView.
 * On the returned PdfConfigurator it sets defaultPage 0, swiping, spacing 2 and a LoadListener
 * tied to this activity before the final load() call.
 */
package com.solrator.myapplication;

import android.os.Bundle;

import pdf.PdfConfigurator;

import com.github.barteksc.pdfviewer.PDFView;

import base.BaseActivity;

import listener.LoadListener;

public class pdfone extends BaseActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pdfone);
        final PdfConfigurator configurator = ((PDFView)this.findViewById(R.id.pdfView)).l("dakira01.pdf");
        configurator.defaultPage = 0;
        configurator.swipeEnabled = true;
        configurator.loadListener = new LoadListener(this);
        configurator.spacing = 2;
        configurator.load();
    }
}
