/*
 * Shows a two-column grid of fixed radio categories and opens the list screen for the category
 * tapped. titles and iconResIds are paired by index to build the items. A tap passes the tapped
 * title on as the list screen's heading, together with a type argument that is always 0.
 */
package com.soltebex.prototype.module.fm.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.fm.adapter.FmCategoryAdapter;
import com.soltebex.prototype.module.fm.model.FmCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class FmCategoryActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvGrid)
    RecyclerView rvGrid;

    /**
     * Must keep the same length and order as iconResIds, because initViews walks titles.length and
     * reads both arrays at each index.
     */
    private String[] titles = new String[]{"自我成长", "情绪管理", "人际沟通", "爱情婚姻", "职场管理", "亲子家庭", "心理科普", "课程讲座"};
    private int[] iconResIds = new int[]{R.drawable.ic_fm_01, R.drawable.ic_fm_02, R.drawable.ic_fm_03, R.drawable.ic_fm_04,
            R.drawable.ic_fm_05, R.drawable.ic_fm_06, R.drawable.ic_fm_07, R.drawable.ic_fm_08};

    @Override
    protected String getTitle2() {
        return "心理电台";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_activity_fm_category;
    }

    @Override
    public void initViews() {
        List<FmCategoryBean> list = new ArrayList<>();
        for(int i = 0 ; i < titles.length ; i ++){
            list.add(new FmCategoryBean(titles[i], iconResIds[i]));
        }

        rvGrid.setLayoutManager(new GridLayoutManager(this, 2));
        FmCategoryAdapter adapter = new FmCategoryAdapter(list);
        adapter.setOnItemClickListener(this);
        rvGrid.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes titles directly, which lines up because the adapter's list was built in
        // the same order.
        FmListActivity.start(this, 0, titles[position]);
    }
}
