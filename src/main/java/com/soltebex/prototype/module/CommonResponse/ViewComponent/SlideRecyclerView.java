/*
 * Makes each RecyclerView item swipe left to reveal a hidden second child, such as action buttons.
 * onInterceptTouchEvent records which item was touched and claims the gesture once it is clearly
 * horizontal. onTouchEvent then scrolls that item's content with the finger, and on release starts
 * a Scroller snap that computeScroll replays frame by frame. slidingView persists between
 * gestures, so touching a different item closes the one left open. The layout manager must be a
 * LinearLayoutManager.
 */
package com.soltebex.prototype.module.CommonResponse.ViewComponent;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    private VelocityTracker velocityTracker;
    private int touchSlop;
    /**
     * Width of the item's second child. It is -1 when the item cannot slide or no gesture is
     * active.
     */
    private int maxSlideWidth;//正在滑动的itemView所能滑动的最大值
    private ViewGroup slidingView;//item布局
    private float lastX;
    private float downX;
    private float downY;
    private boolean isSliding;
    private Rect childRect;
    private Scroller scroller;
    /**
     * Adapter position of the touched item, or -1.
     */
    private int slidingPosition;//正在滑动的item索引

    /**
     * The tracker is created lazily and released on ACTION_UP, so velocities only cover the
     * current gesture.
     */
    private void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // invalidate schedules another frame, so this repeats until the Scroller finishes. The
        // snap is applied to whichever item slidingView holds.
        if (scroller.computeScrollOffset()) {//true说明滚动尚未完成，false说明滚动已经完成
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());//滚动到指定位置
            invalidate();//重绘
        }
    }

    /**
     * 根据xy坐标找到滑动的item索引
     *
     * @param x,y
     */
    public int pointToPosition(int x, int y) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (childRect == null) {
            childRect = new Rect();
        }
        // Walks the children from last to first and returns the first visible position plus the
        // index of the first visible child whose hit rectangle contains the point. For example,
        // 5 + 2 = 7 if the third child is hit. It returns -1 when no child is hit.
        for (int i = getChildCount() - 1; i >= 0; i--) {//屏幕上最上面的可见item都是0
            final View child = getChildAt(i);//获取某个child
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(childRect);//获取child在屏幕上的位置
                //判断在落在第几个itemView里面
                if (childRect.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        addVelocityMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //如果scroller还在滚动中
                if (!scroller.isFinished()) {
                    // Stops a snap still in progress so the new gesture starts from the item's
                    // current offset.
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                downY = y;
                slidingPosition = pointToPosition(x, y);
                if (slidingPosition != -1) {
                    final View slidingViewTemp = slidingView;
                    // Subtracting the same first visible position added in pointToPosition gives back
                    // the child index that was hit.
                    slidingView = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // If a different item was left open, it is closed at once with no animation.
                    if (slidingViewTemp != null && slidingView != slidingViewTemp && slidingViewTemp.getScrollX() != 0) {
                        slidingViewTemp.scrollTo(0, 0);
                    }
                    // Only items with exactly two children can slide. All others get -1 and stay
                    // still.
                    if (slidingView.getChildCount() == 2) {
                        maxSlideWidth = slidingView.getChildAt(1).getWidth();
                    } else {
                        maxSlideWidth = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Units of 1000 give velocities in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);//定义单位时间多少像素，X轴Y轴相同
                float xV = velocityTracker.getXVelocity();
                float yV = velocityTracker.getYVelocity();//往上滑为负值
                // A fling faster than 600 px/s that is more horizontal than vertical is claimed
                // right away, even before the finger passes touchSlop.
                if (Math.abs(xV) > 600 && Math.abs(xV) > Math.abs(yV)) {
                    isSliding = true;
                    return true;
                }
                // Otherwise the gesture is claimed once horizontal travel reaches touchSlop and
                // exceeds vertical travel.
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                releaseVelocityTracker();
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any gesture that is not a horizontal item slide closes an open item and falls back to
        // normal scrolling.
        if (!isSliding || slidingPosition == -1) {
            isSliding = false;
            resetSlidingView();
            releaseVelocityTracker();
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        addVelocityMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (maxSlideWidth != -1) {
                    float dx = lastX - x;//手指滑动一次距离
                    // The offset is kept within (0, maxSlideWidth]. For example, with a width of
                    // 200, a scrollX of 190 and dx = 15, the total is 205, so this step is
                    // dropped. lastX still advances, so that movement is lost.
                    if (slidingView.getScrollX() + dx <= maxSlideWidth && slidingView.getScrollX() + dx > 0) {
                        slidingView.scrollBy((int) dx, 0);//slidingView一直保持跟随手指滑动状态
                    }
                    lastX = x;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                //最大滑动的宽度不为默认值
                if (maxSlideWidth != -1) {
                    int scrollX = slidingView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    float xV = velocityTracker.getXVelocity();
                    //当松手时向左边快速滑动
                    if (xV < -600) {
                        // The animation lasts as many milliseconds as the pixels left to travel.
                        // For example, going from 50 to 200 takes 150 ms.
                        scroller.startScroll(scrollX, 0, maxSlideWidth - scrollX, 0, Math.abs(maxSlideWidth - scrollX));
                    }
                    //当松手时向右边快速滑动
                    else if (xV >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        //判断滑动的item往那无边靠,关键在于还有多少scrollX就是maxSlideWidth - scrollX
                        if (scrollX >= maxSlideWidth / 2) {
                            scroller.startScroll(scrollX, 0, maxSlideWidth - scrollX, 0, Math.abs(maxSlideWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                }
                // The per-gesture state is reset so the next touch starts clean. slidingView is
                // kept because computeScroll still animates it.
                maxSlideWidth = -1;
                isSliding = false;
                slidingPosition = -1;
                releaseVelocityTracker();
                break;
            }
        }
        return true;
    }

    /**
     * 重置item
     */
    public void resetSlidingView() {
        if (slidingView != null && slidingView.getScrollX() != 0) {
            slidingView.scrollTo(0, 0);//回到起始点
        }
    }

}
