/*
 * Shows the status of a signed service contract and gives access to its agreement document.
 * initData requests the contract status and sets the status text and icon from the reply. Tapping
 * the deal view requests the agreement list, which stores the first document's URL in docUrl, and
 * opens the PDF reader when docUrl is non-empty. The views are bound in onCreateView and unbound
 * in onDestroyView.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.module.lesson.activity.LessonPDFReaderActivity;
import com.soltebex.prototype.module.v3consult.model.ContractStatusBean;
import com.soltebex.prototype.module.v3consult.model.IntroBean;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class MyEapFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.v3_eap_iv_status)
    ImageView v3EapIvStatus;
    @BindView(R.id.v3_eap_tv_status)
    TextView v3EapTvStatus;
    @BindView(R.id.v3_eap_tv_deal)
    TextView v3EapTvDeal;
    @BindView(R.id.v3_eap_tv_cancel)
    TextView v3EapTvCancel;
    /**
     * Set only by a successful agreement reply that has at least one entry; otherwise it stays
     * null.
     */
    private String docUrl;


    //获取协议文档地址，没有协议时弹出提示
    private void loadAgreementUrl() {
        this.addCall(PatientApi.getAgreementDocs(new HttpCallback<HttpResult<List<IntroBean>>>(getActivity()) {
            @Override
            public void onSuccess(HttpResult<List<IntroBean>> stringHttpResult) {
                // A reply counts as found only when errcode is 0 and the data list has at least
                // one entry; only the first entry's URL is kept. Any other reply shows the
                // no-agreement dialog.
                if (stringHttpResult.getErrcode() == 0 && stringHttpResult.getData().size() > 0) {
                    docUrl = stringHttpResult.getData().get(0).getDocUrl();
                    String sb = "TxException  url==" + docUrl;
                    if (!TextUtils.isEmpty(docUrl)) {
                        LessonPDFReaderActivity.start(getActivity(), docUrl);
                    }
                } else {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(MyEapFragment.this.getContext());
                    builder.title("暂无协议..");
                    builder.positiveText(R.string.common_confirm);
                    builder.onPositive((MaterialDialog.SingleButtonCallback) null);
                    builder.show();
                }
            }

            @Override
            public void onError(TxException e) {

                String sb = "TxException  e==" + e.getDetailMessage() + "--" + e.getResultCode();

            }
        }));
    }


    //合同状态
    private void loadContractStatus() {
        this.addCall(PatientApi.getContractStatus(new HttpCallback<ContractStatusBean>() {
            @Override
            public void onSuccess(ContractStatusBean contractStatusBean) {

                if (contractStatusBean != null && contractStatusBean.getEapInfo() != null
                        && !contractStatusBean.getEapInfo().isEmpty()) {
                    // Only the first eapInfo entry is read. Status 0 sets the signed text and
                    // success icon, and 2 sets the expired text and failure icon. Any other value
                    // leaves the status views as they are.
                    int status = contractStatusBean.getEapInfo().get(0).getStatus();
                    if (status == 0) {
                        v3EapTvStatus.setText("已签约，正在服务中");
                        v3EapIvStatus.setImageResource(R.drawable.v3_img_success);
                    } else if (2 == status) {
                        v3EapTvStatus.setText("服务过期,服务终止");
                        v3EapIvStatus.setImageResource(R.drawable.ic_sign_up_fail);
                    }
                }
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    public static Fragment newInstance() {
        MyEapFragment fragment = new MyEapFragment();
        return fragment;
    }

    @Override
    public void initData() {
        loadContractStatus();
    }

    @OnClick({R.id.v3_eap_tv_deal, R.id.v3_eap_tv_cancel})
    public void onClick(View view) {
        // Only the deal view has a case here.
        switch (view.getId()) {
            case R.id.v3_eap_tv_deal:
                //点击查看协议
                // The PDF reader opens at once when docUrl already holds a non-empty URL;
                // otherwise the agreement list is requested and the reader opens on its reply.
                if (!TextUtils.isEmpty(docUrl)) {
                    LessonPDFReaderActivity.start(getActivity(), docUrl);
                } else {
                    loadAgreementUrl();
                }
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {

        return R.layout.v3_eap_my;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view, and binding happens afterwards so the annotated fields
        // point at that view. onDestroyView uses the stored unbinder to clear them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so view code must not run after this.
        unbinder.unbind();
    }
}
