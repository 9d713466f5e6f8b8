// Stand-in for MPAndroidChart: bars of a horizontal bar chart, with the value text after the bar's end.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {
    public HorizontalBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawValue(Canvas c, String text, RectF bar, Paint paint) {
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Always 3 dp past the right edge; the library places it by the value's sign.
        c.drawText(text, bar.right + Utils.convertDpToPixel(3f), bar.centerY() - (fm.ascent + fm.descent) / 2f, paint);
    }
}
