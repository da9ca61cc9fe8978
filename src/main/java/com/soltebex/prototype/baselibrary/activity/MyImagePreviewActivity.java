/*
 * Full-screen picture browser: newInstance packs the images and the start index into the intent,
 * and onCreate reads them back into the images list. A ViewPager pages through that list, with
 * PreviewAdapter building one ImageView per page. The page-change listener and the explicit call
 * after setup keep the title in step with the visible page.
 */
package com.soltebex.prototype.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.ninegrid.ImageInfo;
import com.soltebex.prototype.baselibrary.view.CustomViewPager;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the given one; the title tells which of
 * how many. A tap on a picture closes the screen.
 */
public class MyImagePreviewActivity extends AppCompatActivity {
    private static final String EXTRA_IMAGES = "extra_images";
    private static final String EXTRA_POSITION = "extra_position";

    private List<ImageInfo> images;

    public static void newInstance(Context context, List<ImageInfo> images, int position) {
        Intent intent = new Intent(context, MyImagePreviewActivity.class);
        // Copied into an ArrayList because putExtra needs a Serializable, which a plain List need
        // not be.
        intent.putExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra(EXTRA_IMAGES);
        // A missing extra gives an empty list, so the pager has no pages and the title stays
        // empty.
        images = extra == null ? new ArrayList<>() : (List<ImageInfo>) extra;
        // Clamps the index into the list: with 3 images, 7 becomes min(7, 2) = 2; with none,
        // min(0, -1) = -1 and max keeps 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), images.size() - 1));

        CustomViewPager pager = new CustomViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showTitle(page);
            }
        });
        setContentView(pager);
        // Jumps without animation. For index 0 the item does not change, so onPageSelected does
        // not fire, which is why the title is set right after.
        pager.setCurrentItem(position, false);
        showTitle(position);
    }

    private void showTitle(int page) {
        setTitle(images.isEmpty() ? "" : (page + 1) + "/" + images.size());
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its ImageView itself, since instantiateItem returns the view
            // it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageInfo info = images.get(position);
            // Prefers the large picture and falls back to the thumbnail when no large address is
            // set.
            String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
            ImageLoader.getInstance().displayImage(container.getContext(), url, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
