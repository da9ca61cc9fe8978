/*
 * Shows one reminder: its daily time in a header and its drug items in a list, found by the tag
 * passed under "key_1". initData finds the rows with that tag and uses the first one's id as
 * parentId to load DrugHelperItemBean rows. It shows an empty view when no row matches. It then
 * marks the notices for that tag as read.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper2;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.common.db.DrugHelperItemBean;
import com.soltebex.prototype.module.tools.drughelper.adapter.DrugDetailAdapter;
import com.soltebex.prototype.module.tools.drughelper.util.DrugHelperUtils;
import com.soltebex.txutils.db.sqlite.WhereBuilder;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugHelperDetailActivity extends BaseTitleActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private DrugDetailAdapter adapter;
    private List<DrugHelperItemBean> itemList = new ArrayList<>();
    private TextView timeView;

    /**
     * Callers pass the reminder's tag; DrugHelperNoticeActivity passes a notice's drug id here.
     */
    public static void start(Context context, String drugTag) {
        Intent starter = new Intent(context, DrugHelperDetailActivity.class);
        starter.putExtra("key_1", drugTag);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {

        View headerView = getLayoutInflater().inflate(R.layout.tools_item_drug_add_header, null);
        timeView = (TextView) headerView.findViewById(R.id.tvTime);
        // The header layout is shared with the add screen; the arrow is hidden because the time is
        // not edited here, and INVISIBLE keeps its space.
        headerView.findViewById(R.id.ivArrow).setVisibility(View.INVISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new ListDividerDecoration(this, 1, 10, androidx.core.content.ContextCompat
                .getColor(this, R.color.line_c)));
        adapter = new DrugDetailAdapter(itemList);
        adapter.addHeaderView(headerView);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

        // Relies on timeView and adapter from initViews. A missing tag shows a toast and returns
        // without marking notices read.
        String drugTag = getIntent().getStringExtra("key_1");
        if (TextUtils.isEmpty(drugTag)) {
            ToastUtils.show("获取数据失败");
            return;
        }

        try {
            List<DrugHelperBean> list = DbProvider.getDb().selector(DrugHelperBean.class)
                    .setWhere(WhereBuilder.build("tag", "=", drugTag)).findAll();
            if (list != null && list.size() > 0) {
                // Only the first matching row's items are loaded, even when several rows share the
                // tag.
                DrugHelperBean bean = list.get(0);
                List<DrugHelperItemBean> itemBeans = DbProvider.getDb().selector(DrugHelperItemBean.class)
                        .where("parentId", "=", bean.getId()).findAll();
                if (itemBeans != null) {
                    // The header and list update only when the item query returns a list; a
                    // drugTime of "8:30" shows as "每天 8:30".
                    timeView.setText("每天 " + bean.getDrugTime());
                    itemList.clear();
                    itemList.addAll(itemBeans);
                    adapter.notifyDataSetChanged();
                }

            } else {
                EmptyViewHelper2.setEmptyView(DrugHelperDetailActivity.this, rvList, adapter,
                        "没有找到相关记录");
            }
        } catch (Exception e) {
            // Any exception during the lookup is printed and ignored, so the notices are still
            // marked read below.
            e.printStackTrace();
        }

        // 标记所有的当前DrugTag类型的用药提醒为已读
        DrugHelperUtils.markNoticeRead(drugTag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_drug_detail;
    }

    @Override
    protected String getTitle2() {
        return "用药详情";
    }
}
