/*
 * Shows a paged list of companies for the current user as a picker. Choosing a row, or the reset
 * header, posts a CompanyChooseEvent on the default EventBus for whatever screen subscribes.
 * XBasePageFragment starts loads through loadData for the first page and loadPage for later ones.
 * Both funnel into fetchPage, which requests the list by user id and page number and hands the
 * PageResult back through the base class's callback.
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
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.company.adapter.CompanyListAdapter;
import com.soltebex.prototype.feature.filter.event.CompanyChooseEvent;
import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.module.patient.model.CompanyMainBean;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

public class CompanyListFragment extends XBasePageFragment<CompanyBean> {

    private PageResult<CompanyBean> pageResult;

    @Override
    protected BaseQuickAdapter<CompanyBean, BaseViewHolder> createAdapter() {
        // items is the list held by the base class, and the adapter renders it directly.
        return new CompanyListAdapter(items);
    }

    @Override
    public void initView() {
        super.initView();
        // Header item that resets the company filter
        View headerView = getLayoutInflater().inflate(R.layout.v3_eap_item_company, (ViewGroup) rv.getParent(), false);
        TextView textView = headerView.findViewById(R.id.v3_eap_tv_company);
        textView.setText("重置");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset choice uses the same event type as a real row, with id "0", so
                // subscribers handle both in one handler.
                EventBus.getDefault().post(new CompanyChooseEvent("0", "重置", ""));
            }
        });
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyBean bean = (CompanyBean) adapter.getItem(position);
        // The numeric id becomes a string by concatenation with "", so 42 is sent as "42". The
        // third field is left empty.
        EventBus.getDefault().post(new CompanyChooseEvent("" + bean.getId_(), bean.getCompanyName(), ""));
    }

    @Override
    protected void loadData(ApiError<PageResult<CompanyBean>> callback) {
        // A first load always asks for page 1.
        fetchPage(1, callback);
    }

    @Override
    protected void loadPage(int page, ApiError<PageResult<CompanyBean>> callback) {
        fetchPage(page, callback);
    }

    private void fetchPage(int page, final ApiError<PageResult<CompanyBean>> callback) {
        addCall(PatientApi.getCompanyList(AccountUtil.getUserId(), page, new HttpCallback<HttpResult<CompanyMainBean>>() {
            @Override
            public void onSuccess(HttpResult<CompanyMainBean> httpResult) {
                // Only the most recently fetched page is kept in this field, and each response
                // replaces the previous one.
                pageResult = httpResult.getData().getResultList();
                callback.onSuccess(pageResult);
                // onFinish follows both onSuccess and onError, so the callback always receives a
                // closing call.
                callback.onFinish();
            }

            @Override
            public void onError(TxException e) {
                callback.onError(e);
                callback.onFinish();
            }
        }));
    }

}
