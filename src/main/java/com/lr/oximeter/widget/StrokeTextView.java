/*
 * Draws outlined text: a hidden second TextView built with the same attributes paints this view's
 * text as strokes one dp wide, and the normal text is drawn on top of it. Each measure pass copies
 * the current text into it, then measures it with the same specs; layout gives it the same bounds.
 * Each draw first sets its colour to the current text colour and draws it onto this view's canvas.
 */
package com.lr.oximeter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Display density in pixels per dp, so a density of 3.0 gives a 3-pixel stroke.
     */
    private float dips; //线的宽度
    private TextView mBorderText;//用于显示边框的TextView

    public StrokeTextView(Context context) {
        super(context);
        mBorderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attributes so text size, typeface and padding match the fill text.
        mBorderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBorderText = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {
        dips = getResources().getDisplayMetrics().density;
        TextPaint tp = mBorderText.getPaint();
        tp.setStrokeWidth(dips);        //线的宽度
        tp.setStyle(Paint.Style.STROKE);//空心字体
        // Gravity is copied only here, so later setGravity calls on this view do not reach the
        // outline view.
        mBorderText.setGravity(getGravity());
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mBorderText.setLayoutParams(params);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = mBorderText.getText();
        // Text is synced during measure, which runs before draw; postInvalidate asks for a redraw
        // with the new text.
        if (tt == null || !tt.equals(this.getText())) {
            mBorderText.setText(getText());
            postInvalidate(); //强制重绘
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mBorderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mBorderText.layout(l, t, r, b);
    }

    protected void onDraw(Canvas canvas) {
        mBorderText.setTextColor(getCurrentTextColor());
        // The outline is drawn first so the filled text from super.onDraw lands on top of it.
        mBorderText.draw(canvas);
        super.onDraw(canvas);
    }
}
