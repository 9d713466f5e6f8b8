// Stand-in for MPAndroidChart: draws each bar as a rectangle from 0 to its value, and its value text.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float half = mChart.getData().getBarWidth() / 2f;
        mValuePaint.setTextSize(Utils.convertDpToPixel(dataSet.getValueTextSize()));
        mValuePaint.setColor(dataSet.getValueTextColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Each bar spans 0 to y scaled by phase Y only; the library also applies phase X,
            // skips bars outside the view, draws shadows and stacks, and draws values in a
            // separate pass.
            mBarRect.set(e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f);
            mChart.getTransformer().rectValueToPixel(mBarRect);
            mRenderPaint.setColor(dataSet.getColor(j));
            drawBar(c, mBarRect, mRenderPaint);
            if (dataSet.isDrawValuesEnabled()) {
                drawValue(c, dataSet.getValueFormatter().getFormattedValue(e.getY()), mBarRect, mValuePaint);
            }
        }
    }

    /** One bar, given in pixels. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    /** Value text centred above the bar. */
    protected void drawValue(Canvas c, String text, RectF bar, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, bar.centerX(), bar.top - Utils.convertDpToPixel(3f), paint);
    }
}
