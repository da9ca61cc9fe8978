/*
 * Shows the logged-in doctor's profile summary with a sign-in button, an unread-message badge and
 * menu entries that open other screens. The data comes from the user cached in UserManager.
 * initView fills in the name. Each time the fragment becomes visible after initData has run,
 * loadDoctorInfo fetches the sign-in state and points, merges them into the cached user, and
 * showDoctorInfo redraws from that cache. Signing in also writes back to the cached user, so later
 * redraws keep the button disabled.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.module.CommonResponse.CommonResponseActivity;
import com.soltebex.prototype.module.article.activity.PublishArticleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.message.activity.MessageActivity;
import com.soltebex.prototype.module.monitor.MonitorActivity;
import com.soltebex.prototype.module.person.activity.PersonalInfoDoctorActivity;
import com.soltebex.prototype.module.person.activity.my.MyFavoriteActivity;
import com.soltebex.prototype.module.person.activity.my.MyMienListActivity;
import com.soltebex.prototype.module.person.activity.point.PointsActivity;
import com.soltebex.prototype.module.setting.activity.FeedbackActivity;
import com.soltebex.prototype.module.setting.activity.SettingActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class PersonalFragment_Doctor extends BaseFragment {

  @BindView(R.id.ivGender)
  ImageView ivGender;
  @BindView(R.id.tvHospitalName)
  TextView tvHospitalName;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvPoint)
  TextView tvPoint;
  @BindView(R.id.title_right_text)
  TextView titleRightText;
  @BindView(R.id.ivAvatar)
  RoundedImageView ivAvatar;
  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.v3_personal_tv_unread_num)
  TextView v3PersonalTvUnreadNum;

  /**
   * The user last read from UserManager, replaced by initView and by each showDoctorInfo.
   */
  private TxDoctor doctor;
  /**
   * Until initData sets this, visibility changes send no request, so a visibility hint that
   * arrives before initialization does not call loadDoctorInfo.
   */
  boolean dataLoaded;

  private void setGenderIcon(String gender) {
    // "0" picks the female icon; any other value, null included, picks the male icon.
    if ("0".equals(gender)) {
      ivGender.setImageResource(R.drawable.ic_sex_female);
    } else {
      ivGender.setImageResource(R.drawable.ic_sex_male);
    }
  }

  public static PersonalFragment_Doctor newInstance() {
    return new PersonalFragment_Doctor();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personal_doctor;
  }

  private void requestSignIn() {
    // On success the button is disabled and relabelled, and the cached user is marked checked in
    // (1), so showDoctorInfo keeps it disabled later. On error only a toast appears and the button
    // stays enabled for another try.
    addRequest(PatientService.signIn(new HttpCallback<HttpResult<SignInBean>>() {
      @Override
      public void onSuccess(HttpResult<SignInBean> result) {
        ToastUtils.show("签到成功");
        titleRightText.setEnabled(false);
        titleRightText.setText("已签到");
        SignInBean data = result.getData();
        if (data != null) {
          // Shows the total from the response with a suffix appended, e.g. 120 becomes "120分";
          // with no data the old points stay.
          tvPoint.setText(data.getTotalPointNum() + "分");
        }
        // The cached user is read without a null check; the click handler calls requestSignIn only
        // when logged in.
        TxDoctor txDoctor = UserManager.getDoctor();
        txDoctor.setIscheckIn(1);
        UserManager.getInstance().saveUser(txDoctor);
      }

      @Override
      public void onError(TxException e) {
        ToastUtils.show("签到失败");
      }
    }));
  }

  private void loadDoctorInfo() {
    if (!UserManager.isLogin()) {
      return;
    }
    // Only the sign-in flag and total points are copied from the server; other cached fields stay
    // as they were. showDoctorInfo runs even when data is null, redrawing from the cache, while an
    // error leaves the screen unchanged.
    addRequest(PatientService.getDoctorInfo(new HttpCallback<HttpResult<TxDoctor>>() {
      @Override
      public void onSuccess(HttpResult<TxDoctor> result) {
        TxDoctor data = result.getData();
        if (data != null) {
          TxDoctor txDoctor = UserManager.getDoctor();
          txDoctor.setIscheckIn(data.getIscheckIn());
          txDoctor.setTotalPointNum(data.getTotalPointNum());
          UserManager.getInstance().saveUser(txDoctor);
        }
        showDoctorInfo();
      }

      @Override
      public void onError(TxException e) {
      }
    }));
  }

  private void showDoctorInfo() {
    if (!UserManager.isLogin()) {
      return;
    }
    doctor = UserManager.getDoctor();
    String doctorIdUrl = doctor.getHeadUrl();
    // 头像为空时使用本地默认头像
    if (TextUtils.isEmpty(doctorIdUrl)) {
      // The default is passed as the numeric resource id in string form, through the same
      // loadImage call that takes URLs.
      doctorIdUrl = String.valueOf(R.drawable.default_doctor_man);
    }
    ImageLoader.getInstance().loadImage(getActivity(), doctorIdUrl, ivAvatar);
    // The icon is set again below by a different rule, and that later call decides what is shown:
    // "1" gives male, anything else female.
    setGenderIcon(doctor.getSex());
    tvHospitalName.setText(doctor.getHosName());
    tvTitle.setText(doctor.getHealthJobTitle());
    tvPoint.setText(doctor.getTotalPointNum() + "分");
    if ("1".equals(doctor.getSex())) {
      ivGender.setImageResource(R.drawable.ic_sex_male);
    } else {
      ivGender.setImageResource(R.drawable.ic_sex_female);
    }

    // 1 已签到
    if (doctor.getIscheckIn() == 1) {
      titleRightText.setEnabled(false);
      titleRightText.setText("已签到");
    }
  }

  @Override
  public void initData() {
      // Only marks the fragment as ready; the actual loading happens in setUserVisibleHint.
      dataLoaded=true;
  }

  @Override
  public void initView() {
    setEventBusEnabled();
    // The label is set before the null check, so it appears even when no user is cached.
    titleRightText.setText("签到");
    doctor = UserManager.getDoctor();
    if (doctor == null) {
      return;
    }
    titleName.setText(doctor.getName());
  }

  @Subscribe
  public void onMsgEvent(BadgeEvent event) {
    // A count of 0 or below hides the badge; a count of 5 shows "5".
    if (event.getCount() > 0) {
      v3PersonalTvUnreadNum.setText(String.valueOf(event.getCount()));
      v3PersonalTvUnreadNum.setVisibility(View.VISIBLE);
    } else {
      v3PersonalTvUnreadNum.setVisibility(View.GONE);
    }
  }

  @OnClick({
      R.id.title_right_text,
      R.id.ll_courseware,
      R.id.ll_collection,
      R.id.ll_article,
      R.id.ll_furw,
      R.id.ll_warning,
      R.id.ll_integral,
      R.id.ll_setting,
      R.id.ll_opinion,
      R.id.ivAvatar,
      R.id.ll_person_doc_mien
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_right_text:
        // Without a login the tap opens the login screen, and no sign-in is retried afterwards.
        if (UserManager.isLogin()) {
          requestSignIn();
        } else {
          LoginActivity.start(getActivity());
        }
        break;
      case R.id.ll_courseware:
        MessageActivity.newInstance(getContext(), "1");
        break;
      case R.id.ll_collection:
        MyFavoriteActivity.newInstance(getActivity());
        break;
      case R.id.ll_article:
        startAnimActivity(PublishArticleActivity.class);
        break;
      case R.id.ll_furw:
        CommonResponseActivity.newInstance(getContext());
        break;
      case R.id.ll_warning:
        MonitorActivity.start(getContext());
        break;
      case R.id.ll_integral:
        startAnimActivity(PointsActivity.class);
        break;
      case R.id.ll_setting:
        SettingActivity.start(getActivity());
        break;
      case R.id.ll_opinion:
        startAnimActivity(FeedbackActivity.class);
        break;
      case R.id.ivAvatar:
        PersonalInfoDoctorActivity.newInstance(getActivity());
        break;
      case R.id.ll_person_doc_mien:
        MyMienListActivity.newInstance(getContext());
        break;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // getUserVisibleHint reflects the value just passed to super. The non-short-circuit &
    // evaluates both sides but gives the same result as &&, so the fetch runs only when the
    // fragment is visible and initData has run.
    if (getUserVisibleHint()&dataLoaded) {
      loadDoctorInfo();
    }
    // Posted on every show, whether or not initData has run.
    if (isVisibleToUser) {
      EventBus.getDefault().post(new UpdateRedDotEvent());
    }
  }
}
