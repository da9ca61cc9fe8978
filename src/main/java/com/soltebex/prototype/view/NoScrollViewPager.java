/*
 * ViewPager that ignores swipe gestures while noScroll is true, which is the default, so pages
 * change only through setCurrentItem calls.
 */
package com.soltebex.prototype.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>The <code>NoScrollViewPager</code> extended <code>ViewPager</code>,
 * and overrides some methods to set the background slide lock.
 * 重写viewpager 的滑动时间拦截，让viewpager 不能滑动
 */
public class NoScrollViewPager extends ViewPager{

    // 是否禁止滑动，默认是不可以滑动
    private boolean noScroll = true;

    /**
     * <p>This constructor is used when handle the view pager in the xml layout.
     */
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes touches away from its children, so the
        // content of each page still receives them.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event stops drag handling, so no swipe moves the pager;
        // setNoScroll(false) brings back normal ViewPager behaviour.
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }


}
