/*
 * Full-screen pager over a list of media items passed in as JSON, where each page shows either an
 * image or a video player chosen by the item's type. initData decodes the list, builds the pager
 * adapter and jumps to the requested start page. The page-change listener and the lifecycle
 * overrides all go through the shared GSYVideoManager, so only the current page plays, and
 * playback pauses, resumes and is released together with the activity.
 */
package com.soltebex.prototype.module.expert.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.expert.view.SampleCoverVideo;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ViewPhotoActivity extends BaseActivity {


    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The list arrives as a JSON string under "key_2", and the start index under "key_1",
        // which defaults to 0 when absent.
        String photoListStr = getIntent().getStringExtra("key_2");
        List<MienBean> photos = JsonUtils.fromJson(photoListStr, new TypeToken<List<MienBean>>() {
        });

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(photos);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("key_1", 0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting any page releases every player, so a video started on the previous
                // page stops instead of continuing off screen.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees any player still held when the screen closes, including the one on
        // the current page.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go through the manager rather than a page's player, because the
        // activity keeps no reference to the current one.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_viewpager;
    }

    /**
     * Each page's view is its own key: instantiateItem returns the inflated view, isViewFromObject
     * compares by identity, and destroyItem removes that same view from the container.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private List<MienBean> photos;

        public PhotoPagerAdapter(List<MienBean> photos) {

            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MienBean mienBean = photos.get(position);
            View view = LayoutInflater.from(ViewPhotoActivity.this).inflate(R.layout.page_video, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo);
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) view.findViewById(R.id.sp_video);

            // Types "0" and "1" show the image view, loaded from the url with a blank placeholder.
            // Any other type, including null, shows the video player instead.
            if ("0".equals(mienBean.getType()) || "1".equals(mienBean.getType())) {
                imageView.setVisibility(View.VISIBLE);
                gsyVideoPlayer.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(ViewPhotoActivity.this
                        , mienBean.getUrl()
                        , imageView
                        , R.drawable.default_blank);
            } else {
                imageView.setVisibility(View.GONE);
                gsyVideoPlayer.setVisibility(View.VISIBLE);
                try {
                    // encode the last path segment of the video url
                    String title = mienBean.getUrl().substring(mienBean.getUrl().lastIndexOf("/") + 1);
                    // The part after the last slash is URL-encoded as UTF-8 and appended to
                    // the url up to and including that slash. The cover image
                    // below still loads from the unencoded url.
                    String replace = mienBean.getUrl().substring(0, mienBean.getUrl().lastIndexOf("/") + 1)
                            + URLEncoder.encode(title, "utf-8");
                    gsyVideoPlayer.setUpLazy(
                            replace
                            , true, null, null, "");
                    gsyVideoPlayer.setCoverFrame(mienBean.getUrl(), position);
                    gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                    gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            // The view must be added to the container here, because the pager only gets back the
            // key object and does not attach it itself.
            container.addView(view);
            return view;
        }

    }
}
