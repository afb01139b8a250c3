/*
 * Replaces the container's content with a single child, either inflated from a layout resource or
 * passed in, and can start an animation on it. The new child is kept in mImportView, and the
 * layout id in currResourceId. The view-based import always clears existing children first. The
 * resource-based import clears them only after an earlier import.
 */
package com.lr.oximeter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class UiContainer extends FrameLayout {
    protected View mImportView = null;
    /**
     * Stays 0 until the first resource import; importing a View leaves it unchanged.
     */
    public int currResourceId = 0;
    private Context _context;

    public UiContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
    }

    public UiContainer(Context context) {
        super(context);
        this._context = context;
    }

    public View getImportView() {
        return mImportView;
    }

    public View importView(int resoucreId, int animId) {
        // Children are cleared only after an earlier import, so the first call keeps any views
        // already added.
        if (currResourceId != 0 || mImportView != null) {
            removeAllViews();
        }
        currResourceId = resoucreId;
        Animation anim = null;
        // An animId of 0 or less means no animation.
        if (animId > 0) anim = AnimationUtils.loadAnimation(_context, animId);
        LayoutInflater inflater = LayoutInflater.from(_context);
        // With a null parent the root's layout_ attributes are not applied, so addView gives it
        // FrameLayout's default parameters.
        View v = inflater.inflate(resoucreId, null);
        // 先加入容器再记录，保证自适应宽度判断正确
        _addView(v);
        mImportView = v;
        if (animId > 0) v.startAnimation(anim);
        return v;
    }

    public void importView(View v, int animId) {
        removeAllViews();
        Animation anim = null;
        if (animId > 0) anim = AnimationUtils.loadAnimation(_context, animId);
        _addView(v);
        mImportView = v;
        if (animId > 0) v.startAnimation(anim);
    }

    protected void _addView(View v) {
        addView(v);
        // measure(0, 0) measures with UNSPECIFIED specs; getWidth and getHeight below report the
        // last layout, so both are 0 before the first layout pass.
        measure(0, 0);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        v.measure(w, h);
    }
}
