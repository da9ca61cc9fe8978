/*
 * Presents the same department-filtered, searchable employee list as EmployeeListActivity, but
 * pages through PatientApi.searchEmployees, which also receives the company id and sends the
 * department id as text. initView takes the company id from the intent, checkScales decides
 * whether a 量表 button appears, and loadNextPage builds the department popup and fills it from the
 * server. departmentId is the shared state: the popup writes it and every page request reads it. A
 * scale chosen in the ScaleMenu comes back as a ScaleChooseEvent and opens EmployeeScaleActivity.
 */
package com.soltebex.prototype.module.v3consult.activity;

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

public class EmployeeListTwoActivity extends BaseTitlePageActivity<EmployeeBean> {
    /**
     * Department filter for searchEmployees, sent as its decimal text; 0 ("0") both at start and
     * after the reset row is chosen.
     */
    private int departmentId;
    private String companyId;
    /**
     * Filled only by getTitleText, so scaleChooseEvent sends null here if the title was never
     * requested.
     */
    private String companyName;
    private CompanyAdapter companyAdapter;

    /**
     * Popup rows once loaded: the reset row at index 0, then the server's departments in order
     * from index 1.
     */
    private List<EmployeeListBean> departments = new ArrayList<>();
    /**
     * Index of the highlighted popup row, or -1 for none; the reset row never counts as selected.
     */
    int selectedIndex = -1;
    private PopupDialog departmentDialog;
    private ScaleMenu scaleMenu;
    private boolean hasScales;
    private boolean hasDepartments;

    /**
     * Stores the company id under "key_1" and the name under "key_2", the keys initView and
     * getTitleText read.
     */
    public static void newInstance(Context context, String companyId, String companyName) {
        Intent intent = new Intent(context, EmployeeListTwoActivity.class);
        intent.putExtra("key_1", companyId);
        intent.putExtra("key_2", companyName);
        context.startActivity(intent);
    }

    /**
     * Creates the department popup and sends the department request; rows appear in the popup only
     * after a successful response.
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
        // Row 0 clears the highlight and sets departmentId to the reset row's 0; any other row
        // becomes the highlight and supplies its own id. initData comes after the id is stored so
        // it searches with the new filter.
        companyAdapter.setItemClickListener(new CompanyAdapter.LabelItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position != 0){
                    selectedIndex = position;
                }else{
                    selectedIndex = -1;
                }
                departmentId = departments.get(position).getDepartMentId();

                initData();
                departmentDialog.dismiss();
                companyAdapter.notifyDataSetChanged();
            }
        });

        // Only a non-reset row equal to selectedIndex turns blue; every other row, including row
        // 0, keeps the plain color.
        companyAdapter.setViewConverter(new CompanyAdapter.LabelViewConverter() {
            @Override
            public <T> void convert(CompanyViewHolder holder, T data, int position) {
                TextView tvLabel = holder.getView(R.id.v3_eap_tv_company);
                tvLabel.setText(departments.get(position).getName());
                if(position != 0){
                    if(position == selectedIndex){
                        tvLabel.setTextColor(Color.parseColor("#1E70EA"));
                    }else{
                        tvLabel.setTextColor(Color.parseColor("#1A1B1B"));
                    }
                }else{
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

        // Error, failure and completion callbacks are empty, so a failed request leaves no
        // departments and no 部门 button.
        addCallList(PatientApi.getDepartments(companyId, 1, new ApiError<List<OptionBean>>() {
            @Override
            public void onSuccess(List<OptionBean> optionBeans) {
                // The 部门 button and reset row exist only when the server returned departments, so
                // an empty result means the popup is never offered.
                if(optionBeans.size()>0){
                    EmployeeListBean employeeListBean = new EmployeeListBean();
                    employeeListBean.setName("重置");
                    employeeListBean.setDepartMentId(0);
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
                for(int i=0;i<optionBeans.size();i++){
                    EmployeeListBean bean = new EmployeeListBean();
                    bean.setName(optionBeans.get(i).getDepartmentName());
                    bean.setCompanyId(optionBeans.get(i).getCompanyId());
                    bean.setDepartMentId(optionBeans.get(i).getDepartMentId());
                    departments.add(bean);
                }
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
     * Adds the 量表 button only when page 1 of the company's scales is non-empty; request errors are
     * ignored.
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
        setRightText("量表/部门", EmployeeListActivity.scaleOrDepartment(this, this::showScaleMenu, departmentDialog::show));
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Creates the ScaleMenu once and saves companyId to preferences at that moment; later taps
     * just show the cached menu under rlTitle.
     */
    private void showScaleMenu() {
        if(scaleMenu==null){
            PrefUtils.put(MobSDK.getContext(), "companyId", companyId);
            scaleMenu = new ScaleMenu(this, companyId);
            String message = "ID数据===" + companyId;
        }
        scaleMenu.show(R.id.rlTitle);
    }

    @Override
    public void initView() {
        rv.setPadding(0,0,0,0);
        super.initView();
        // Needed for scaleChooseEvent, which receives scale choices as EventBus events.
        setEventBusEnabled();
        // Must precede checkScales and loadNextPage, both of which send companyId.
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
    public void scaleChooseEvent(ScaleChooseEvent event){
        int scaleId = event.getScaleId();
        scaleMenu.hide();
        EmployeeScaleActivity.newInstance(this,scaleId,companyName,companyId);
    }

    @Override
    protected void requestFirstPage(String keyword, ApiError<PageResult<EmployeeBean>> callback) {
        addCallList(PatientApi.searchEmployees(companyId,keyword,departmentId+"",1,dataCallback));
    }

    @Override
    protected void requestPage(int pageIndex, String keyword, ApiError<PageResult<EmployeeBean>> callback) {
        addCallList(PatientApi.searchEmployees(companyId,keyword,departmentId+"",pageIndex,callback));
    }
}
