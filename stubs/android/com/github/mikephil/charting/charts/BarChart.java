// Stand-in for MPAndroidChart: a bar chart; its bars are drawn by its renderer, which callers may replace.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** This stand-in draws no bar shadows. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Bars grow from 0, so the value range always includes 0. */
    @Override
    protected void calcMinMax() {
        float pad = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()));
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()));
    }

    @Override
    protected void drawData(Canvas c) {
        if (mRenderer != null) mRenderer.drawData(c);
    }
}
