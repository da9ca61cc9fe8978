package com.soltebex.prototype.module.monitor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class MonitorDetailsAdapter extends BaseQuickAdapter<MonitorBean, BaseViewHolder> {

    public MonitorDetailsAdapter(List<MonitorBean> data) {
        super(R.layout.adapter_monitor_details, data);
    }

    protected void bindItem(BaseViewHolder holder, MonitorBean monitor) {
        holder.setText(R.id.tv_monitor_details_time, DateUtils.substring(monitor.getUpdateTime(), 0, 16)).
                setText(R.id.tv_monitor_details_title, monitor.getName()).
                setText(R.id.tv_monitor_details_content, monitor.getScoreTypeJSON()).
                setOnClickListener(R.id.tv_monitor_view_reports, v -> {
                    String url = QuestionnaireUrls.getDetailReviewUrl(monitor.getwId().longValue());
                    TxWebViewActivity.start(v.getContext(),"报告详情", url);
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorBean item) {
        bindItem(helper, item);
    }
}
