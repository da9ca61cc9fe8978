/*
 * Shows lesson categories as swipeable tabs, each holding a LessonFragment for one type. initData
 * fetches the list of types. On success the empty view is hidden and setupTabs rebuilds the titles
 * and fragments, then hands them with the ViewPager to the SlidingTabLayout. On failure the empty
 * view turns into a retry button that calls loadLessonTypes again.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.LessonApi2;
import com.soltebex.prototype.api.model.LessonType;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.lesson.fragment.LessonFragment;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件首页
 */
public class LessonsActivity extends BaseTitleActivity {
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;

    /**
     * Replaced as a whole by each response, possibly with null. tabTitles and tabFragments are
     * rebuilt from it, one entry per type in the same order.
     */
    private List<LessonType> lessonTypes = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    public static void start(Context context, String title) {
        Intent starter = new Intent(context, LessonsActivity.class);
        starter.putExtra("key_1", title);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lesson_activity_lesson;
    }

    @Override
    public void initView() {

    }

    @Override
    protected String getTitle2() {
        // A missing or empty key_1 extra falls back to the hot-lesson string resource.
        String title = getIntent().getStringExtra("key_1");
        if (TextUtils.isEmpty(title)) {
            return getString(R.string.home_lesson_hot);
        } else {
            return title;
        }
    }

    @Override
    public void initData() {
        loadLessonTypes();
    }


    private void loadLessonTypes() {
        addCall(LessonApi2.getLessonTypes(new ResponseCallback<HttpResult<List<LessonType>>>() {
            @Override
            public void onSuccess(HttpResult<List<LessonType>> data) {
                ivEmpty.setVisibility(View.GONE);
                lessonTypes = data.getData();
                setupTabs();
            }

            @Override
            public void onError(TxException e) {
                ivEmpty.setVisibility(View.VISIBLE);
                // Every failure sets a new listener, so each tap retries. The empty view is hidden
                // again only by a later success.
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLessonTypes();
                    }
                });
            }
        }));
    }

    private void setupTabs() {
        // A response with null data or an empty list leaves the tabs as they were, since the tab
        // layout does not accept an empty title array.
        if (lessonTypes == null || lessonTypes.isEmpty()) {
            return;
        }

        // Clearing first stops a repeated successful load from adding duplicate tabs.
        tabTitles.clear();
        tabFragments.clear();

        for (LessonType type : lessonTypes) {
            tabTitles.add(type.getText());
            tabFragments.add(LessonFragment.newInstance(type.getType()));
        }

        // The title array and the fragment list have equal length and matching order, because the
        // loop above adds to both together.
        tlCate.setViewPager(vp, tabTitles.toArray(new String[tabTitles.size()]),
                this, tabFragments);
        tlCate.setCurrentTab(0);
    }
}
