// Stand-in for MPAndroidChart: charts with an x axis and left/right value axes: range, visible window, grid, labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Lays out and draws charts that have an x axis and two value axes. On each draw, calcMinMax sets
 * the axis ranges from the data, and drawChart picks the visible x window. computeOffsets then
 * reserves room for the labels, and both transformers map that window to pixels before the grid,
 * axis lines, labels and data are drawn. The window width is min(maximum, x range), and its left
 * edge is clamped into the axis; for an axis of 0..10, a maximum of 4 and moveViewToX(8), it shows
 * 6..10. A tap picks, among the data sets with highlighting on, the entry at the tapped x whose
 * pixel lies nearest the touch.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /** Data is plotted against the left axis; the right axis has its own scale for its labels. */
    protected final Transformer mLeftAxisTransformer;
    protected final Transformer mRightAxisTransformer;
    private boolean mDragEnabled = true;
    /** Widest visible x span; 0 shows the whole axis. */
    private float mVisibleXRangeMaximum;
    /** Left edge of the visible x span; NaN for the axis minimum. */
    private float mViewLeftX = Float.NaN;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftAxisTransformer = new Transformer(mViewPortHandler, isHorizontal());
        mRightAxisTransformer = new Transformer(mViewPortHandler, isHorizontal());
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    /** Whether x runs upward and values rightward. */
    protected boolean isHorizontal() {
        return false;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * MPAndroidChart's getTransformer takes an axis dependency; this stub takes no argument and
     * always returns the left-axis transformer.
     */
    public Transformer getTransformer() {
        return mLeftAxisTransformer;
    }

    /** This stand-in draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** This stand-in has no zoom gestures. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This stand-in has no zoom gestures. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in has no zoom gestures. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** This stand-in has no zoom gestures. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** This stand-in has no zoom gestures. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Kept; this stand-in does not scroll by dragging (moveViewToX does). */
    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Scrolls back to the start of the x axis. */
    public void fitScreen() {
        mViewLeftX = Float.NaN;
        invalidate();
    }

    /** Puts x at the left edge of the visible span, as far as the axis allows. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /**
     * Both value axes take the minimum and maximum over all data sets here, whereas MPAndroidChart
     * ranges each axis only over the data sets bound to it.
     */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    protected abstract void drawData(Canvas c);

    @Override
    protected void drawChart(Canvas c) {
        calcMinMax();
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;
        float visible = mVisibleXRangeMaximum > 0f ? Math.min(mVisibleXRangeMaximum, xRange) : xRange;
        float left = Float.isNaN(mViewLeftX) ? xMin : Math.max(xMin, Math.min(mViewLeftX, xMin + xRange - visible));
        computeOffsets();
        mLeftAxisTransformer.prepare(left, visible, mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepare(left, visible, mAxisRight.getAxisMinimum(),
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
        drawXAxis(c);
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, false);
        drawData(c);
    }

    /** Content area: the extra offsets plus room for each enabled axis's labels. */
    private void computeOffsets() {
        float pad = Utils.convertDpToPixel(4f);
        boolean h = isHorizontal();
        float l = mExtraLeftOffset + pad, t = mExtraTopOffset + pad, r = mExtraRightOffset + pad, b = mExtraBottomOffset + pad;
        if (mXAxis.isEnabled()) {
            float size = (h ? maxLabelWidth(mXAxis) : labelHeight(mXAxis)) + pad;
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            if (h && bottom) l += size;
            else if (h) r += size;
            else if (bottom) b += size;
            else t += size;
        }
        if (mAxisLeft.isEnabled()) {
            if (h) t += labelHeight(mAxisLeft) + pad;
            else l += maxLabelWidth(mAxisLeft) + pad;
        }
        if (mAxisRight.isEnabled()) {
            if (h) b += labelHeight(mAxisRight) + pad;
            else r += maxLabelWidth(mAxisRight) + pad;
        }
        mViewPortHandler.restrainViewPort(l, t, r, b);
    }

    private Paint labelPaint(AxisBase axis) {
        mLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTypeface(axis.getTypeface());
        return mLabelPaint;
    }

    private float maxLabelWidth(AxisBase axis) {
        Paint p = labelPaint(axis);
        float w = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) w = Math.max(w, p.measureText(axis.getFormattedLabel(i)));
        return w;
    }

    private float labelHeight(AxisBase axis) {
        Paint.FontMetrics fm = labelPaint(axis).getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Pixel along the x direction (horizontal for upright charts, vertical for horizontal ones). */
    private float xPixel(float x) {
        float[] pt = {x, mAxisLeft.getAxisMinimum()};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return isHorizontal() ? pt[1] : pt[0];
    }

    private float yPixel(Transformer t, float y) {
        float[] pt = {mXAxis.getAxisMinimum(), y};
        t.pointValuesToPixel(pt);
        return isHorizontal() ? pt[0] : pt[1];
    }

    private boolean insideX(float p) {
        RectF r = mViewPortHandler.getContentRect();
        return isHorizontal() ? p >= r.top - 1f && p <= r.bottom + 1f : p >= r.left - 1f && p <= r.right + 1f;
    }

    private void gridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    /** A line across the content at pixel p, measured along the x direction (xPosition) or the value direction. */
    private void line(Canvas c, float p, boolean xPosition) {
        RectF r = mViewPortHandler.getContentRect();
        if (xPosition == isHorizontal()) c.drawLine(r.left, p, r.right, p, mGridPaint);
        else c.drawLine(p, r.top, p, r.bottom, mGridPaint);
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        RectF r = mViewPortHandler.getContentRect();
        boolean h = isHorizontal();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        gridPaint(mXAxis);
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (float v : mXAxis.mEntries) {
                float p = xPixel(v);
                if (insideX(p)) line(c, p, true);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            line(c, h ? (bottom ? r.left : r.right) : (bottom ? r.bottom : r.top), false);
        }
        drawXAxisLabels(c);
    }

    /** Labels under (BOTTOM) or over (TOP) the content, skipping those outside the visible span. */
    protected void drawXAxisLabels(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float pad = Utils.convertDpToPixel(4f);
        Paint p = labelPaint(mXAxis);
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = xPixel(mXAxis.getLabelPosition(i));
            if (!insideX(x)) continue;
            Utils.drawXAxisValue(c, mXAxis.getFormattedLabel(i), x, bottom ? r.bottom + pad : r.top - pad, p, anchor, 0f);
        }
    }

    /** The left axis sits left of the content (above it on horizontal charts), the right axis right of it (below). */
    private void drawYAxis(Canvas c, YAxis axis, Transformer t, boolean leftSide) {
        if (!axis.isEnabled()) return;
        RectF r = mViewPortHandler.getContentRect();
        boolean h = isHorizontal();
        gridPaint(axis);
        if (axis.isDrawGridLinesEnabled()) {
            for (float v : axis.mEntries) line(c, yPixel(t, v), false);
        }
        mGridPaint.setPathEffect(null);
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
            line(c, yPixel(t, 0f), false);
        }
        if (axis.isDrawAxisLineEnabled()) {
            line(c, h ? (leftSide ? r.top : r.bottom) : (leftSide ? r.left : r.right), true);
        }
        float pad = Utils.convertDpToPixel(4f);
        Paint p = labelPaint(axis);
        MPPointF anchor = h ? new MPPointF(0.5f, leftSide ? 1f : 0f) : new MPPointF(leftSide ? 1f : 0f, 0.5f);
        for (int i = 0; i < axis.mEntries.length; i++) {
            float v = yPixel(t, axis.getLabelPosition(i));
            String label = axis.getFormattedLabel(i);
            if (h) Utils.drawXAxisValue(c, label, v, leftSide ? r.top - pad : r.bottom + pad, p, anchor, 0f);
            else Utils.drawXAxisValue(c, label, leftSide ? r.left - pad : r.right + pad, v, p, anchor, 0f);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float[] pt = {x, y};
        mLeftAxisTransformer.pixelsToValue(pt);
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(pt[0]);
            if (e == null) continue;
            float[] p = getMarkerPosition(e, null);
            double d = Math.hypot(p[0] - x, p[1] - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        float[] pt = {e.getX(), e.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return pt;
    }
}
