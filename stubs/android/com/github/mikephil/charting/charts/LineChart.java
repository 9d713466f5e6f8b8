// Stand-in for MPAndroidChart: a line chart: each data set as a polyline (or smooth curve) with fill, circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (int i = 0; i < mData.getDataSetCount(); i++) drawDataSet(c, mData.getDataSetByIndex(i), i);
        c.restoreToCount(save);
    }

    private void drawDataSet(Canvas c, ILineDataSet set, int index) {
        int n = set.getEntryCount();
        if (n == 0) return;
        RectF r = mViewPortHandler.getContentRect();
        float[] pts = new float[n * 2];
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[2 * j] = e.getX();
            // Phase X is ignored here; MPAndroidChart uses it to limit the entries drawn while
            // animating.
            pts[2 * j + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mLeftAxisTransformer.pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int j = 1; j < n; j++) {
            // Control points sit at the mid x, ignoring cubic intensity, and all other modes,
            // stepped included, draw straight lines, unlike MPAndroidChart.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (pts[2 * j - 2] + pts[2 * j]) / 2f;
                line.cubicTo(mid, pts[2 * j - 1], mid, pts[2 * j + 1], pts[2 * j], pts[2 * j + 1]);
            } else {
                line.lineTo(pts[2 * j], pts[2 * j + 1]);
            }
        }
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pts[2 * n - 2], r.bottom);
            fill.lineTo(pts[0], r.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mPaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mPaint);
        if (mIndicesToHighlight != null && set.isHighlightEnabled()) {
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mPaint.setPathEffect(set.getDashPathEffectHighlight());
            for (Highlight h : mIndicesToHighlight) {
                if (h.getDataSetIndex() != index) continue;
                float x = getMarkerPosition(set.getEntryForXValue(h.getX()), h)[0];
                // Only a vertical line is drawn; MPAndroidChart also draws a horizontal one by
                // default.
                c.drawLine(x, r.top, x, r.bottom, mPaint);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        for (int j = 0; j < n; j++) {
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                c.drawCircle(pts[2 * j], pts[2 * j + 1], radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white here; MPAndroidChart uses the set's circle hole
                    // colour.
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[2 * j], pts[2 * j + 1], Utils.convertDpToPixel(set.getCircleHoleRadius()), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(j).getY());
                c.drawText(text, pts[2 * j], pts[2 * j + 1] - radius - Utils.convertDpToPixel(2f), mPaint);
            }
        }
    }
}
