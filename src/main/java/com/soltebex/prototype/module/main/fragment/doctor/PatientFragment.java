/*
 * Shows a refreshable list of questions loaded from the server, plus shortcut buttons that open
 * other screens; one button is shown only when the user's EAP flag is non-zero. initView sets up
 * the refresh layout, the list and an adapter built over the shared questions list. initData
 * reloads that list in place and notifies the adapter. It also runs on a pull-to-refresh, on retry
 * after an error and on each V3TeamMemberBean event. View fields are bound in onCreateView and
 * released in onDestroyView.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.baselibrary.ColorUtils;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.feature.question.adapter.QuestionAdapter;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.patient.activity.AppointTalkActivity;
import com.soltebex.prototype.module.patient.activity.CompanyListActivity;
import com.soltebex.prototype.module.patient.activity.TestActivity;
import com.soltebex.prototype.module.patient.activity.V3MyPatientActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailActivity;
import com.soltebex.prototype.module.questionnaire.activity.QuestionnaireActivity;
import com.soltebex.prototype.module.v3consult.model.V3TeamMemberBean;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.log.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PatientFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.srl)
  SwipeRefreshLayout srl;
  @BindView(R.id.rvPatient)
  RecyclerView rvPatient;
  @BindView(R.id.v3_patient_btn_my_eap)
  SettingItemView v3PatientBtnMyEap;
  /**
   * Set in onCreateView and used in onDestroyView to null the bound views and detach their click
   * listeners.
   */
  Unbinder unbinder;
  private QuestionAdapter adapter;
  /**
   * The same instance is handed to the adapter, so it is cleared and refilled rather than
   * replaced; a new list would not be seen by the adapter.
   */
  private List<QuestionBean> questions = new ArrayList<>();

  public static PatientFragment newInstance() {
    return new PatientFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_doctor_patient;
  }

  @Override
  protected String getTitle() {
    return "患者";
  }

  @Override
  public void initData() {

    String str="取值  是否显示EAP数据=="+UserManager.getInstance().getEapFlag();
      // A flag of 0 hides the button; any other value shows it.
      if (UserManager.getInstance().getEapFlag()==0){
          v3PatientBtnMyEap.setVisibility(View.GONE);
      }
      else{
          v3PatientBtnMyEap.setVisibility(View.VISIBLE);
      }
      // Every reload goes through this request, so onFinish is where the refresh spinner started
      // by a pull gets stopped.
      addRequest(ExpertApi.getQuestionList(new HttpCallback<HttpResult<List<QuestionBean>>>(false) {
      @Override
      public void onFinish() {
        super.onFinish();
        srl.setRefreshing(false);
      }

      @Override
      public void onSuccess(HttpResult<List<QuestionBean>> result) {
        // A null payload leaves the current items on screen, while an empty list clears them.
        List<QuestionBean> data = result.getData();
        if (data != null) {
          questions.clear();
          questions.addAll(data);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onError(TxException e) {
        // The error view becomes the adapter's empty view, and its retry action calls initData
        // again; items already in the list are not removed.
        adapter.setEmptyView(ErrorViewHelper.createErrorView(getActivity(), rvPatient, e, () -> {
          initData();
        }));
      }
    }));
  }

  @Override
  public void initView() {
    // Registration is what lets onEventMainThread receive team-member events.
    setEventBusEnabled();

    srl.setOnRefreshListener(this);
    srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorUtils.getThemeColor()));
    // Returning true means the list can still scroll up, which blocks the refresh gesture. A
    // refresh can start only when the first item is fully visible. For example, position 3 gives
    // true and the drag scrolls the list; position -1, when no item is fully visible, also blocks
    // it unless the questions list is empty. After unbind rvPatient is null and the callback
    // returns false.
    srl.setOnChildScrollUpCallback((parent, child) -> {
      if (rvPatient == null) {
        return false;
      }
      // The cast relies on the LinearLayoutManager set just below.
      LinearLayoutManager layoutManager = (LinearLayoutManager) rvPatient.getLayoutManager();
      Logger.log(
          "SwipeRefreshLayout: findFirstCompletelyVisibleItemPosition" + layoutManager
              .findFirstCompletelyVisibleItemPosition());
      return !questions.isEmpty() && layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
    });

    rvPatient.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvPatient.addItemDecoration(
        new DividerItemDecoration(getActivity(), 1, 2,
            ContextCompat.getColor(getActivity(), R.color.background)));
    adapter = new QuestionAdapter(questions);
    // The position indexes the shared questions list directly, which matches adapter positions
    // because the adapter wraps that same list; the id is passed as a string.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      QuestionDetailActivity.start(getActivity(),
          questions.get(position).getQuestionId() + "");
    });
    // Returning true consumes long presses so they trigger nothing.
    adapter.setOnItemLongClickListener((adapter, view, position) -> {
      return true;
    });
    rvPatient.setAdapter(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding the inflated view fills the @BindView fields and wires the @OnClick handler through
    // the generated binding class.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, which is why the scroll callback checks rvPatient for
    // null.
    unbinder.unbind();
  }

  @Subscribe
  public void onEventMainThread(V3TeamMemberBean v3TeamMemberBean) {
    // Any non-null event triggers a full reload; its contents are not read.
    if (v3TeamMemberBean != null) {
      initData();
    }
  }

  @Override
  public void onRefresh() {
    // A pull reloads the same way as the first load, and the onFinish in initData stops the
    // spinner.
    initData();
  }

  @OnClick({R.id.v3_patient_btn_talk, R.id.v3_patient_btn_my_eap,
      R.id.v3_patient_btn_my_patient, R.id.v3_patient_btn_test})
  public void onViewClicked(View view) {
    // Only the four ids listed in @OnClick are wired to this method, and each opens its own
    // screen; the test screen is opened with three null arguments.
    switch (view.getId()) {
      case R.id.v3_patient_btn_my_patient:
        V3MyPatientActivity.newInstance(getContext());
        break;
      case R.id.llQuestionContainer:
        rvPatient.setVisibility(rvPatient.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        break;
      case R.id.llQuestion:
        startAnimActivity(new Intent(getActivity(), QuestionnaireActivity.class));
        break;
      case R.id.v3_patient_btn_my_eap:
        CompanyListActivity.newInstance(getContext());
        break;
      case R.id.v3_patient_btn_test:
        TestActivity.newInstance(getContext(), null, null, null);
        break;
      case R.id.v3_patient_btn_talk:
        AppointTalkActivity.newInstance(getContext());
        break;
    }
  }
}
