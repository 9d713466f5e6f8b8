// Stand-in for MPAndroidChart: maps values (x, y) to pixels in the content area and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    /** Horizontal charts run x upward along the height and y rightward along the width. */
    private final boolean mHorizontal;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler, boolean horizontal) {
        mViewPortHandler = viewPortHandler;
        mHorizontal = horizontal;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange == 0f ? 1f : xRange;
        mYMin = yMin;
        mYRange = yRange == 0f ? 1f : yRange;
    }

    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange;
            float fy = (pts[i + 1] - mYMin) / mYRange;
            pts[i] = r.left + (mHorizontal ? fy : fx) * r.width();
            pts[i + 1] = r.bottom - (mHorizontal ? fx : fy) * r.height();
        }
    }

    public void pixelsToValue(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fw = r.width() == 0f ? 0f : (pts[i] - r.left) / r.width();
            float fh = r.height() == 0f ? 0f : (r.bottom - pts[i + 1]) / r.height();
            pts[i] = mXMin + (mHorizontal ? fh : fw) * mXRange;
            pts[i + 1] = mYMin + (mHorizontal ? fw : fh) * mYRange;
        }
    }

    /** Turns a rectangle given as (x1, y1, x2, y2) in values into its pixel rectangle. */
    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }
}
