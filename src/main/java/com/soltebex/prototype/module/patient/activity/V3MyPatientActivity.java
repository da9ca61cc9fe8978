/*
 * Shows the current user's patients as a paged list that can be narrowed by a label and a company,
 * each chosen from its own popup dialog. initView builds both dialogs, each list starting with a
 * 重置 entry and then filled from the server, and adds a header line that shows the current choice.
 * Picking a row, or receiving a choose event over EventBus, stores the id and name in shared
 * fields, calls initData and updates the header. The paging hooks read those fields when they
 * request patients, so a filter set before a request is the one the server sees.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.filter.event.CompanyChooseEvent;
import com.soltebex.prototype.feature.filter.event.LabelChooseEvent;
import com.soltebex.prototype.ui.label.adapter.CompanyAdapter;
import com.soltebex.prototype.feature.patient.adapter.CompanyAdapter2;
import com.soltebex.prototype.feature.patient.adapter.PatientAdapter2;
import com.soltebex.prototype.feature.patient.company.CompanyPresenter;
import com.soltebex.prototype.ui.label.holder.CompanyViewHolder;
import com.soltebex.prototype.feature.patient.company.LabelPresenter;
import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.module.patient.model.CompanyMainBean;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.module.patient.model.PatientMainBean;
import com.soltebex.prototype.module.patient.model.V3PatientBean;
import com.soltebex.prototype.module.videoconferencing.PopupDialog;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data are V3PatientBean; BaseTitlePageActivity supplies rv, adapter, dataCallback, initData
 * and the title buttons used below.
 */
public class V3MyPatientActivity extends BaseTitlePageActivity<V3PatientBean> {

    /**
     * Starts the screen with no extras, so every filter begins unset.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, V3MyPatientActivity.class);
        context.startActivity(intent);
    }

    /**
     * Labels backing the label dialog; index 0 is always the local 重置 entry, fetched labels follow
     * it.
     */
    private List<LabelBean> labels = new ArrayList();
    private String companyName;
    private String labelName;
    private TextView companyNameView;
    private String companyId;
    /**
     * Defaults to 0, the same id the 重置 entry carries, so "no label" and "reset" send the same
     * value.
     */
    private int labelId;
    private PopupDialog labelDialog;
    private PopupDialog companyDialog;
    private CompanyAdapter labelAdapter;
    private CompanyAdapter2 companyAdapter;
    private List<CompanyBean> companies = new ArrayList<>();
    private CompanyPresenter companyPresenter;
    private LabelPresenter labelPresenter;
    /**
     * Row currently highlighted in each dialog; -1 means none, which is also what choosing 重置
     * restores.
     */
    int companyIndex = -1;
    int labelIndex = -1;

    /**
     * Builds the label dialog and the right title button; runs once from initView, so only one 重置
     * entry is inserted.
     */
    private void loadNextPage() {
        final LabelBean bean = new LabelBean();
        bean.setLabelName("重置");
        bean.setId_(0);
        // Inserted before the request so the reset row stays first whatever the server returns.
        labels.add(0, bean);
        addCallList(PatientApi.getLabels(new ApiError<List<LabelBean>>(this) {

            @Override
            public void onSuccess(List<LabelBean> data) {
                String message = "数据=" + data.toString();
                // An empty list leaves only the reset row; the empty, error and raw-result
                // callbacks do nothing, so the dialog then just shows 重置.
                if (data.size() > 0) {
                    labels.addAll(data);
                    labelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onResult(HttpResult<List<LabelBean>> result) {

            }
        }));

        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        // The dialog is created once and reused; showLabelDialog only shows it again.
        labelDialog = new PopupDialog(this, 0, 0, view, R.style.DialogTheme);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        final ImageView closeView = (ImageView) view.findViewById(R.id.v3_patient_iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        labelAdapter = new CompanyAdapter(this, R.layout.v3_eap_item_company, labels);
        labelPresenter = new LabelPresenter(labelAdapter);
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setItemClickListener(new CompanyAdapter.LabelItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Row 0 clears the highlight, e.g. tapping row 3 sets labelIndex 3, tapping row 0
                // sets -1.
                if (pos != 0) {
                    labelIndex = pos;
                } else {
                    labelIndex = -1;
                }
                // Position indexes labels directly, so the adapter rows and the list must stay in
                // the same order.
                labelId = labels.get(pos).getId_();
                labelName = labels.get(pos).getLabelName();
                String message = "选中数据=" + labelName + "--ID=" + labelId;
                // initData runs before the header update and dismissal, using the labelId just
                // stored.
                initData();
                updateTitleText(labelName, companyName);
                labelDialog.dismiss();
                // Redraws all rows so the old highlight turns dark and the new one blue.
                labelAdapter.notifyDataSetChanged();
            }
        });
        // Colours come from labelIndex rather than the item: only the row equal to labelIndex is
        // blue, and row 0 is dark even if labelIndex were 0.
        labelAdapter.setViewConverter(new CompanyAdapter.LabelViewConverter() {
            @Override
            public <T> void convert(CompanyViewHolder holder, T item, int pos) {

                TextView textView = holder.getView(R.id.v3_eap_tv_company);
                textView.setText(labels.get(pos).getLabelName());
                if (pos != 0) {
                    if (pos == labelIndex) {
                        textView.setTextColor(Color.parseColor("#1E70EA"));
                    } else {
                        textView.setTextColor(Color.parseColor("#1A1B1B"));
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#1A1B1B"));
                }


            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelDialog.dismiss();
            }
        });
        // The right title button opens the label dialog; its text is set black after the button
        // exists.
        setRightText("标签", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLabelDialog();
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Same structure as the label dialog, but for companies and the left title button.
     */
    private void initCompanyDialog() {
        final CompanyBean bean = new CompanyBean();
        bean.setCompanyName("重置");
        bean.setId_(0);
        companies.add(0, bean);
        // Only page 1 of the user's companies is requested, so companies beyond that page never
        // reach the dialog.
        addCallList(PatientApi.getCompanies(AccountUtil.getUserId(), 1, new HttpCallback<HttpResult<CompanyMainBean>>() {
            @Override
            public void onSuccess(HttpResult<CompanyMainBean> data) {
                // The list sits two levels deep in the response; the reset row stays at index 0
                // because it was added first.
                companies.addAll(data.getData().getResultList().getResultList());
                companyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(TxException e) {

            }
        }));
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        companyDialog = new PopupDialog(this, 0, 0, view, R.style.DialogTheme);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        final ImageView closeView = (ImageView) view.findViewById(R.id.v3_patient_iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        companyAdapter = new CompanyAdapter2(this, R.layout.v3_eap_item_company, companies);
        companyPresenter = new CompanyPresenter(companyAdapter);
        recyclerView.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new CompanyAdapter2.CompanyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (pos != 0) {
                    companyIndex = pos;
                } else {
                    companyIndex = -1;
                }
                // Stored as text because getPatients takes the company id as a string; choosing 重置
                // gives "0".
                companyId = "" + companies.get(pos).getId_();
                companyName = companies.get(pos).getCompanyName();
                String message = "选中数据=" + companyName + "--ID=" + companyId;
                // The new companyId is read by requestPatients on the next request.
                initData();
                updateTitleText(labelName, companyName);
                companyDialog.dismiss();
                companyAdapter.notifyDataSetChanged();
            }
        });
        // Highlight rule matches the label dialog, driven by companyIndex.
        companyAdapter.setConverter(new CompanyAdapter2.CompanyViewConverter() {
            @Override
            public <T> void convert(CompanyViewHolder holder, T item, int pos) {

                TextView textView = holder.getView(R.id.v3_eap_tv_company);
                textView.setText(companies.get(pos).getCompanyName());
                if (pos != 0) {
                    if (pos == companyIndex) {
                        textView.setTextColor(Color.parseColor("#1E70EA"));
                    } else {
                        textView.setTextColor(Color.parseColor("#1A1B1B"));
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#1A1B1B"));
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyDialog.dismiss();
            }
        });
        // Left title button opens the company dialog.
        getLeftTitleView().setText("单位");
        getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCompanyDialog();
            }
        });
        getLeftTitleView().setTextColor(getResources().getColor(R.color.black));

    }

    private void showCompanyDialog() {
        companyDialog.show();
    }

    private void showLabelDialog() {
        labelDialog.show();
    }

    /**
     * Choice arriving over EventBus rather than from the dialog; it does not touch labelIndex, so
     * the dialog highlight keeps its previous row.
     */
    @Subscribe
    public void CompanyTwoChooseEvent(LabelChooseEvent event) {
        // parseInt throws NumberFormatException if the event id is not a whole number.
        labelId = Integer.parseInt(event.getId());
        labelName = event.getName();
        updateTitleText(labelName, companyName);
        labelPresenter.refresh();
        initData();
    }

    /**
     * Same flow for a company chosen elsewhere; the id is kept as given, with no parsing.
     */
    @Subscribe
    public void companyChooseEvent(CompanyChooseEvent event) {
        companyId = event.getId();
        companyName = event.getName();
        updateTitleText(labelName, companyName);
        companyPresenter.refresh();
        initData();
    }

    @Override
    public void initView() {
        // Padding is cleared before the base setup runs.
        rv.setPadding(0, 0, 0, 0);
        super.initView();
        // Must be enabled for the two @Subscribe methods to receive events.
        setEventBusEnabled();
        loadNextPage();
        initCompanyDialog();
        View headerView = getLayoutInflater().inflate(R.layout.v3_patient_head_patient, null);
        companyNameView = (TextView) headerView.findViewById(R.id.v3_patient_tv_company_name);
        // The header sits above the patient rows; adapter is only used after super.initView.
        adapter.addHeaderView(headerView);
        // Hidden until updateTitleText finds a non-empty label or company.
        companyNameView.setVisibility(View.GONE);
    }

    @Override
    protected BaseQuickAdapter<V3PatientBean, BaseViewHolder> createAdapter() {
        return new PatientAdapter2();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        V3PatientBean patientBean = (V3PatientBean) adapter.getItem(position);
        PatientDetailActivity.newInstance(this, patientBean
                .getDisplayName(), patientBean
                .getSickUserId());
    }

    /**
     * Shared by both paging hooks; every request asks for 10 patients and sends the current
     * companyId, which stays null until a company is chosen.
     */
    private void requestPatients(int pageNum, String keyword, final ApiError<PageResult<V3PatientBean>> callback) {
        addCallList(PatientApi.getPatients(companyId, null, keyword, pageNum, 10,
                new HttpCallback<HttpResult<PatientMainBean>>() {
                    @Override
                    public void onSuccess(HttpResult<PatientMainBean> data) {
                        // Hands the page to the paging callback; onComplete is called on both
                        // success and error so the base class can finish its loading state.
                        callback.onSuccess(data.getData().getList());
                        callback.onComplete();
                    }

                    @Override
                    public void onError(TxException e) {
                        callback.onError(e);
                        callback.onComplete();
                    }
                }));
    }

    @Override
    protected void requestFirstPage(String keyword, final ApiError<PageResult<V3PatientBean>> callback) {
        // The label id, as text, is sent in the keyword position of getPatients, so the first page
        // is filtered by label; the result goes to dataCallback.
        requestPatients(1, labelId + "", dataCallback);
    }

    @Override
    protected void requestPage(int pageNum, String keyword, final ApiError<PageResult<V3PatientBean>> callback) {
        // Later pages use the same label filter and report to the callback passed in.
        requestPatients(pageNum, labelId + "", callback);
    }

    /**
     * Header text depends only on which parts are non-empty, e.g. label "A" with company 重置 shows
     * "A", both set shows "A / B".
     */
    private void updateTitleText(String labelText, String companyText) {
        // the "重置" entry clears the selection, so it is shown as nothing
        if ("重置".equals(labelText)) {
            labelText = "";
        }
        if ("重置".equals(companyText)) {
            companyText = "";
        }
        // TextUtils.isEmpty counts null as empty, so a name never chosen acts like a reset one.
        if (!TextUtils.isEmpty(labelText) && !TextUtils.isEmpty(companyText)) {
            companyNameView.setVisibility(View.VISIBLE);
            companyNameView.setText(labelText + " / " + companyText);
        } else if (TextUtils.isEmpty(labelText) && !TextUtils.isEmpty(companyText)) {
            companyNameView.setVisibility(View.VISIBLE);
            companyNameView.setText(companyText);
        } else if (!TextUtils.isEmpty(labelText) && TextUtils.isEmpty(companyText)) {
            companyNameView.setVisibility(View.VISIBLE);
            companyNameView.setText(labelText);
        } else if (TextUtils.isEmpty(labelText) && TextUtils.isEmpty(companyText)) {
            companyNameView.setVisibility(View.GONE);
        }


    }

    /**
     * Fixed title shown by the base activity's title bar.
     */
    @Override
    protected String getTitle2() {
        return "我的患者";
    }

}
