/*
 * Shows the label list as a picker. Tapping a row posts a LabelChooseEvent carrying the label id
 * and name. The header posts the same company reset event used by CompanyListFragment. Both the
 * first load and later page loads call loadLabels, which requests the whole label list regardless
 * of the page number. The results are added straight into the base class's items, and the adapter
 * is refreshed here rather than through the callback the base class passes in.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.feature.company.adapter.LabelListAdapter;
import com.soltebex.prototype.feature.filter.event.CompanyChooseEvent;
import com.soltebex.prototype.feature.filter.event.LabelChooseEvent;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CompanyListtwoFragment extends XBasePageFragment<LabelBean> {


    @Override
    protected BaseQuickAdapter<LabelBean, BaseViewHolder> createAdapter() {
        return new LabelListAdapter(items);
    }

    @Override
    public void initView() {
        super.initView();
        // Header item that resets the filter
        View headerView = getLayoutInflater().inflate(R.layout.v3_eap_item_company, (ViewGroup) rv.getParent(), false);
        TextView textView = headerView.findViewById(R.id.v3_eap_tv_company);
        textView.setText("重置");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts id "0" as a CompanyChooseEvent, the same event and values the company
                // picker's reset sends.
                EventBus.getDefault().post(new CompanyChooseEvent("0", "重置", ""));
            }
        });
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LabelBean bean = (LabelBean) adapter.getItem(position);
        // The label name goes in the third slot and the second is left empty. The company events
        // fill the second slot instead. An id of 7 is sent as "7".
        EventBus.getDefault().post(new LabelChooseEvent("" + bean.getId_(), "", bean.getLabelName()));
    }

    @Override
    protected void loadData(ApiError<PageResult<LabelBean>> callback) {
        loadLabels(callback);
    }

    @Override
    protected void loadPage(int page, ApiError<PageResult<LabelBean>> callback) {
        // The page number is not used, so every page request fetches the same full label list.
        loadLabels(callback);
    }

    private void loadLabels(final ApiError<PageResult<LabelBean>> callback) {
        addCall(PatientApi.getLabelList(new ApiError<List<LabelBean>>() {
            @Override
            public void onResult(HttpResult<List<LabelBean>> httpResult) {

            }

            @Override
            public void onError(TxException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<LabelBean> labels) {
                // The full label list replaces whatever items already holds, and
                // notifyDataSetChanged then redraws the whole list, including the header.
                items.clear();
                items.addAll(labels);
                adapter.notifyDataSetChanged();
                // The whole list came at once, so no further page is asked for.
                adapter.loadMoreEnd();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }));
    }

}
