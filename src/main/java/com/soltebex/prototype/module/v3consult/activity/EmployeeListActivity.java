/*
 * Shows a paged, searchable list of a company's employees and lets the user narrow it to one
 * department or jump to an assessment scale. initView reads the company id from the launching
 * intent, then checkScales asks for the company's scales and loadNextPage builds the department
 * popup and fetches its departments. Picking a department stores its id in departmentId and
 * reloads, and both page requests send that id, so the popup and the list share this one field. A
 * scale chosen from the ScaleMenu arrives as a ScaleChooseEvent, which opens
 * EmployeeScaleActivity.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.app.AlertDialog;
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
import com.mob.MobSDK;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.ui.label.adapter.CompanyAdapter;
import com.soltebex.prototype.ui.label.holder.CompanyViewHolder;
import com.soltebex.prototype.ui.eap.adapter.EmployeeAdapter;
import com.soltebex.prototype.ui.eap.event.ScaleChooseEvent;
import com.soltebex.prototype.ui.eap.popup.ScaleMenu;
import com.soltebex.prototype.module.patient.model.OptionBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeListBean;
import com.soltebex.prototype.module.v3consult.model.ScaleBean;
import com.soltebex.prototype.module.videoconferencing.PopupDialog;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EmployeeListActivity extends BaseTitlePageActivity<EmployeeBean> {
    /**
     * Department filter sent with every employee page request; it is 0 before any choice and again
     * after the reset row is picked, so reset restores the starting value.
     */
    private int departmentId;
    private String companyId;
    /**
     * Assigned only inside getTitleText, so scaleChooseEvent passes null for it until the title
     * has been requested.
     */
    private String companyName;
    private CompanyAdapter companyAdapter;

    /**
     * Rows of the department popup: once departments load, index 0 is the reset row and index i (i
     * ≥ 1) is server department i − 1.
     */
    private List<EmployeeListBean> departments = new ArrayList<>();
    /**
     * Popup row drawn highlighted; -1 means none, which is also what picking the reset row at
     * index 0 sets.
     */
    int selectedIndex = -1;
    private PopupDialog departmentDialog;
    private ScaleMenu scaleMenu;
    private boolean hasScales;
    private boolean hasDepartments;

    /**
     * The company id goes in "key_1" and the company name in "key_2"; initView and getTitleText
     * read them back under those keys.
     */
    public static void newInstance(Context context, String companyId, String companyName) {
        Intent intent = new Intent(context, EmployeeListActivity.class);
        intent.putExtra("key_1", companyId);
        intent.putExtra("key_2", companyName);
        context.startActivity(intent);
    }

    /**
     * Builds the department popup around the shared departments list and starts the department
     * request; the popup list stays empty until that request succeeds.
     */
    private void loadNextPage() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_layout, null);
        departmentDialog = new PopupDialog(
                this, 0, 0, view, R.style.DialogTheme);
        RecyclerView list = view.findViewById(R.id.list);
        ImageView closeIv = view.findViewById(R.id.v3_patient_iv_close);
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);
        //适配器
        companyAdapter = new CompanyAdapter(this, R.layout.v3_eap_item_company, departments);
        list.setAdapter(companyAdapter);
        // With rows [重置, A, B], tapping row 2 sets selectedIndex to 2 and departmentId to B's id,
        // while tapping row 0 sets -1 and 0. initData runs after departmentId changes so any load
        // it starts uses the new filter, and notifyDataSetChanged redraws the highlight.
        companyAdapter.setItemClickListener(new CompanyAdapter.LabelItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != 0) {
                    selectedIndex = position;
                } else {
                    selectedIndex = -1;
                }
                departmentId = departments.get(position).getDepartMentId();

                initData();
                departmentDialog.dismiss();
                companyAdapter.notifyDataSetChanged();
            }
        });

        // Labels each row and colors only the selected non-reset row blue; the reset row is always
        // drawn in the plain color.
        companyAdapter.setViewConverter(new CompanyAdapter.LabelViewConverter() {
            @Override
            public <T> void convert(CompanyViewHolder holder, T data, int position) {
                TextView tvLabel = holder.getView(R.id.v3_eap_tv_company);
                tvLabel.setText(departments.get(position).getName());
                if (position != 0) {
                    if (position == selectedIndex) {
                        tvLabel.setTextColor(Color.parseColor("#1E70EA"));
                    } else {
                        tvLabel.setTextColor(Color.parseColor("#1A1B1B"));
                    }
                } else {
                    tvLabel.setTextColor(Color.parseColor("#1A1B1B"));
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                departmentDialog.dismiss();
            }
        });

        // Requests page 1 of the company's departments. Errors, failures and completion are
        // ignored, so on any failure the popup stays empty and no 部门 button appears.
        addCallList(PatientApi.getDepartments(companyId, 1, new ApiError<List<OptionBean>>() {
            @Override
            public void onSuccess(List<OptionBean> optionBeans) {
                // The reset row and the 部门 button are added only when at least one department came
                // back; with none, nothing in this class shows the popup.
                if (optionBeans.size() > 0) {
                    EmployeeListBean employeeListBean = new EmployeeListBean();
                    employeeListBean.setName("重置");
                    employeeListBean.setDepartMentId(0);
                    // Put at the front so the departments appended below start at index 1,
                    // matching the position checks in the click listener and converter.
                    departments.add(0, employeeListBean);
                    setRightText("部门", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            departmentDialog.show();
                        }
                    });
                    getRightTextView().setTextColor(getResources().getColor(R.color.black));
                    hasDepartments = true;
                    if (hasScales) {
                        setBothButton();
                    }
                }
                for (int i = 0; i < optionBeans.size(); i++) {
                    EmployeeListBean bean = new EmployeeListBean();
                    bean.setName(optionBeans.get(i).getDepartmentName());
                    bean.setCompanyId(optionBeans.get(i).getCompanyId());
                    bean.setDepartMentId(optionBeans.get(i).getDepartMentId());
                    departments.add(bean);
                }
                companyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException e) {
            }

            public void onFailure(HttpResult<List<OptionBean>> result) {
            }

            @Override
            public void onComplete() {
            }

        }));
    }

    /**
     * Asks for page 1 of the company's scales and adds the 量表 title button only if that page has
     * at least one entry; errors are ignored, leaving no button.
     */
    private void checkScales() {
        String message = "接口传参ID数据===" + companyId;
        addCallList(PatientApi.getScaleList(companyId, 1, new HttpCallback<HttpResult<PageResult<ScaleBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResult<ScaleBean>> result) {
                if (result.getData().getResultList().size() > 0) {
                    addScaleButton();
                }
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    private void addScaleButton() {
        setRightText("量表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScaleMenu();
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
        hasScales = true;
        if (hasDepartments) {
            setBothButton();
        }
    }

    private void setBothButton() {
        setRightText("量表/部门", scaleOrDepartment(this, this::showScaleMenu, departmentDialog::show));
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * A title-button listener that asks whether to open the scale menu or the department filter;
     * EmployeeListTwoActivity uses it too.
     */
    static View.OnClickListener scaleOrDepartment(Context context, Runnable scales, Runnable departments) {
        return v -> new AlertDialog.Builder(context)
                .setItems(new String[]{"量表", "部门"}, (dialog, which) -> (which == 0 ? scales : departments).run())
                .show();
    }

    /**
     * The ScaleMenu is built on the first tap and reused afterwards, so companyId is written to
     * preferences under "companyId" only that first time.
     */
    private void showScaleMenu() {
        if (scaleMenu == null) {
            PrefUtils.put(MobSDK.getContext(), "companyId", companyId);
            scaleMenu = new ScaleMenu(this, companyId);
            String message = "ID数据===" + companyId;
        }
        scaleMenu.show(R.id.rlTitle);
    }

    @Override
    public void initView() {
        rv.setPadding(0, 0, 0, 0);
        super.initView();
        // scaleChooseEvent is an EventBus subscriber, so event delivery is switched on here with
        // the rest of the setup.
        setEventBusEnabled();
        // Read before checkScales and loadNextPage, since both requests send companyId.
        companyId = getIntent().getStringExtra("key_1");
        setupSearch("请输入姓名");
        checkScales();
        loadNextPage();
    }


    @Override
    protected String getTitle2() {
        companyName = getIntent().getStringExtra("key_2");
        return TextUtils.isEmpty(companyName) ? "我的单位" : "人员列表";
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<EmployeeBean, BaseViewHolder> createAdapter() {
        return new EmployeeAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmployeeBean employeeBean = (EmployeeBean) adapter.getItem(position);
        EmployeeDetailActivity.newInstance(this, employeeBean.getId_());
    }

    @Subscribe
    public void scaleChooseEvent(ScaleChooseEvent event) {
        int scaleId = event.getScaleId();
        scaleMenu.hide();
        EmployeeScaleActivity.newInstance(this, scaleId, companyName, companyId);
    }

    @Override
    protected void requestFirstPage(String keyword, ApiError<PageResult<EmployeeBean>> callback) {
        addCallList(PatientApi.getEmployees(keyword, departmentId, 1, dataCallback));
    }

    @Override
    protected void requestPage(int pageIndex, String keyword, ApiError<PageResult<EmployeeBean>> callback) {
        addCallList(PatientApi.getEmployees(keyword, departmentId, pageIndex, callback));
    }
}
