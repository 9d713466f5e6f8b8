// Stand-in for MPAndroidChart: the data of a bar chart, with the bar width in x units and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /**
     * Moves the i-th entry of every data set into group i, side by side in data-set order: each group
     * takes groupSpace plus (bar width + barSpace) per data set, starting at fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        float groupWidth = groupSpace + sets * (mBarWidth + barSpace);
        for (int j = 0; j < sets; j++) {
            IBarDataSet set = mDataSets.get(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float start = fromX + i * groupWidth + groupSpace / 2f + barSpace / 2f;
                set.getEntryForIndex(i).setX(start + j * (mBarWidth + barSpace) + mBarWidth / 2f);
            }
            set.calcMinMax();
        }
        notifyDataChanged();
    }
}
