/*
 * 量表 tab of a client company: the company's scales, paged; tapping one lists the employees of
 * the company under that scale.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.module.v3consult.activity.EmployeeScaleActivity;
import com.soltebex.prototype.module.v3consult.model.ScaleBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;

/**
 * Pages through the company's scales with XBasePageFragment: loadData asks for page 1, loadPage
 * fetches a given page, and a tap opens the employees under that scale.
 */
public class ScaleListFragment extends XBasePageFragment<ScaleBean> {

    /**
     * Argument key under which newInstance stores the company id.
     */
    private static final String KEY_COMPANY_ID = "key_1";

    public static Fragment newInstance(String companyId) {
        ScaleListFragment fragment = new ScaleListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_COMPANY_ID, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    private String getCompanyId() {
        // Returns null when the fragment has no arguments; in that case the requests and the
        // employee screen receive a null company id.
        return getArguments() == null ? null : getArguments().getString(KEY_COMPANY_ID);
    }

    @Override
    protected BaseQuickAdapter<ScaleBean, BaseViewHolder> createAdapter() {
        // Reuses the company row layout and shows only each scale's name.
        return new BaseQuickAdapter<ScaleBean, BaseViewHolder>(R.layout.v3_eap_item_company, items) {
            @Override
            protected void convert(BaseViewHolder helper, ScaleBean item) {
                helper.setText(R.id.v3_eap_tv_company, item.getName());
            }
        };
    }

    @Override
    protected void loadData(ApiError<PageResult<ScaleBean>> callback) {
        // A reload always starts at page 1.
        loadPage(1, callback);
    }

    @Override
    protected void loadPage(int pageIndex, ApiError<PageResult<ScaleBean>> callback) {
        // Unlike QuestionnaireListFragment, the callback is converted with asHttpCallback before
        // it is handed to PatientApi.
        addCall(PatientApi.getScaleList(getCompanyId(), pageIndex, callback.asHttpCallback()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding ScaleBean rows.
        ScaleBean scale = (ScaleBean) adapter.getItem(position);
        // Passes the scale's id and name with this tab's company id, so the next screen is tied to
        // both that company and that scale.
        EmployeeScaleActivity.newInstance(getActivity(), scale.getId_(), scale.getName(), getCompanyId());
    }
}
