/*
 * With no data, this stub still draws its frame and description before returning, whereas
 * MPAndroidChart's charts draw only their no-data text. It also draws no legend and no grid, and
 * labels only the lowest and highest values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart, whose library no reachable registry serves: only the
 * members that the app calls. It draws the lines it is given, scaled to the view inside a frame,
 * with the x and y ranges written at the axes and the description above the frame, at its right.
 */
public class LineChart extends View {
    private LineData mData;
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 10 * getResources().getDisplayMetrics().density;
        float left = textSize * 3, top = textSize * 2, right = getWidth() - textSize, bottom = getHeight() - textSize * 1.5f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(left, top, right, bottom, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(textSize);
        String description = mDescription.getText();
        canvas.drawText(description, right - mPaint.measureText(description), textSize * 1.5f, mPaint);
        if (mData == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        if (minX > maxX) return;
        float spanX = Math.max(maxX - minX, 1), spanY = Math.max(maxY - minY, 1);
        canvas.drawText(label(minY + spanY), 2, top + textSize, mPaint);
        canvas.drawText(label(minY), 2, bottom, mPaint);
        canvas.drawText(label(minX), left, bottom + textSize * 1.2f, mPaint);
        String end = label(minX + spanX);
        canvas.drawText(end, right - mPaint.measureText(end), bottom + textSize * 1.2f, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(textSize / 6);
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - minY) / spanY * (bottom - top);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }
    }

    private static String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
