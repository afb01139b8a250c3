package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (its library is not served): the points of one line
 * and its colour.
 */
public class LineDataSet {
    private final List<Entry> mValues;
    private int mColor = 0xFF8CEAFF;

    /**
     * Label ignored, unlike the library.
     */
    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }
}
