/*
 * Shows a waiting indicator with a rotating icon and a status message. On construction it imports
 * one of two layouts, finds the icon and message views, and loads the rotation animation. Starting
 * the animation posts a shared Starter through the icon. Stopping removes that pending post and
 * clears the animation.
 */
package com.lr.oximeter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lr.oximeter.R;

public class UiWaiting extends UiContainer {
    private TextView msg;
    private ImageView img;
    private Animation anim = null;
    private View rootV;
    /**
     * Must be set before init() runs; only the value 2 selects the alternate layout.
     */
    private int mStyle = 0;
    private final Starter starter = new Starter();

    public UiWaiting(Context context) {
        super(context);
        init();
    }

    public UiWaiting(Context context, int style) {
        super(context);
        mStyle = style;
        init();
    }

    public UiWaiting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (mStyle == 2)
            rootV = importView(R.layout.ui_waiting2, 0);
        else
            rootV = importView(R.layout.ui_waiting, 0);
        img = this.findViewById(R.id.animIcon);
        msg = this.findViewById(R.id.statusMsg);
        anim = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_rotation);
    }

    public void setClickable(boolean val) {
        // rootV is the imported layout root, so the inner view and the container both take the
        // clickable state.
        rootV.setClickable(val);
        super.setClickable(val);
    }

    public void setText(String s) {
        // A null or empty string leaves the current message in place.
        if (!TextUtils.isEmpty(s)) {
            if (msg != null) msg.setText(s);
        }
    }

    public void setText(int id) {
        msg.setText(id);
    }

    public void animStart(boolean state) {
        // The start is queued and runs later on the UI thread rather than immediately.
        if (state) img.post(starter);
        else {
            // A start still waiting in the queue is dropped, so it cannot run after the stop.
            img.removeCallbacks(starter);
            img.clearAnimation();
            img.setAnimation(null);
            // Resetting returns the animation to its first frame for the next start.
            anim.reset();
        }
    }

    /**
     * A single final instance is both posted and passed to removeCallbacks, so the removal matches
     * the pending start.
     */
    class Starter implements Runnable {
        public void run() {
            img.startAnimation(anim);
        }
    }
}
