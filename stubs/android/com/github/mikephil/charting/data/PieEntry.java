// Stand-in for MPAndroidChart: one pie slice; its value is y, its label is drawn when entry labels are on.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String mLabel;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value);
        setData(data);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
