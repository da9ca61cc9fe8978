/*
 * LinearLayout whose children get touches only while its touch flag is set: the work group page
 * stays untouchable until the chat connection is ready.
 */
package com.soltebex.prototype.module.main.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchContorllerLinearLayout extends LinearLayout {

    private boolean touchFlag;

    public TouchContorllerLinearLayout(Context context) {
        super(context);
    }

    public TouchContorllerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchFlag(boolean touchFlag) {
        this.touchFlag = touchFlag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !touchFlag || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !touchFlag || super.onTouchEvent(event);
    }
}
