/*
 * A custom View that plots a scrolling waveform. addData maps each integer sample to a y pixel and
 * writes it into a ring buffer of windowSize (256) slots. onDraw strokes a path through all slots
 * from left to right. The ring is drawn from slot 0 rather than from the write position, so new
 * samples overwrite older ones in a left-to-right sweep. Margins and axis positions come from
 * regenerateBackground, which runs on every size change and builds the bitmap drawn under the
 * curve. The pixel scaling depends on mTopSide/mBottomSide, which are zero until the view has a
 * size.
 */
package com.lr.oximeter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

public class GraphView extends View
{
    // the total no. of values we are plotting
    private float[] dataSource;

    //The digit limitation
    private float minX = 0, maxX = 50, minY = 500, maxY = 100;

    //Text
    private String titleText = "A Graph...", xUnitText = "s", yUnitText = "Volts";

    //Text shapes
    private TextPaint titleTextPaint, unitTextPaint;

    private boolean D = true;
    private String TAG = "GraphView";

    //Tool points declaration
    private Paint xAxisPaint, yAxisPaint, tickPaint, curvePaint, backgroundPaint;

    // the location in which the graph begins to draw
    private int mTopSide = 0, mLeftSide = 0, mRightSide = 0, mBottomSide = 0, mMiddleX = 0;

    //Specific graph point coordinates (if any)
    private int positionOfX = 0, positionOfY = 0;

    //Curve coordinate declaration
    private Path curve;

    //Background delaration
    private Bitmap background;
    /**
     * Screen density, used to turn dp values into pixels; at density 2.0 a 10 dp margin becomes 20
     * px.
     */
    private float mDips = 0;

    private Queue<Integer> mDataQueue;

    /**
     * windowSize is both the ring length and the number of points drawn. mLastIndex is the next
     * slot to write and wraps from 255 back to 0.
     */
    private int windowStart = 0, windowSize = 256, mLastIndex;

    // ================================================================================
    // Overrides
    // ================================================================================
    public GraphView(Context context) {
        super(context);
        // Every constructor goes through init, so the density and paints are ready whether the
        // view is built in code or inflated from XML.
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // ================================================================================
    // Public getter / setter functions
    // ================================================================================
    /**
     * Initializes graph settings
     */
    public void setupGraph(String title, String xUnit, float minX,
                           float maxX, String yUnit, float minY,
                           float maxY) {
        // Only stores the values. New bounds affect the scaling of data added afterwards; axis
        // positions change on the next regenerateBackground.
        titleText = title;
        xUnitText = xUnit;
        yUnitText = yUnit;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Sets the data points for our coordinate manager
     */
    public void setDataSource(Queue dataQueue) {
        // Drains the queue, casting each element to int, and maps 0 to mTopSide with larger values
        // further down. dataSource must already be allocated by addData, because this method does
        // not create it.
        while(dataQueue.size() > 0) {
            int index = (int)dataQueue.remove();
            dataSource[mLastIndex] = mTopSide + (mBottomSide - mTopSide)*index/(maxY - minY);
            mLastIndex = (mLastIndex + 1) % windowSize;

        }
    }

    public void addData(int[] dataSource) {
        // The buffer is created lazily after construction or clearData, and filled with
        // mBottomSide so untouched slots draw as a flat baseline.
        if (this.dataSource == null) {
            this.dataSource = new float[windowSize];
            for (int index = 0; index < windowSize; index++)
                this.dataSource[index] =  mBottomSide;
        }
        for (int data : dataSource) {
            // y = bottom + (top - bottom) * data / (maxY - minY); minY only sets the span, it is
            // not subtracted. With top 20, bottom 1100 and the init span 3500 - 500 = 3000, a
            // sample of 1500 gives 1100 - 1080 * 0.5 = 560.
            this.dataSource[mLastIndex] = mBottomSide + (mTopSide - mBottomSide) * data/(maxY - minY);
            mLastIndex = (mLastIndex + 1) % windowSize;
        }
        // Requests a redraw, so each batch of samples appears on the next frame.
        invalidate();
    }

    public void clearData() {
        // Resetting the write slot and dropping the buffer makes onDraw show only the background;
        // the next addData starts again at slot 0 on a fresh baseline.
        mLastIndex = 0;
        this.dataSource = null;
        invalidate();
    }


    // ================================================================================
    // Private setup functions
    // ================================================================================
    private void init() {
        // Density is read before the paints are built, because stroke widths and text sizes are
        // scaled by it.
        mDips = getResources().getDisplayMetrics().density;
        initDrawingTools();

        mLastIndex = 0;
        mDataQueue = new LinkedList<>();

        // These override the field defaults: x spans exactly one window (0 to 256) and y runs up
        // to 3500, while minY keeps its default of 500.
        maxX = windowSize;
        maxY = 3500;
    }

    private void initConstants() {
        //Margins of the drawing area
        mTopSide = (int) (10 * mDips);
        mLeftSide = (int) (10 * mDips);
        mRightSide = (int) (getMeasuredWidth() - 10 * mDips);
        mBottomSide = (int) (getMeasuredHeight() + 50 * mDips);

        // Horizontal centre of the plot area, used to centre the title.
        mMiddleX = (mRightSide - mLeftSide) / 2 + mLeftSide;
    }

    /**
     * A method that establish the windows arrays of values and label
     * Will be used to setup graph paintings
     */
    private void initWindowSetting() throws IllegalArgumentException {

        //Error handling!
        if (maxX < minX || maxY < minY || maxX == minX || maxY == minY)
            throw new IllegalArgumentException("Max and min values make no sense");

        float[][] xyWindow = {{minX, maxX}, {minY, maxY}};//Graph bound
        int[] xyIntercept = {positionOfY, positionOfX};//Graph intercepts
        int leftBound = 0; int rightBound = 1;

        // Picks where each axis crosses. If the whole range is negative it crosses at min; if the
        // range straddles zero it crosses at 0; if min is positive it crosses at min. With minY
        // 500 the x axis sits at 500.
        for (int i = 0; i < 2; i++) {
            if (xyWindow[i][0] < 0) {
                if (xyWindow[i][1] < 0) {
                    xyIntercept[i] = (int) xyWindow[i][0];
                } else {
                    xyIntercept[i] = 0;
                }
            } else if (xyWindow[i][0] > 0){
                xyIntercept[i] = (int) xyWindow[i][0];
            } else {
                xyIntercept[i] = 0;
            }
        }

        minX = xyWindow[0][0];
        maxX = xyWindow[0][rightBound];
        minY = xyWindow[1][leftBound];
        maxY = xyWindow[1][rightBound];

        // Converts the intercepts to pixels. With minX 0 the y axis lands on mLeftSide, and with
        // an intercept equal to minY the x axis lands on mBottomSide.
        positionOfY = mLeftSide + (int) ((xyIntercept[0] - minX) / (maxX - minX) * (mRightSide - mLeftSide));
        positionOfX = mBottomSide - (int) ((xyIntercept[1] - minY) / (maxY - minY) * (mBottomSide - mTopSide));
    }

    private void initDrawingTools() {
        //General axis tool
        float fwidth = 1.0f * mDips;
        xAxisPaint = new Paint();
        xAxisPaint.setColor(Color.GRAY);
        xAxisPaint.setStrokeWidth(fwidth);
        xAxisPaint.setAlpha(255);
        xAxisPaint.setAntiAlias(true);

        // yAxisPaint and tickPaint are the same Paint object as xAxisPaint, so the colour set on
        // tickPaint below applies to all three.
        yAxisPaint = xAxisPaint;
        tickPaint = xAxisPaint;
        tickPaint.setColor(0xFFAAAAAA);

        //Curve style
        curvePaint = new Paint();
        curvePaint.setColor(getResources().getColor(R.color.beige));
        curvePaint.setStrokeWidth(1.0f * mDips);
        curvePaint.setDither(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeJoin(Paint.Join.ROUND);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        // The corner radius is 10 raw pixels and is not scaled by density, unlike the stroke
        // widths.
        curvePaint.setPathEffect(new CornerPathEffect(10));
        curvePaint.setAntiAlias(true);

        //Background
        backgroundPaint = new Paint();
        backgroundPaint.setFilterBitmap(true);

        //Text settings
        titleTextPaint = new TextPaint();
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.WHITE);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setTextSize(20f * mDips);
        titleTextPaint.setTypeface(Typeface.MONOSPACE);
        unitTextPaint = new TextPaint();
        unitTextPaint.setAntiAlias(true);
        unitTextPaint.setColor(Color.GRAY);
        unitTextPaint.setTextAlign(Paint.Align.CENTER);
        unitTextPaint.setTextSize(20f * mDips);
        unitTextPaint.setTypeface(Typeface.MONOSPACE);
    }
// ================================================================================
// Overrides
// ================================================================================

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilding on every size change keeps the margins, axis positions and bitmap matched to
        // the new dimensions.
        regenerateBackground();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first so the curve is painted on top of it.
        drawBackground(canvas);
        if (dataSource != null)
            drawCurve(canvas, dataSource);
    }

    // ================================================================================
    // Private helper fucntions
    // ================================================================================
    private void drawX(Canvas canvas) {
        canvas.drawLine(mLeftSide, positionOfX, mRightSide, positionOfX, xAxisPaint);
        canvas.drawText(xUnitText, mRightSide - unitTextPaint.measureText(xUnitText)/2, positionOfX - unitTextPaint.getTextSize()/2, unitTextPaint);
    }

    private void drawY(Canvas canvas) {
        canvas.drawLine(positionOfY, mTopSide, positionOfY, mBottomSide, yAxisPaint);
        canvas.drawText(yUnitText, positionOfY + unitTextPaint.measureText(yUnitText)/2 + 4 * mDips, mTopSide + (int)(unitTextPaint.getTextSize()/2), unitTextPaint);
    }

    private void drawTitle(Canvas canvas) {
        canvas.drawText(titleText, mMiddleX, mTopSide + (int)(titleTextPaint.getTextSize()/2), titleTextPaint);
    }

    private void drawCurve(Canvas canvas, float[] dataSource) {
        // Spreads the 256 slots evenly across the plot width, so the last point sits one step
        // short of mRightSide; a 980 px width gives a step of about 3.83 px.
        float step = (float)(mRightSide - mLeftSide) / windowSize;
        curve = new Path();
        curve.moveTo(mLeftSide, this.dataSource[0]);
        for (int index = 1; index < windowSize; index++) {
            curve.lineTo(mLeftSide + index*step, this.dataSource[index]);
        }
        canvas.drawPath(curve, curvePaint);
    }

    private void drawTick(Canvas canvas) {
    }

    /**
     * To draw the graph background
     */
    private void drawBackground(Canvas canvas)
    {
        // Covers a draw that happens before any size change has built the bitmap.
        if (background == null)
            regenerateBackground();
        canvas.drawBitmap(background, 0, 0, backgroundPaint);
    }

    public void regenerateBackground()
    {
        initConstants();
        try
        {
            initWindowSetting();
        }
        catch (IllegalArgumentException e)
        {
            Log.e(TAG, "Could not initialize windows.", e);
            return;
        }

        // The old bitmap is recycled before it is replaced, so its pixel memory is freed right
        // away.
        if (background != null) {
            background.recycle();
        }

        // Each dimension is at least 1, because Bitmap.createBitmap rejects a width or height of
        // zero.
        background = Bitmap.createBitmap((this.getMeasuredWidth() > 0) ? getMeasuredWidth() : 1,
                (this.getMeasuredHeight() > 0) ? getMeasuredHeight() : 1, Bitmap.Config.ARGB_8888);
        // Anything drawn on backgroundCanvas is baked into the bitmap that onDraw copies on every
        // frame.
        Canvas backgroundCanvas = new Canvas(background);

        //draw tick for the graph
        drawTick(backgroundCanvas);
    }

    private float[] prepareWindowArray(float[] dataSource) {
        float[] signalWindow = new float[windowSize];
        for (int index = 0; index < windowSize; index++)
            signalWindow[index] = (windowStart + index < dataSource.length) ? dataSource[windowStart + index] : dataSource[(windowStart + 1) % dataSource.length];
        windowStart += windowSize;
        if (windowStart >= dataSource.length)
            windowStart = windowStart % dataSource.length;

        return signalWindow;
    }
}
