// Stand-in for chrisbanes' PhotoView (not served): the zoomable image view of the document screen, here a
// plain AppCompatImageView that layouts can inflate. The app zooms it itself (scaleX/scaleY).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
