/*
 * Shows the user's favorites as swipeable tabs and picks the tabs by role. When UserSession
 * reports a doctor there are two tabs, courses and articles. Otherwise an experts tab comes first,
 * giving three. Titles and fragments are built together, so each title sits at the same index as
 * its fragment.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.fragment.FavoriteExpertFragment;
import com.soltebex.prototype.module.person.fragment.FavoriteLessonFragment;
import com.soltebex.prototype.module.person.fragment.FavoriteNewsFragment;
import com.soltebex.txutils.UserSession;

import java.util.ArrayList;

public class MyFavoriteActivity extends BaseLoginTitleActivity {
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;
    private String[] tabTitles;
    /**
     * Filled only in initView, and each call appends. The list holds exactly one fragment per tab
     * only if initView runs once.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "我的收藏";
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_my_favorite;
    }

    @Override
    public void initView() {
        if (UserSession.isDoctor()) {
            tabTitles = new String[]{"课程", "文章"};
            fragments.add(FavoriteLessonFragment.loadData());
            fragments.add(FavoriteNewsFragment.loadData());
        } else {
            tabTitles = new String[]{"专家", "课程", "文章"};
            fragments.add(FavoriteExpertFragment.loadData());
            fragments.add(FavoriteLessonFragment.loadData());
            fragments.add(FavoriteNewsFragment.loadData());
        }
        // Hands the pager, the titles, this activity and the fragment list to the tab layout,
        // which pairs titles with fragments by position.
        tlCate.setViewPager(vp, tabTitles, this, fragments);
        // Selects the first tab, which is courses for doctors and experts for everyone else.
        tlCate.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }
}
