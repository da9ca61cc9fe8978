package com.soltebex.prototype.module.main.fragment.patient;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.module.appoint.activity.AppointInfoActivity;
import com.soltebex.prototype.module.appoint.activity.MyAppointActivity;
import com.soltebex.prototype.module.association.HealthAssociationActivity;
import com.soltebex.prototype.module.disease.activity.Disease360Activity;
import com.soltebex.prototype.module.fm.activity.FmListActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.person.activity.PersonalInfoActivity;
import com.soltebex.prototype.module.person.activity.my.MyFavoriteActivity;
import com.soltebex.prototype.module.person.activity.my.MyPsychologyActivity;
import com.soltebex.prototype.module.person.activity.point.PointsActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;
import com.soltebex.prototype.module.setting.activity.SettingActivity;
import com.soltebex.prototype.module.v3activity.activity.MyActivity;
import com.soltebex.prototype.module.v3consult.activity.EapMyAppointActivity;
import com.soltebex.prototype.module.v3consult.activity.EmployeeListActivity;
import com.soltebex.prototype.module.v3consult.activity.MyEapActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.UserInfoBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.setting.SettingItemView;
import com.soltebex.txutils_ui.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvSignTip)
    TextView tvSignTip;
    @BindView(R.id.tvEditInfo)
    TextView tvEditInfo;
    @BindView(R.id.v3_personal_btn_my_activity)
    SettingItemView v3PersonalBtnMyActivity;
    @BindView(R.id.v3_personal_btn_my_test)
    SettingItemView v3PersonalBtnMyTest;
    @BindView(R.id.v3_personal_btn_my_expert)
    SettingItemView v3PersonalBtnMyExpert;

    @BindView(R.id.v3_personal_btn_my_department)
    SettingItemView v3PersonalBtnMyDepartment;
    @BindView(R.id.v3_personal_btn_my_eap)
    SettingItemView v3PersonalBtnMyEAP;
    @BindView(R.id.v3_personal_btn_my_eap_appoint)
    SettingItemView v3PersonalBtnMyEapAppoint;


    private TextView tvActivityBadge, tvExpertBadge, tvTestBadge;

    private boolean viewInitialized = false;
    private int eapStatus = -1;//EAP企业关系状态

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public void initData() {

    }

    /**
     * 提醒我eap对我进行了解除
     */
    private void showEapReleasedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("EAP关系已被解除");
        builder.setPositiveButton("是", null);
        builder.show();
    }

    /**
     * 初始化我参与的和专家门诊对应的新消息数量上的背景颜色等
     */
    private void initBadges() {
        int paddingH = DisplayUtils.dip2px(getContext(), 14);
        int paddingV = DisplayUtils.dip2px(getContext(), 4);
        tvActivityBadge = v3PersonalBtnMyActivity.getTvRightTitle();
        tvActivityBadge.setVisibility(View.INVISIBLE);
        tvActivityBadge.setBackgroundResource(R.drawable.message_shape_bg_round_pink);
        tvActivityBadge.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_white));
        tvActivityBadge.setPadding(paddingH, paddingV, paddingH, paddingV);

        tvTestBadge = v3PersonalBtnMyTest.getTvRightTitle();
        tvTestBadge.setVisibility(View.INVISIBLE);
        tvTestBadge.setBackgroundResource(R.drawable.message_shape_bg_round_pink);
        tvTestBadge.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_white));
        tvTestBadge.setPadding(paddingH, paddingV, paddingH, paddingV);

        tvExpertBadge = v3PersonalBtnMyExpert.getTvRightTitle();
        tvExpertBadge.setVisibility(View.INVISIBLE);
        tvExpertBadge.setBackgroundResource(R.drawable.message_shape_bg_round_pink);
        tvExpertBadge.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_white));
        tvExpertBadge.setPadding(paddingH, paddingV, paddingH, paddingV);
    }

    private void loadUserInfo() {
        if (!UserManager.isLogin()) {
            updateProfileView();
            return;
        }
        addRequest(PatientService.getUserInfo(new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                if (result.getEapInfo() != null && result.getEapInfo().size() > 0) {
                    eapStatus = result.getEapInfo().get(0).getStatus();
                }
                TxPatient patient2 = result.getData();
                if (patient2 == null) return;
                TxPatient patient = UserManager.getUser();
                if (patient == null) return;

                patient.setIscheckIn(patient2.getIscheckIn());
                patient.setTotalPointNum(patient2.getTotalPointNum());
                UserManager.getInstance().setUser(patient);
                patient2.getStatus();
                updateProfileView();
            }

            @Override
            public void onError(TxException ex) {
                updateProfileView();
            }
        }));
    }

    private void signIn() {
        addRequest(PatientService.signIn(new HttpCallback<HttpResult<SignInBean>>() {
            @Override
            public void onSuccess(HttpResult<SignInBean> result) {
                ToastUtils.show("签到成功");
                tvSign.setText("已签到");
                tvSign.setEnabled(false);

                SignInBean bean = result.getData();
                if (bean != null) {
                    tvSignTip.setText((bean.getTotalPointNum() >= 0 ? bean.getTotalPointNum() : 0) + "积分");
                }

                TxPatient patient = UserManager.getUser();
                patient.setIscheckIn(1);
                UserManager.getInstance().setUser(patient);
            }

            @Override
            public void onError(TxException ex) {
                ToastUtils.show("签到失败");
            }
        }));
    }

    private void updateProfileView() {
        if (UserManager.isLogin()) {//已经登录了
            TxPatient patient = UserManager.getUser();
            String nickName = patient.getNickName();
            tvName.setText(TextUtils.isEmpty(nickName) ? patient.getLoginName() : nickName);
            String url = patient.getHeadUrl();
            if (TextUtils.isEmpty(url)) {
                ivAvatar.setImageResource(R.drawable.def_avatar_doctor);
            } else {
                ImageLoader.getInstance().display(getActivity(), url, ivAvatar, R.drawable.def_avatar_doctor);
            }

            if (patient.getIscheckIn() >= 1) {
                tvSign.setEnabled(false);
                tvSign.setText("已签到");
            } else {
                tvSign.setEnabled(true);
                tvSign.setText("签到");
            }

            tvSignTip.setText((patient.getTotalPointNum() >= 0 ? patient.getTotalPointNum() : 0) + "积分");

            String debugInfo = "取数据==isCompanyMember=" + UserManager.getUser().isCompanyMember() + "---getIsManager==" + UserManager.getUser().getIsManager();

            if (1 == (UserManager.getUser().getIsManager())) {
                v3PersonalBtnMyDepartment.setVisibility(View.VISIBLE);
                v3PersonalBtnMyEAP.setVisibility(View.VISIBLE);
            } else {
                v3PersonalBtnMyDepartment.setVisibility(View.GONE);
                v3PersonalBtnMyEAP.setVisibility(View.GONE);
            }

        } else {
            tvName.setText("注册/登录");
            ivAvatar.setImageResource(R.drawable.def_avatar_doctor);
            tvSign.setEnabled(true);
            tvSign.setText("签到");
            tvSignTip.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        viewInitialized = true;
        updateProfileView();
        initBadges();
    }

    /**
     * 订阅消息更新我参与的和专家门诊的未读消息数量
     */
    @Subscribe
    public void onMsgEvent(BadgeEvent event) {
        switch (event.getType()) {
            case 1://我预约的活动
                tvActivityBadge.setText("" + event.getCount());
                if (event.getCount() > 0) {
                    tvActivityBadge.setVisibility(View.VISIBLE);
                } else {
                    tvActivityBadge.setVisibility(View.INVISIBLE);
                }
                break;
            case 2://专家门诊
                String debugInfo = "数量==" + event.getCount();
                tvExpertBadge.setText("" + event.getCount());
                if (event.getCount() > 0) {
                    tvExpertBadge.setVisibility(View.VISIBLE);
                } else {
                    tvExpertBadge.setVisibility(View.INVISIBLE);
                }
                break;
            case 3://我的测评
                tvTestBadge.setText("" + event.getCount());
                if (event.getCount() > 0) {
                    tvTestBadge.setVisibility(View.VISIBLE);
                } else {
                    tvTestBadge.setVisibility(View.INVISIBLE);
                }
                break;
            case 0://我的所有消息
                tvActivityBadge.setVisibility(View.INVISIBLE);
                tvExpertBadge.setVisibility(View.INVISIBLE);
                tvTestBadge.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        EventBus.getDefault().post(new UpdateRedDotEvent());
        if (!UserManager.isLogin()) {
            v3PersonalBtnMyDepartment.setVisibility(View.GONE);
            v3PersonalBtnMyEAP.setVisibility(View.GONE);
            v3PersonalBtnMyEapAppoint.setVisibility(View.GONE);
        } else {
            v3PersonalBtnMyEapAppoint.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.v3_eap_btn_setting, R.id.tvEditInfo, R.id.tvSign, R.id.tvSignTip, R.id.v3_personal_btn_encyclopedia, R.id.v3_personal_btn_station,
            R.id.v3_personal_btn_my_activity, R.id.v3_personal_btn_my_collection, R.id.v3_personal_btn_my_integral, R.id.v3_personal_btn_association, R.id.v3_personal_btn_my_registration, R.id.v3_personal_btn_my_test,//我的测试
            R.id.ivAvatar, R.id.tvName, R.id.v3_personal_btn_my_expert, R.id.v3_personal_btn_my_department, R.id.v3_personal_btn_my_eap, R.id.v3_personal_btn_my_eap_appoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
            case R.id.tvEditInfo:
            case R.id.tvName:
                if (UserManager.isLogin()) {
                    PersonalInfoActivity.newInstance(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.tvSign:
                if (UserManager.isLogin()) {
                    signIn();
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_eap_btn_setting:
                if (UserManager.isLogin()) {
                    SettingActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_activity:
                if (UserManager.isLogin()) {
                    MyActivity.newInstance(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_collection:
                if (UserManager.isLogin()) {
                    MyFavoriteActivity.newInstance(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_integral:
                if (UserManager.isLogin()) {
                    PointsActivity.newInstance(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_association:
                HealthAssociationActivity.newInstance(getContext());
                break;
            case R.id.v3_personal_btn_my_registration:
                if (UserManager.isLogin()) {
                    TxPatient patient = UserManager.getUser();
                    if (TextUtils.isEmpty(patient.getName()) || TextUtils.isEmpty(patient.getIdCard())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("您还未填写就诊人信息，是否去完善信息？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppointInfoActivity.newInstance(getContext());
                            }
                        });
                        builder.setNegativeButton("否", null);
                        builder.show();
                        break;
                    }
                }
                MyAppointActivity.newInstance(getActivity());
                break;
            case R.id.v3_personal_btn_my_test:
                if (UserManager.isLogin()) {
                    MyPsychologyActivity.newInstance(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_expert:
                if (UserManager.isLogin()) {
                    QuestionListActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_encyclopedia:
                Disease360Activity.start(getActivity());
                break;
            case R.id.v3_personal_btn_station:
                FmListActivity.start(getActivity(), 0, "");
                break;
            case R.id.v3_personal_btn_my_department://我的团队
                if (UserManager.isLogin()) {
                    if (0 == eapStatus || 2 == eapStatus) {
                        EmployeeListActivity.newInstance(getContext(), AccountUtil.getDepartmentId(), null);
                    } else {
                        showEapReleasedDialog();
                    }
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_eap://EAP关系管理
                if (UserManager.isLogin()) {
                    if (0 == eapStatus || 2 == eapStatus) {
                        MyEapActivity.newInstance(getContext());
                    } else {
                        showEapReleasedDialog();
                    }
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.v3_personal_btn_my_eap_appoint:
                if (UserManager.isLogin()) {
                    EapMyAppointActivity.newInstance(getContext());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().post(new UpdateRedDotEvent());
            if (viewInitialized) {
                loadUserInfo();
            }
        }
    }
}
