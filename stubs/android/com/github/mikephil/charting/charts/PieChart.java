// Stand-in for MPAndroidChart: a pie (or donut) chart; slices are arcs clockwise from the rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    /** Percent of the radius. */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    /** Degrees clockwise from 3 o'clock; 270 starts at the top. */
    private float mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    /** In dp. */
    private float mEntryLabelTextSize = 13f;
    private float mCenterX, mCenterY, mRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slice values are passed to the value formatter as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** 0 to 255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** No centre text is ever set in this stand-in, so there is nothing to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    /** Kept; this stand-in does not rotate by touch. */
    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        // A negative angle stays negative here (-90 gives -90); MPAndroidChart normalises it into
        // 0 to 360 (-90 gives 270).
        mRotationAngle = angle % 360f;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        return total;
    }

    /** Start angle of each slice, then the end of the last. */
    private float[] sliceAngles(PieDataSet set) {
        float total = total(set);
        float[] angles = new float[set.getEntryCount() + 1];
        angles[0] = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            angles[i + 1] = angles[i] + sweep;
        }
        return angles;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == 0 && (int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas c) {
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        RectF r = mViewPortHandler.getContentRect();
        float shift = Utils.convertDpToPixel(set.getSelectionShift());
        mCenterX = r.centerX();
        mCenterY = r.centerY();
        mRadius = Math.max(0f, Math.min(r.width(), r.height()) / 2f - shift);
        float[] angles = sliceAngles(set);
        float gap = mRadius > 0f ? (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / mRadius) : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= gap) continue;
            double mid = Math.toRadians(angles[i] + sweep / 2f);
            // A highlighted slice is moved outward along its middle by the selection shift;
            // MPAndroidChart instead draws it with its radius grown by that shift.
            float d = isHighlighted(i) && set.isHighlightEnabled() ? shift : 0f;
            float dx = (float) Math.cos(mid) * d, dy = (float) Math.sin(mid) * d;
            mCircleBox.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx, mCenterY + mRadius + dy);
            mPaint.setColor(set.getColor(i));
            c.drawArc(mCircleBox, angles[i] + gap / 2f, sweep - gap, true, mPaint);
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            c.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            c.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawTexts(c, set, angles);
    }

    /** Value text from the formatter's getPieLabel and, when enabled, the entry label below it, mid-slice. */
    private void drawTexts(Canvas c, PieDataSet set, float[] angles) {
        float total = total(set);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float[] pos = slicePoint(angles, i);
            float y = pos[1];
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY();
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                c.drawText(set.getValueFormatter().getPieLabel(value, e), pos[0], y, mPaint);
                y += mPaint.getTextSize();
            }
            if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(Utils.convertDpToPixel(mEntryLabelTextSize));
                c.drawText(e.getLabel(), pos[0], y, mPaint);
            }
        }
    }

    /** Middle of slice i, halfway across the ring (or at 60% of the radius without a hole). */
    private float[] slicePoint(float[] angles, int i) {
        double mid = Math.toRadians((angles[i] + angles[i + 1]) / 2f);
        float at = mDrawHole ? mRadius * (1f + mHoleRadiusPercent / 100f) / 2f : mRadius * 0.6f;
        return new float[]{mCenterX + (float) Math.cos(mid) * at, mCenterY + (float) Math.sin(mid) * at};
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return slicePoint(sliceAngles(mData.getDataSet()), (int) h.getX());
    }

    /** The slice under the pixel, found by its angle from the centre; none outside the circle. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        if (set == null || !set.isHighlightEnabled() || Math.hypot(x - mCenterX, y - mCenterY) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        float rel = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float[] angles = sliceAngles(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (rel < angles[i + 1] - mRotationAngle) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }
}
