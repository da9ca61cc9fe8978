/*
 * Shows a swipeable banner: a ViewPager fills the layout, and an inner adapter reads the sliders
 * list directly, so adding or clearing pages only needs a data-set notification. Automatic turning
 * is one Runnable on a main-thread Handler that reposts itself after every turn. setDuration
 * starts or stops that loop and stopAutoCycle stops it. Attach and detach remove the pending
 * Runnable, and attaching reposts it only while cycling is set.
 */
package com.soltebex.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltebex.slider.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages that can be swiped and, once a duration is set, turn to the next one by
 * themselves every that many milliseconds, from the last back to the first.
 */
public class SliderLayout extends FrameLayout {
    private final ViewPager pager;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final SliderAdapter adapter = new SliderAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page with modulo wrap-around: with 3 pages at index 2, (2 + 1) % 3 = 0 goes
     * back to the first. With zero or one page it does not move, but it still reposts itself, so
     * turning begins once more pages are added.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size(), true);
            }
            handler.postDelayed(this, duration);
        }
    };
    /**
     * Period in milliseconds of the self-reposting loop, read again at each repost.
     */
    private long duration;
    /**
     * Remembers that turning was asked for, so that re-attaching to a window can restart the loop
     * after a detach removed it.
     */
    private boolean cycling;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop and
        // rebuild every page rather than keep stale ones.
        adapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the pages every duration milliseconds from now on.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        // A zero or negative duration turns cycling off.
        cycling = duration > 0;
        // Clearing before posting keeps at most one pending Runnable; two posts would each repost
        // themselves and turn the pages twice per period.
        handler.removeCallbacks(next);
        if (cycling) {
            handler.postDelayed(next, duration);
        }
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(next);
        if (cycling) {
            handler.postDelayed(next, duration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the loop so pages do not turn while off-screen; cycling is left set so the next
        // attach resumes.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view returned here is also the page's key object, which isViewFromObject matches
            // by identity.
            View view = sliders.get(position).getView();
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
