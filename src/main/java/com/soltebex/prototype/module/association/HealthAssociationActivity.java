/*
 * The association home screen offers four entries. The abstract and publicity screens open
 * directly, while complaint and registration first ask the server for the user's membership state.
 * checkMembership takes the user id and type from UserManager, calls checkMemberState, and hands
 * the result to a callback; with no logged-in user it opens the login screen instead. Errcode 201
 * is read as existing membership: registration then shows a dialog and complaint opens feedback,
 * while other codes do the opposite.
 */
package com.soltebex.prototype.module.association;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.result.AddStatusBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.data.api.AnnouncementApi;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;

public class HealthAssociationActivity extends BaseTitleActivity {

    /**
     * Built once in initData and reused each time the register entry is tapped. It is null until
     * initData has run.
     */
    private MembershipCallback membershipCallback;
    /**
     * Holds whichever membership dialog was created last, so the close button's lambda dismisses
     * that one.
     */
    private MaterialDialog dialog;

    public static void newInstance(Context backageContext) {
        Intent intent = new Intent(backageContext, HealthAssociationActivity.class);
        backageContext.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
         // Errcode 201 shows the custom member dialog with a close button, and any other code
         // opens registration. A null result does nothing.
         membershipCallback = bean -> {
             if (bean != null) {
                 if (bean.getErrcode() == 201) {
                     MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                     builder.customView(R.layout.memeber_dialog_show_layout, true);
                     dialog = builder.show();
                     // The size is set on the dialog's window after the dialog is obtained, giving
                     // it a fixed height of dp_240 and a width of dp_220.
                     WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                     layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_240);
                     layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_220);
                     dialog.getWindow().setAttributes(layoutParams);
                     View inflate = dialog.getCustomView();
                     View close = inflate.findViewById(R.id.close);
                     close.setOnClickListener(v -> dialog.dismiss());
                 } else {
                     AssociationRegisterActivity.newInstance(this);
                 }
             }
         };
    }


    @Override
    protected String getTitle2() {
        return "心理协会";
    }

    @Override
    public int getViewByXml() {
        return R.layout.association_activity_home;
    }

    @OnClick({R.id.rlAssociationAbstract, R.id.rlAssociationComplain,
            R.id.rlAssociationPublicity, R.id.rlAssociationRegister})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlAssociationAbstract:
                AssociationAbstractActivity.newInstance(this);
                break;
            case R.id.rlAssociationComplain:
                // The complaint entry inverts the registration outcome: errcode 201 opens
                // feedback, and other codes show the non-member dialog sized the same way.
                checkMembership(bean -> {
                    if (bean != null) {
                        if (bean.getErrcode() == 201) {
                            AssociationFeedbackActivity.newInstance(this);
                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                            builder.customView(R.layout.no_memeber_dialog_show_layout, true);
                            dialog = builder.show();
                            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_240);
                            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_220);
                            dialog.getWindow().setAttributes(layoutParams);
                            View inflate = dialog.getCustomView();
                            View close = inflate.findViewById(R.id.close);
                            close.setOnClickListener(v -> dialog.dismiss());
                        }
                    }
                });
                break;
            case R.id.rlAssociationPublicity:
                AssociationPublicityActivity.newInstance(this);
                break;
            case R.id.rlAssociationRegister:
                checkMembership(membershipCallback);
                break;
        }
    }

    private void checkMembership(MembershipCallback membershipCallback) {
        String id = null;
        String userType = null;
        // Expert status is checked first through UserManager.isExpert. The patient id is used only
        // when the user is not an expert.
        if (UserManager.isExpert()) {
            id = UserManager.getExpert().getId_();
            userType = "1";//患者：0<整型>,医生：1
        } else if (UserManager.getPatient() != null) {
            id = UserManager.getPatient().getId_();
            userType = "0";
        }
        String state_id = "checkState: " + id;
        String s = "id: " + id + "--type=" + userType;
        // Without an id no request is made and the callback never runs. The user is sent to log in
        // instead.
        if (id != null) {
            addCallList(AnnouncementApi.checkMemberState(id, userType, new HttpCallback<AddStatusBean>() {
                @Override
                public void onSuccess(AddStatusBean result) {
                    String json = new Gson().toJson(result);
                    String s = "onSuccess: " + json;
                    // The callback runs only on success. On error nothing reaches it, so no dialog
                    // or screen opens.
                    if (membershipCallback != null) {
                        membershipCallback.onResult(result);
                    }
                }

                @Override
                public void onError(TxException e) {
                    String json = new Gson().toJson(e);
                    String s = "onError: " + json;

                }
            }));
        } else {
            LoginActivity.start(this);

        }
    }

    /**
     * 回调接口
     */
    private interface MembershipCallback {

        /**
         * Receives the membership response. The bean may be null, and both callbacks in this
         * activity check for that before reading errcode.
         */
        void onResult(AddStatusBean bean);
    }
}
