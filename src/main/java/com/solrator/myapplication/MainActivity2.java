/*
 * Menu screen that inflates activity_main2 and attaches a click listener to each of seven image
 * views. Each ImageClickListener receives this activity and a distinct position from 0 to 6. Every
 * id must exist in the layout, because findViewById returns null for a missing id and the
 * setOnClickListener call would then throw.
 */
package com.solrator.myapplication;

import android.os.Bundle;
import android.widget.ImageView;

import menu.ImageClickListener;

import base.BaseActivity;

public class MainActivity2 extends BaseActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main2);
        final ImageView imageView2 = this.findViewById(R.id.imageView2);
        final ImageView imageView3 = this.findViewById(R.id.imageView3);
        final ImageView imageView4 = this.findViewById(R.id.imageView4);
        final ImageView imageView5 = this.findViewById(R.id.imageView5);
        final ImageView imageView6 = this.findViewById(R.id.imageView6);
        final ImageView imageView7 = this.findViewById(R.id.imageView7);
        final ImageView imageView8 = this.findViewById(R.id.imageView8);
        // Positions follow the view ids minus two, so imageView2 gets 0 and imageView8 gets 6.
        imageView2.setOnClickListener(new ImageClickListener(this, 0));
        imageView3.setOnClickListener(new ImageClickListener(this, 1));
        imageView4.setOnClickListener(new ImageClickListener(this, 2));
        imageView5.setOnClickListener(new ImageClickListener(this, 3));
        imageView6.setOnClickListener(new ImageClickListener(this, 4));
        imageView7.setOnClickListener(new ImageClickListener(this, 5));
        imageView8.setOnClickListener(new ImageClickListener(this, 6));
    }
}
