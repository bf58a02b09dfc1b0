/*
 * Reader screen that inflates activity_four and gets a PdfConfigurator from l(...) on its PDFView
 * for the named file. It assigns defaultPage 0, swiping on, spacing 2 and a LoadListener for this
 * activity, and only then calls load().
 */
package com.solrator.myapplication;

import android.os.Bundle;

import pdf.PdfConfigurator;

import com.github.barteksc.pdfviewer.PDFView;

import base.BaseActivity;

import listener.LoadListener;

public class four extends BaseActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_four);
        final PdfConfigurator configurator = ((PDFView)this.findViewById(R.id.pdfView)).l("dakira04_compressed.pdf");
        configurator.defaultPage = 0;
        configurator.swipeEnabled = true;
        configurator.loadListener = new LoadListener(this);
        configurator.spacing = 2;
        configurator.load();
    }
}
