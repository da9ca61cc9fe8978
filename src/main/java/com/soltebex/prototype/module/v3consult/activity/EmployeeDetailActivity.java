/*
 * Shows one employee's profile as read-only: avatar, name, sex, department, phone, labels and a
 * list of scale entries. The id comes from the "key_1" extra and drives loadDetail. The edit
 * button opens EditEmployeeActivity with the same id. When that screen saves and posts
 * EmployeeChangedEvent, this screen loads the data again. Non-admin users do not see the label
 * rows.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.feature.employee.adapter.EmployeeScaleAdapter;
import com.soltebex.prototype.feature.employee.event.EmployeeChangedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeDetailBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EmployeeDetailActivity extends BaseLoginTitleActivity {
    @BindView(R.id.v3_eap_avatar)
    TextView v3EapAvatar;
    @BindView(R.id.v3_eap_civ_avatar)
    CircleImageView v3EapCivAvatar;
    @BindView(R.id.v3_eap_name)
    TextView v3EapName;
    @BindView(R.id.v3_eap_tv_name)
    TextView v3EapTvName;
    @BindView(R.id.v3_eap_sex)
    TextView v3EapSex;
    @BindView(R.id.v3_eap_tv_sex)
    TextView v3EapTvSex;
    @BindView(R.id.v3_eap_dept)
    TextView v3EapDept;
    @BindView(R.id.v3_eap_tv_dept)
    TextView v3EapTvDept;
    @BindView(R.id.v3_eap_phone)
    TextView v3EapPhone;
    @BindView(R.id.v3_eap_tv_phone)
    TextView v3EapTvPhone;
    @BindView(R.id.v3_eap_rv_scale)
    RecyclerView v3EapRvScale;
    @BindView(R.id.v3_eap_tv_label)
    TextView v3EapTvLabel;
    @BindView(R.id.v3_eap_label)
    TextView v3EapLabel;

    /**
     * Read from the "key_1" extra; it is 0 when the extra is missing.
     */
    private long employeeId;

    /**
     * Puts the id in the "key_1" extra that initView reads back.
     */
    public static void newInstance(Context context, long id) {
        Intent intent = new Intent(context, EmployeeDetailActivity.class);
        intent.putExtra("key_1", id);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "员工详情";
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_employee;
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        // loadDetail depends on this value being set.
        employeeId = getIntent().getLongExtra("key_1", 0);
        if (!UserManager.isAdmin()){
            v3EapTvLabel.setVisibility(View.GONE);
            v3EapLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields and the edit button click through EmployeeDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    // Reload after the employee was edited
    @Subscribe
    public void onUpdateEvent(EmployeeChangedEvent event) {
        loadDetail();
    }

    @OnClick(R.id.v3_eap_btn_edit)
    public void onClick() {
        // Passes the same employeeId, so the edit form loads this employee.
        EditEmployeeActivity.newInstance(this, employeeId);
    }

    /**
     * Only the first cmList entry is shown. Its sex string is parsed as an index into R.array.sex,
     * so "0" shows the first name, and an empty sex leaves the text unchanged.
     */
    private void fillEmployee(EmployeeDetailBean detailBean) {
        if (detailBean == null){
            return;
        }
        EmployeeBean employeeBean = detailBean.getCmList().get(0);
        ImageLoader.getInstance().loadImage(this, employeeBean.getHeadUrl(), v3EapCivAvatar, R.drawable.default_avatar);
        v3EapTvName.setText(employeeBean.getName());
        if (!TextUtils.isEmpty(employeeBean.getSex())) {
            v3EapTvSex.setText(getResources().getStringArray(R.array.sex)[Integer.parseInt(employeeBean.getSex())]);
        }
        v3EapTvDept.setText(employeeBean.getDepartmentName());
        v3EapTvPhone.setText(employeeBean.getMobileNO());
        List<LabelBean> labelBeans = detailBean.getUlList();
        if (labelBeans != null) {
            // The label text is cleared before appending, so a reload after an edit replaces the
            // labels rather than adding to them; labels A and B show as "A B ".
            v3EapTvLabel.setText("");
            for (int i = 0; i < labelBeans.size(); i++) {
                v3EapTvLabel.append(labelBeans.get(i).getLabelName() + " ");
            }
        }
        // A new layout manager and adapter are set on every fill, so a reload replaces the whole
        // list. The empty view appears when qList has no items.
        v3EapRvScale.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<EmployeeDetailBean.QListBean, BaseViewHolder> adapter = new EmployeeScaleAdapter(detailBean.getQList());
        adapter.setEmptyView(ErrorViewHelper.createEmptyView(this, v3EapRvScale));
        v3EapRvScale.setAdapter(adapter);
    }

    /**
     * Runs both on first load and after each EmployeeChangedEvent; the request is registered
     * through addCallList.
     */
    private void loadDetail() {
        addCallList(PatientApi.getEmployeeDetail(employeeId, new HttpCallback<HttpResult<EmployeeDetailBean>>(this) {
            @Override
            public void onSuccess(HttpResult<EmployeeDetailBean> data) {
                fillEmployee(data.getData());
            }

            @Override
            public void onError(TxException txe) {

            }
        }));
    }
}
