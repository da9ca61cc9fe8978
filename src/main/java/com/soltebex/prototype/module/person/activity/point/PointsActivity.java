/*
 * Lists the user's points history as a pull-to-refresh list grouped by date. A refresh fetches all
 * points in one call, parseList flattens the grouped result into sections through toSections,
 * and PointAdapter renders them. Paging is not used: load-more finishes at once and both list
 * positions are zero. The right text in the title bar opens the points-rule screen.
 */
package com.soltebex.prototype.module.person.activity.point;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BasePullToRefreshListTitleActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.feature.person.adapter.PointAdapter;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.person.model.PointSection;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class PointsActivity extends BasePullToRefreshListTitleActivity {
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PointsActivity.class));
    }

    @Override
    protected List parseList(Object result) {
        // The raw result is cast on the assumption that the service returns one inner list per
        // date.
        return toSections((List<List<PointBean>>) result);
    }

    @Override
    protected void requestRefresh(int index, String flag, ApiCallback error) {
        // index and flag are ignored, so every refresh requests the whole points list.
        addCallList(PatientService.getPoints(error));
    }

    /**
     * 将按日期分组的积分数据转换为带日期头的 section list
     *
     * @param dateItems 原始数据
     * @return 完成数据转换后的 list
     **/
    protected List<PointSection> toSections(List<List<PointBean>> dateItems) {
        if (dateItems == null) {
            return new ArrayList();
        }
        // Each group becomes a header carrying the formatted create time of its first item,
        // followed by one entry per item. For example, [[a, b], [c]] yields header, a, b, header,
        // c.
        List<PointSection> list = new ArrayList<>();
        for (int i = 0; i < dateItems.size(); i++) {
            List<PointBean> pointDatas = dateItems.get(i);
            // A single null group discards every section built so far and makes the method return
            // an empty list.
            if (pointDatas == null) {
                return new ArrayList();
            }
            // An empty group adds neither a header nor any items.
            if (pointDatas.size() > 0) {
                String date = DateUtils.formatDate(pointDatas.get(0).getCreateTime());
                list.add(new PointSection(true, date));
            }
            for (int li = 0; li < pointDatas.size(); li++) {
                PointBean pointBean = pointDatas.get(li);
                list.add(new PointSection(pointBean));
            }
        }
        return list;
    }

    @Override
    public void initView() {
        setRightVisibility(false, true, false);
        getRightTextView().setText("积分规则");
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.black));
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PointsRuleActivity.newInstance(PointsActivity.this);
            }
        });
        super.initView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected BaseQuickAdapter<PointSection, BaseViewHolder> createAdapter() {
        return new PointAdapter(dataList);
    }


    @Override
    protected void requestLoadMore(int index, String flag, ApiCallback error) {
        // Start and finish are reported together and no request is made, so a load-more attempt
        // ends immediately.
        error.onStart();
        error.onFinish();
    }

    /**
     * Zero refresh and load-more positions (sent as empty strings) fit a list that loads in a single
     * request.
     */
    @Override
    protected int computeRefreshPosition(List result) {
        return 0;
    }

    @Override
    protected int computeLoadMorePosition(List result) {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "积分详情";
    }
}
