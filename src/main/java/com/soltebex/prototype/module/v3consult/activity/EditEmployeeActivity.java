/*
 * Loads one employee's details, lets the user change name, sex, department and labels, and saves
 * the changes. The id arrives in the "key_1" extra, which initView reads before loadDetail uses
 * it. loadDetail stores companyId and hands the response to fillEmployee, which sets sexIndex,
 * departmentId and labelIds; these are the defaults that the pickers and the save call start from.
 * Clicks open a sex dialog or the selection screens, and their LabelSelectedEvent replies
 * overwrite those fields. The Save button calls submitEdit, which posts EmployeeChangedEvent and
 * closes the screen. For non-admin users the label rows are hidden, the name is read-only and the
 * sex dialog does not open.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.feature.employee.event.EmployeeChangedEvent;
import com.soltebex.prototype.ui.patient.event.LabelSelectedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.patient.activity.SelectMultiActivity;
import com.soltebex.prototype.module.patient.activity.SelectSingleActivity;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeDetailBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.widget.CleanableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EditEmployeeActivity extends BaseLoginTitleActivity {
    @BindView(R.id.v3_eap_civ_avatar)
    CircleImageView v3EapCivAvatar;
    @BindView(R.id.v3_eap_cet_name)
    CleanableEditText v3EapCetName;
    @BindView(R.id.v3_eap_tv_sex)
    TextView v3EapTvSex;
    @BindView(R.id.v3_eap_tv_dept)
    TextView v3EapTvDept;
    @BindView(R.id.v3_eap_tv_phone)
    TextView v3EapTvPhone;
    @BindView(R.id.v3_eap_tv_label)
    TextView v3EapTvLabel;
    @BindView(R.id.v3_eap_label)
    TextView v3EapLabel;
    @BindView(R.id.rl_bumen)
    RelativeLayout rlBumen;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    /**
     * Read from the "key_1" extra in initView; it is 0 when the extra is missing.
     */
    private long employeeId;
    /**
     * -1 means no sex is chosen yet; this value is used as the dialog's preselected index and is
     * sent unchanged on save.
     */
    private int sexIndex = -1;
    private String[] sexNames;
    /**
     * Set from the first employee entry when the detail loads, and 0 until then; the pickers
     * receive it as a string.
     */
    private int companyId;
    /**
     * Sent on save; when it is empty, submitEdit uses the call that takes no department.
     */
    private String departmentId = "";
    /**
     * Label ids, each followed by a comma: labels 3 and 7 give "3,7,". The multi-picker receives
     * this as the current selection, and it is sent on save.
     */
    private String labelIds = "";

    /**
     * Puts the id in the "key_1" extra that initView reads back.
     */
    public static void newInstance(Context context, long id) {
        Intent intent = new Intent(context, EditEmployeeActivity.class);
        intent.putExtra("key_1", id);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "编辑";
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_edit_employee;
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        setupSaveButton();
        employeeId = getIntent().getLongExtra("key_1", 0);
        // The index of a name in this array must match the numeric sex code from the server and
        // the position in the dialog.
        sexNames = getResources().getStringArray(R.array.sex);
        if (!UserManager.isAdmin()){
            v3EapTvLabel.setVisibility(View.GONE);
            v3EapLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through EditEmployeeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * The row and its text share one case, so a tap on either does the same thing; the picker
     * calls pass companyId as a string, the current selection and a final 1 or 2.
     */
    @OnClick({R.id.rl_sex, R.id.v3_eap_tv_sex, R.id.rl_bumen, R.id.v3_eap_tv_dept, R.id.v3_eap_tv_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
            case R.id.v3_eap_tv_sex:
                if (UserManager.isAdmin()){
                    showSexDialog();
                }
                break;
            case R.id.rl_bumen:
            case R.id.v3_eap_tv_dept:
                // String concatenation turns companyId into text, so 12 becomes "12".
                SelectSingleActivity.newInstance(this, "" + companyId, departmentId, 1);
                break;
            case R.id.v3_eap_tv_label:
                SelectMultiActivity.newInstance(this, "" + companyId, labelIds, 2);
                break;
        }
    }

    // Type 5 carries the chosen department, type 2 the chosen labels
    @Subscribe
    public void onCheckEvent(LabelSelectedEvent event) {
        // The ids and shown names are replaced whole, so a picker result overrides what
        // fillEmployee loaded.
        if (event.getType() == 5){
            departmentId = event.getIds();
            v3EapTvDept.setText(event.getNames());
        } else if (event.getType() == 2){
            labelIds = event.getIds();
            v3EapTvLabel.setText(event.getNames());
        }
    }

    /**
     * Only the first entry of cmList is read; labels come from ulList.
     */
    private void fillEmployee(EmployeeDetailBean detailBean) {
        if (detailBean == null){
            return;
        }
        EmployeeBean employeeBean = detailBean.getCmList().get(0);
        ImageLoader.getInstance().loadImage(this, employeeBean.getHeadUrl(), v3EapCivAvatar, R.drawable.default_avatar);
        v3EapCetName.setText(employeeBean.getName());
        if (!UserManager.isAdmin()){
            // Name is read-only without edit permission
            v3EapCetName.setFocusable(false);
            v3EapCetName.setLongClickable(false);
            v3EapCetName.setInputType(InputType.TYPE_NULL);
            v3EapCetName.setFocusableInTouchMode(false);
        }
        v3EapTvPhone.setText(employeeBean.getMobileNO());
        // The sex string is parsed as an array index: "1" shows sexNames[1] and sets sexIndex to
        // 1, so the dialog opens with that item selected. An empty sex leaves sexIndex at -1.
        if (!TextUtils.isEmpty(employeeBean.getSex())) {
            v3EapTvSex.setText(sexNames[Integer.parseInt(employeeBean.getSex())]);
            sexIndex = Integer.parseInt(employeeBean.getSex());
        }
        v3EapTvDept.setText(employeeBean.getDepartmentName());
        // Keeps the current department on save unless the user picks a new one.
        departmentId = employeeBean.getDepartmentId();
        List<LabelBean> labelBeans = detailBean.getUlList();
        if (labelBeans != null) {
            // Labels A (id 3) and B (id 7) add "A B " to the text and "3,7," to labelIds.
            for (int i = 0; i < labelBeans.size(); i++) {
                v3EapTvLabel.append(labelBeans.get(i).getLabelName() + " ");
                labelIds += labelBeans.get(i).getLabelId() + ",";
            }
        }
    }

    /**
     * Adds a "保存" title-bar action that saves, and draws it in black.
     */
    private void setupSaveButton() {
        setRightText("保存", new View.OnClickListener() {
            @Override public void onClick(View v) {
                submitEdit();
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Opens a single-choice list with sexIndex preselected; a pick stores the new position and
     * shows the matching name.
     */
    private void showSexDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("选择性别")
                .items(sexNames);
        builder.itemsCallbackSingleChoice(sexIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                sexIndex = position;
                v3EapTvSex.setText(sexNames[position]);
                return false;
            }
        });
        builder.show();
    }

    /**
     * The name is trimmed before it is sent. A non-empty departmentId chooses the call that
     * includes the department. On success, both branches post EmployeeChangedEvent, show a toast
     * and finish.
     */
    private void submitEdit() {
        if (!TextUtils.isEmpty(departmentId)){
            addCallList(PatientApi.editEmployeeWithDepartment(employeeId, departmentId, v3EapCetName.getText().toString().trim(), sexIndex, labelIds, new HttpCallback<HttpResult>(this) {
                @Override
                public void onSuccess(HttpResult data) {
                    // EmployeeDetailActivity reloads its data when this event arrives.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmployeeChangedEvent());
                    toast("修改成功");
                    finish();
                }

                @Override
                public void onError(TxException txe) {

                }
            }));
        } else {
            addCallList(PatientApi.editEmployee(employeeId, v3EapCetName.getText().toString().trim(), sexIndex, labelIds, new HttpCallback<HttpResult>(this) {
                @Override
                public void onSuccess(HttpResult data) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmployeeChangedEvent());
                    toast("修改成功");
                    finish();
                }

                @Override
                public void onError(TxException txe) {

                }
            }));
        }
    }

    /**
     * The call is registered through addCallList. A successful response stores companyId and then
     * fills the form.
     */
    private void loadDetail() {
        addCallList(PatientApi.getEmployeeDetail(employeeId, new HttpCallback<HttpResult<EmployeeDetailBean>>(this) {
            @Override
            public void onSuccess(HttpResult<EmployeeDetailBean> data) {
                // Set before fillEmployee runs, so the pickers already have the company when the
                // form becomes usable.
                companyId = data.getData().getCmList().get(0).getCompanyId();
                fillEmployee(data.getData());
            }

            @Override
            public void onError(TxException txe) {

            }
        }));
    }
}
