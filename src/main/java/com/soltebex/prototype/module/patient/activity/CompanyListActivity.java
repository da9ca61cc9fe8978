/*
 * Lists the current user's companies page by page on a titled paging screen, with
 * CompanyListAdapter drawing the rows. Requests for the first page and for later pages both go to
 * loadPage. loadPage calls PatientApi.getCompanyList with the user id and page number, then
 * repackages the CompanyMainBean reply as the page result the base class expects. Tapping a row
 * opens CompanyDetailActivity with that company's id and name.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.company.adapter.CompanyListAdapter;
import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.module.patient.model.CompanyMainBean;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

public class CompanyListActivity extends BaseTitlePageActivity<CompanyBean> {
    
    @Override
    protected BaseQuickAdapter<CompanyBean, BaseViewHolder> createAdapter() {
        return new CompanyListAdapter();
    }

    @Override
    public void initView() {
        // Padding is cleared before super.initView runs, so the base setup works on the unpadded
        // list.
        rv.setPadding(0, 0, 0, 0);
        super.initView();
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.v3_my_eap);
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CompanyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyBean companyBean = (CompanyBean) adapter.getItem(position);
        // Concatenating with an empty string turns whatever getId_ returns into text, e.g. 42
        // becomes "42", matching newInstance's String parameter.
        CompanyDetailActivity.newInstance(this, companyBean.getId_() + "", companyBean.getCompanyName());
    }

    @Override
    protected void requestPage(int pageIndex, String searchText, ApiError<PageResult<CompanyBean>> callback) {
        // searchText is ignored; pages are fetched by index alone.
        loadPage(pageIndex, callback);
    }

    @Override
    protected void requestFirstPage(String searchText, ApiError<PageResult<CompanyBean>> callback) {
        // The first page is always index 1, so paging counts from 1.
        loadPage(1, callback);
    }

    private void loadPage(int pageIndex, ApiError<PageResult<CompanyBean>> callback) {

        HttpCallback<HttpResult<CompanyMainBean>> httpCallback = new HttpCallback<HttpResult<CompanyMainBean>>() {
            @Override
            public void onSuccess(HttpResult<CompanyMainBean> result) {
                // Only setData is called on the new result, so the callback receives just the list
                // from getResultList and nothing else from the server reply.
                HttpResult resp = new HttpResult<>();
                resp.setData(result.getData().getResultList());
                callback.onSuccess((PageResult<CompanyBean>) resp.getData());
                // onFinish follows both onSuccess and onError, so the caller's finishing step runs
                // once per request on either outcome.
                callback.onFinish();
            }

            @Override
            public void onError(TxException e) {
                callback.onError(e);
                callback.onFinish();
            }
        };

        // The call returned by getCompanyList is passed to addCallList, and its outcome reaches
        // the caller through httpCallback.
        addCallList(PatientApi.getCompanyList(AccountUtil.getUserId(), pageIndex, httpCallback));
    }
}
