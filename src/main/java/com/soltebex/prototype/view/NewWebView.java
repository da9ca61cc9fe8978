/*
 * WebView that sorts each scroll change into reaching the bottom, being at the top, or neither,
 * and reports it to the one registered listener.
 */
package com.soltebex.prototype.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NewWebView extends WebView {

    /**
     * Called on every scroll change with no null check, so it must be set before the view can
     * scroll.
     */
    private OnScrollChangeListener listener;
    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Content height times scale gives the rendered height in pixels, and being within 1 px of
        // height plus scrollY counts as the bottom; for example, 1000 x 2.0 = 2000 matches 800 +
        // 1200. Bottom is tested first, so a page no taller than the view reports bottom even at
        // scrollY 0.
        if(Math.abs(getContentHeight() * getScale()-(getHeight()+getScrollY())) < 1.0f) {
            listener.onScrollBottom(l, t, oldl, oldt);
        }
        else if(getScrollY() ==0) {
            listener.onScrollTop(l, t, oldl, oldt);
        }
        else {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener){
        listener = onScrollChangeListener;
    }
    public interface OnScrollChangeListener {
        /**
         * 滑动到顶回调
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        public void onScrollTop(int l, int t, int oldl, int oldt);

        /**
         * 滑动到底部回调
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        public void onScrollBottom(int l, int t, int oldl, int oldt);

        /**
         * 滑动改变
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
