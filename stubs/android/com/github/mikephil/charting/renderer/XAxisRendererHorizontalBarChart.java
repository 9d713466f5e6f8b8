// Stand-in for MPAndroidChart: draws the x-axis labels of a horizontal bar chart beside the bars, one drawLabel call each.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                           BarChart chart) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /** Labels go left of the content for BOTTOM and right of it for TOP; those outside the content height are skipped. */
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        // Only BOTTOM puts labels on the left; every other position, BOTH_SIDED and the inside
        // ones included, goes right, where the library handles each separately.
        boolean left = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        // A fixed 4 dp gap, where the library uses the axis's x offset.
        float pad = Utils.convertDpToPixel(4f);
        float x = left ? mViewPortHandler.contentLeft() - pad : mViewPortHandler.contentRight() + pad;
        MPPointF anchor = new MPPointF(left ? 1f : 0f, 0.5f);
        float[] pt = new float[2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            pt[0] = mXAxis.getLabelPosition(i);
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (pt[1] < mViewPortHandler.contentTop() - 1f || pt[1] > mViewPortHandler.contentBottom() + 1f) continue;
            // The angle is always 0 here; the library passes the axis's label rotation.
            drawLabel(c, mXAxis.getFormattedLabel(i), x, pt[1], anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
