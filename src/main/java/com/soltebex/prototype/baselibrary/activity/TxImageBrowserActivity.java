/*
 * Shows a swipeable gallery of image URLs passed in through an Intent. start packs the list and
 * the starting index as extras. initView reads them back, closes the screen when the list is
 * missing, and attaches an inner pager adapter that builds one zoomable page per image. GIFs load
 * through Glide's GIF path, and other images load as bitmaps while a shared progress bar is shown.
 * Tapping a page closes the gallery, and a long press opens a one-item sheet that saves the
 * pressed image.
 */
package com.soltebex.prototype.baselibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.PictureHelper;
import com.soltebex.prototype.baselibrary.empty.ImageTypeUtils;
import com.soltebex.prototype.baselibrary.view.CustomViewPager;
import com.soltebex.prototype.baselibrary.view.ChoosePopupWindow;
import com.soltebex.prototype.baselibrary.view.listener.OnChooseListener;
import com.soltebex.txutils.network.model.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片浏览
 */

public class TxImageBrowserActivity extends BaseTitleActivity {

    private CustomViewPager viewPager;
    /**
     * Image list read from the Intent. It is null until initView runs, and getTitle2 checks for
     * that.
     */
    private ArrayList<ImageBean> images;
    /**
     * Starting page index from the Intent, defaulting to 0. It is also used for the first title.
     */
    private int position;
    /**
     * One progress bar for the whole screen, shown and hidden by each bitmap load.
     */
    private ProgressBar progressBar;

    /**
     * Starts the gallery. The position is zero-based, and both extras use the keys that initView
     * reads back.
     */
    public static void start(Context context, ArrayList<ImageBean> arrayList, int position) {
        Intent intent = new Intent(context, TxImageBrowserActivity.class);
        intent.putExtra("extra_photo", arrayList);
        intent.putExtra("extra_position", position);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        // The title shows a one-based counter: position 2 of 10 images gives "3/10". Without
        // images, only the plain title is shown.
        return images == null ? getString(R.string.common_browse_picture) :
                getString(R.string.common_browse_picture) + " " + (position + 1) + "/" + images.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browser;
    }

    @Override
    public void initView() {
        images = (ArrayList<ImageBean>) getIntent().getSerializableExtra("extra_photo");
        position = getIntent().getIntExtra("extra_position", 0);
        // Without an image list the screen shows an error toast and closes before any view is
        // looked up.
        if (images == null) {
            showToast(R.string.common_wrong_param);
            finish();
            return;
        }
        viewPager = (CustomViewPager) findViewById(R.id.pagerview);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Jumps to the requested page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The title follows the page reported while scrolling, so page index 0 of 5 reads
                // "1/5".
                getTitleView().setText(getString(R.string.common_browse_picture) + " " + (position + 1) + "/" + images.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
    }


    /**
     * Pager adapter over images. Each page's view is also its key object: it is added in
     * instantiateItem and removed in destroyItem.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        ImagePagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The page count follows the images list, which initView has already checked for null.
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View imageLayout = createPageView(container, position);
            return imageLayout;
        }

        /**
         * Inflates one page, starts its image load, wires tap and long press, and attaches the
         * page to the container.
         */
        public View createPageView(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_image_browser, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            final String url = images.get(position).getUrl();
            // With no URL, no image is requested and no tap or long-press handlers are set.
            if (TextUtils.isEmpty(url)) return view;

            // GIFs are loaded as animated images with their source data cached on disk.
            // dontAnimate makes the placeholder swap straight to the image without a fade.
            if (ImageTypeUtils.isGif(url)) {
                Glide.with(TxImageBrowserActivity.this)
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.default_img)
                        .dontAnimate()
                        .into(photoView);
            } else {
                // Static images load into a custom target so the shared progress bar can be hidden
                // when loading succeeds or fails.
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(TxImageBrowserActivity.this)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.drawable.default_img)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                                photoView.setImageBitmap(bitmap);
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                                // Runs the base failure handling before hiding the progress bar.
                                super.onLoadFailed(e, errorDrawable);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            }

            //单击结束浏览
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Passes the URL captured for this page, so the sheet saves the image that was
                    // pressed.
                    showSaveDialog(TxImageBrowserActivity.this, url);
                    return false;
                }
            });

            // Index 0 inserts the page at the front of the container's children. Returning the
            // same view lets isViewFromObject match it by identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Undoes the addView in createPageView, since the object is the page view itself.
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Save sheet built on the first long press and reused afterwards.
     */
    private ChoosePopupWindow actionSheet;
    // 最近一次长按的图片地址
    private String saveUrl;

    /**
     * Records the pressed URL in saveUrl before showing the sheet. The listener is created only
     * once, so it must read the latest URL rather than the one captured when it was built.
     */
    private void showSaveDialog(final Context context, final String url) {
        saveUrl = url;
        if (actionSheet == null) {
            List<String> list = new ArrayList<>();
            list.add(context.getString(R.string.common_save_image));
            actionSheet = new ChoosePopupWindow(context, list);
            actionSheet.setListener(new OnChooseListener() {
                @Override
                public void onChoose(String s, int position) {
                    // Index 0 is the only entry, the save option.
                    if (position == 0) {
                        PictureHelper.downloadAndSave(context, saveUrl);
                    }
                }
            });
        }

        // The cast holds because the only caller passes this activity as the context.
        actionSheet.showAtActivity((Activity) context);
    }
}
