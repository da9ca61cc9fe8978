/*
 * Shows the signed-in patient's profile header (name, avatar, check-in state and total points) and
 * sends taps on its entries to other screens. Drawing is done by refreshView, which reads only the
 * cached patient held by UserSession. loadPatient fetches fresh data on resume and when the tab
 * becomes visible, merges just the check-in flag and point total into that cached patient, then
 * redraws. signIn posts a check-in and updates the label, the tip and the cached flag directly.
 * The points, check-in and community entries send users who are not logged in to the login screen
 * instead.
 */
package com.soltebex.prototype.module.home.fragment.patient;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.module.community.activity.CommunityListActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.activtiy.PersonalInfoActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyFavoriteActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyLessonsActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyPsychologyActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyQuestionnaireActivity;
import com.soltebex.prototype.module.person.activtiy.point.PointsActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;
import com.soltebex.prototype.module.setting.activity.SettingActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvSignTip)
    TextView tvSignTip;
    @BindView(R.id.sivSetting)
    SettingItemView sivSetting;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.tvEditInfo)
    TextView tvEditInfo;
    @BindView(R.id.llMyPoints)
    LinearLayout llMyPoints;
    @BindView(R.id.llMyExpert)
    LinearLayout llMyExpert;
    @BindView(R.id.sivFavorite)
    SettingItemView sivFavorite;
    @BindView(R.id.sivPush)
    SettingItemView sivPush;
    @BindView(R.id.sivLessons)
    SettingItemView sivLessons;
    @BindView(R.id.sivTest)
    SettingItemView sivTest;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;

    /**
     * Becomes true in initView, where refreshView already writes to the bound views;
     * setUserVisibleHint checks it so that a visibility change arriving before that point starts
     * no request.
     */
    private boolean isLoaded = false;

    public PersonalFragment() {
        // Required empty public constructor
    }

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView() {
        isLoaded = true;
        // Draws from cached session data at once, before any network result arrives.
        refreshView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment from another screen picks up the
        // latest check-in state and points.
        loadPatient();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoaded) {
            loadPatient();
        }
    }

    @OnClick({R.id.ivAvatar, R.id.tvName, R.id.sivSetting, R.id.tvEditInfo, R.id.llMyPoints,
            R.id.llMyExpert, R.id.sivFavorite, R.id.sivPush, R.id.sivLessons, R.id.sivTest
            , R.id.tvSign, R.id.llCommunity, R.id.ivEdit, R.id.tvSignTip})
    public void onViewClicked(View view) {
        // Avatar, name and edit text share one target. Points, check-in and community check the
        // login first, while the other entries open without any check here.
        switch (view.getId()) {
            case R.id.ivAvatar:
            case R.id.tvName:
            case R.id.tvEditInfo:
                PersonalInfoActivity.start(getActivity());
                break;
            case R.id.sivSetting:
                SettingActivity.start(getActivity());
                break;
            case R.id.llMyPoints:
                if (UserSession.isLoggedIn()) {
                    PointsActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.llMyExpert:
                QuestionListActivity.start(getActivity());
                break;
            case R.id.sivFavorite:
                MyFavoriteActivity.start(getActivity());
                break;
            case R.id.sivPush:
                MyQuestionnaireActivity.start(getActivity());
                break;
            case R.id.sivLessons:
                MyLessonsActivity.start(getActivity());
                break;
            case R.id.sivTest:
                MyPsychologyActivity.start(getActivity(), "");
                break;
            case R.id.tvSign:
                if (UserSession.isLoggedIn()) {
                    // Disabled views take no clicks, and the button is disabled once checked in,
                    // so this branch runs only while the button is enabled.
                    signIn();
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.llCommunity:
                if (UserSession.isLoggedIn()) {
                    CommunityListActivity.launch(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Without a login it only redraws the logged-out state. With a login, a successful response
     * copies only the check-in flag and the point total onto the session's cached patient, so
     * fields such as name and avatar are not refreshed here. A null payload or a null cached
     * patient returns without redrawing. On error the view is redrawn from cached data.
     */
    private void loadPatient() {
        if (UserSession.isLoggedIn()) {
            addCall(UserApi.getPatientInfo(new HttpCallback2<HttpResult<TxPatient>>() {
                @Override
                public void onSuccess(HttpResult<TxPatient> result) {
                    TxPatient newPatient = result.getData();
                    if (newPatient == null) {
                        return;
                    }

                    TxPatient patient = UserSession.getPatient();
                    if (patient == null) {
                        return;
                    }

                    // update patient info
                    patient.setIscheckIn(newPatient.getIscheckIn());
                    patient.setTotalPointNum(newPatient.getTotalPointNum());
                    // Writes the changed patient back, so the session holds the merged values that
                    // refreshView reads next.
                    UserSession.getInstance().setPatient(patient);
                    refreshView();
                }

                @Override
                public void onError(TxException e) {
                    refreshView();
                }
            }));
        } else {
            refreshView();
        }
    }

    /**
     * Takes everything from UserSession and not from a response, so it shows whatever was last
     * cached. Example: an empty nickname with login name set shows the login name. An empty head
     * URL shows the default drawable, which is also the placeholder while a URL loads.
     */
    private void refreshView() {
        if (UserSession.isLoggedIn()) {
            TxPatient patient = UserSession.getPatient();
            String nickName = patient.getNickName();
            tvName.setText(TextUtils.isEmpty(nickName) ? patient.getLoginName() : nickName);
            String headUrl = patient.getHeadUrl();
            if (TextUtils.isEmpty(headUrl)) {
                ivAvatar.setImageResource(R.drawable.def_avatar_doctor);
            } else {
                ImageLoader.getInstance().loadImage(getActivity(), headUrl, ivAvatar, R.drawable.def_avatar_doctor);
            }

            // Any value of 1 or more counts as checked in. A lower value re-enables the button.
            if (patient.getIscheckIn() >= 1) {
                tvSign.setEnabled(false);
                tvSign.setText("已签到");
            } else {
                tvSign.setEnabled(true);
                tvSign.setText("签到");
            }
            // The total comes from the cached patient, so it reflects the last merge done by
            // loadPatient or whatever the session already held.
            tvSignTip.setText("总积分：" + patient.getTotalPointNum());
        } else {
            // Resets every field, so the name, avatar and check-in state of an earlier session do
            // not stay on screen after a logout.
            tvName.setText("注册/登录");
            ivAvatar.setImageResource(R.drawable.def_avatar_doctor);
            tvSign.setEnabled(true);
            tvSign.setText("签到");
            tvSignTip.setText("签到送积分");
        }
    }

    /**
     * On success it sets the label and tip directly instead of calling refreshView, and marks the
     * cached patient with 1. That keeps the button disabled on later redraws.
     */
    private void signIn() {
        addCall(UserApi.getSignIn(new HttpCallback2<HttpResult<SignInBean>>() {
            @Override
            public void onSuccess(HttpResult<SignInBean> result) {
                ToastUtils.show("签到成功");
                tvSign.setText("已签到");
                tvSign.setEnabled(false);
                SignInBean bean = result.getData();
                // When the response carries no data, the tip keeps its previous text.
                if (bean != null) {
                    tvSignTip.setText("总积分：" + bean.getTotalPointNum());
                }

                TxPatient patient = UserSession.getPatient();
                patient.setIscheckIn(1);
                UserSession.getInstance().setPatient(patient);
            }

            @Override
            public void onError(TxException e) {
                // Only a toast is shown and the button stays enabled, so the user can tap again.
                ToastUtils.show("签到失败");
            }
        }));
    }

}
