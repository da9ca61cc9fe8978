/*
 * Edits and saves the logged-in patient's visit details: name, ID number, phone and visit type.
 * The patient is read from UserManager into the form. The visit type is chosen from a ListPicker
 * built over the visit_type string array. The title-bar save button runs submitInfo, which checks
 * the fields, sends them through UserService.updatePatient and, on success, writes them back into
 * the cached patient. The visit type is stored and sent as the position of the chosen entry in
 * that array, not as its text, so the array order must stay stable.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.event.BaseEvent;
import com.soltebex.prototype.baselibrary.utils.ValidateUtils;
import com.soltebex.prototype.baselibrary.view.ListPicker;
import com.soltebex.prototype.api.service.UserService;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointInfoActivity extends BaseTitleActivity {

    @BindView(R.id.et_info_name)
    TextView etInfoName;
    @BindView(R.id.et_info_number)
    TextView etInfoNumber;
    @BindView(R.id.et_info_phone)
    TextView etInfoPhone;
    @BindView(R.id.et_info_type)
    TextView etInfoType;

    @Override
    public int getViewByXml() {
        return R.layout.appoint_activity_person_info;
    }

    private ListPicker typePicker;
    private TxPatient patient;
    /**
     * Starts empty and is replaced by initTypePicker with the visit_type entries. initData looks
     * up an index in it, so it must be filled before a stored visit type is shown.
     */
    private List<String> visitTypes = new ArrayList<>();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AppointInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "就诊信息";
    }

    @Override
    public void initData() {
        // A name or ID number that already has a value is locked so it cannot be changed here; the
        // phone field always stays editable.
        patient = UserManager.getPatient();
        if (!TextUtils.isEmpty(patient.getName())) {
            etInfoName.setEnabled(false);
            etInfoName.setFocusable(false);
        }
        if (!TextUtils.isEmpty(patient.getIdCard())) {
            etInfoNumber.setEnabled(false);
            etInfoNumber.setFocusable(false);
        }
        etInfoName.setText(patient.getName());
        etInfoPhone.setText(patient.getMobileNO());
        etInfoNumber.setText(patient.getIdCard());
        // The stored insureType is an index string into visitTypes, so "1" shows the second entry;
        // it must parse as an int within the list size. An empty value shows the prompt text,
        // which the contains check in submitInfo later rejects.
        etInfoType.setText(TextUtils.isEmpty(patient.getInsureType())
                ? "请选择就诊类型" : visitTypes.get(Integer.parseInt(patient.getInsureType())));
    }

    @Override
    public void initView() {
        setRightVisibility(false, true, false);
        getRightTextView().setText("保存");
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        getRightTextView().setOnClickListener((v) -> {
            submitInfo();
        });
        initTypePicker();
    }

    private void initTypePicker() {
        // This local array shadows the field, which is set through this.
        String[] visitTypes = getResources().getStringArray(R.array.visit_type);
        this.visitTypes = new ArrayList<>(Arrays.asList(visitTypes));
        typePicker = new ListPicker(this, this.visitTypes);
        // Only the label is updated; submitInfo recovers the index from the label text when
        // saving.
        typePicker.setOnSelectListener((text, pos) -> {
            etInfoType.setText(text);
        });
    }

    private void submitInfo() {
        String name = etInfoName.getText().toString().trim();
        String idCard = etInfoNumber.getText().toString().trim();
        String mobileNO = etInfoPhone.getText().toString().trim();
        String insureType = etInfoType.getText().toString().trim();

        // A 15-character ID number is refused with a toast asking for a second-generation ID
        // before any other check runs.
        if (idCard.length() == 15) {
            toast("请输入第二代身份证号码");
            return;
        }
        if (!ValidateUtils.getInstance().verifyName(this, name)
                || !ValidateUtils.getInstance().checkIdCard(this, idCard)
                || !ValidateUtils.getInstance().checkPhone(this, mobileNO)) {
            return;
        }
        // The label must match an array entry exactly, which rejects the prompt text left when
        // nothing was picked.
        if (!visitTypes.contains(insureType)) {
            ToastUtils.show(this, "请选择就诊类型");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("mobileNO", mobileNO);
        // The index is sent as a string, so the third entry gives "2", the same form initData
        // parses back.
        params.put("insureType", visitTypes.indexOf(insureType) + "");

        addCallList(UserService.updatePatient(params, new ResponseCallback<HttpResult<List<TxPatient>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                // The cached patient changes only after the server accepts the update. It is then
                // persisted, and event code 7 is posted on the default EventBus before the screen
                // closes.
                patient.setName(name);
                patient.setMobileNO(mobileNO);
                patient.setIdCard(idCard);
                patient.setInsureType(visitTypes.indexOf(insureType) + "");
                // 更新用户信息
                UserManager.getInstance().savePatient(patient);

                EventBus.getDefault().post(new BaseEvent(7, null));
                AppointInfoActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @OnClick(R.id.et_info_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_info_type:
                typePicker.show(this);
                break;
            default:
                break;
        }
    }
}
