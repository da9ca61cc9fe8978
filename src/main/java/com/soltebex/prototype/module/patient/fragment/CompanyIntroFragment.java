/*
 * Shows one company's details and a horizontal strip of its members. newInstance stores the
 * company id and name in the arguments, and initView copies them into fields. initData relies on
 * companyId already being set when it requests the company detail. fillViews then receives the
 * first company record, the department list and the member list from that response and fills the
 * views. Tapping a member opens that member's detail screen, and the more-employees button opens
 * the full member list for the same company id and name.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.ui.eap.adapter.EmployeeAdapter;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.module.patient.model.CompanyDetailBean;
import com.soltebex.prototype.module.v3consult.activity.EmployeeDetailActivity;
import com.soltebex.prototype.module.v3consult.activity.EmployeeListTwoActivity;
import com.soltebex.prototype.module.v3consult.model.DeptBean;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class CompanyIntroFragment extends BaseFragment {

    @BindView(R.id.v3_eap_sign_time)
    TextView v3EapSignTime;
    @BindView(R.id.v3_eap_tv_sign_time)
    TextView v3EapTvSignTime;
    @BindView(R.id.v3_eap_company_address)
    TextView v3EapCompanyAddress;
    @BindView(R.id.v3_eap_tv_company_address)
    TextView v3EapTvCompanyAddress;
    @BindView(R.id.v3_eap_contract)
    TextView v3EapContract;
    @BindView(R.id.v3_eap_tv_contract)
    TextView v3EapTvContract;
    @BindView(R.id.v3_eap_tv_dept)
    TextView v3EapTvDept;
    @BindView(R.id.v3_eap_rv_employee)
    RecyclerView v3EapRvEmployee;

    private String companyId;
    private String companyName;

    /**
     * The keys "key_1" and "key_2" must match the ones initView reads back, or both fields end up
     * null.
     */
    public static Fragment newInstance(String companyId, String companyName) {
        Fragment fragment = new CompanyIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_1", companyId);
        bundle.putString("key_2", companyName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v3_eap_fragment_company_info;
    }

    @Override
    public void initData() {
        // The request goes through addCall, and its result is handled only in the callback below.
        addCall(PatientApi.getCompanyDetail(companyId, new HttpCallback<HttpResult<CompanyDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<CompanyDetailBean> httpResult) {
                // Only the first element of the company list is shown, while the department and
                // member lists are passed on whole, so all three come from the same response.
                fillViews(httpResult.getData().getCList().get(0), httpResult.getData().getDpList(), httpResult.getData().getCmList());
            }

            // On failure nothing is filled, so the views keep whatever text the layout gives them.
            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // companyId feeds both the detail request and the employee-list screen, while companyName
        // is only passed on to that screen.
        companyId = bundle.getString("key_1");
        companyName = bundle.getString("key_2");
    }

    /**
     * Opens the full member list for this company, using the id and name taken from the arguments.
     */
    @OnClick(R.id.v3_eap_btn_more_employee)
    public void onClick() {
        EmployeeListTwoActivity.newInstance(getContext(), companyId, companyName);
    }

    private void fillViews(CompanyBean bean, List<DeptBean> departmentList, List<CompanyDetailBean.CmListBean> cmlist) {
        v3EapTvSignTime.setText(bean.getStartSignDate());
        v3EapTvCompanyAddress.setText(bean.getCompanyAddress());
        v3EapTvContract.setText(bean.getCompanyPhone());
        // Names are appended with "/" between them but not after the last, so ["Sales","HR","IT"]
        // gives "Sales/HR/IT". An empty list appends nothing. append adds to any text the view
        // already holds.
        for (int i = 0; i < departmentList.size(); i++) {
            v3EapTvDept.append(departmentList.get(i).getDepartmentName());
            if (i != departmentList.size() - 1) {
                v3EapTvDept.append("/");
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        v3EapRvEmployee.setLayoutManager(layoutManager);
        // cmlist goes to the adapter unchanged, so the item at a clicked position is the same
        // CmListBean the click handler casts back.
        BaseQuickAdapter<CompanyDetailBean.CmListBean, BaseViewHolder> adapter = new EmployeeAdapter(cmlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CompanyDetailBean.CmListBean bean1 = (CompanyDetailBean.CmListBean) adapter.getItem(position);
                // Opens the detail screen for the tapped member, identified only by its member id.
                EmployeeDetailActivity.newInstance(CompanyIntroFragment.this.getActivity(), bean1.getCompanyMemberId());
            }
        });
        v3EapRvEmployee.setAdapter(adapter);
    }
}
