/*
 * Screen for listing, adding and editing saved reply phrases. It keeps two fragments, a list and
 * an input form, in a map keyed by their log tags and swaps them through FragmentSwitcher. The
 * right title text ("编辑" or "提交") decides what a click does. The visibility of addLayout marks
 * which fragment is showing: VISIBLE means the list, GONE means the form. A CommonResponseBean
 * received on EventBus becomes the current selection. On submit, a non-null selection is updated
 * on the server and a null one is saved as a new entry.
 */
package com.soltebex.prototype.module.CommonResponse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommonResponseBean;
import com.soltebex.prototype.api.model.result.CommonResponseStateBean;
import com.soltebex.prototype.http.api.ResponseApi;
import com.soltebex.prototype.module.CommonResponse.fragmentManager.AddResponseFragment;
import com.soltebex.prototype.module.CommonResponse.fragmentManager.ResponseListFragment;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.toolUtils.FragmentSwitcher;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用回复语设置
 */
public class CommonResponseActivity extends BaseLoginTitleActivity {

    /**
     * Filled once in initData. Every later lookup assumes both tags are present, so a missing
     * entry would cast or dereference null.
     */
    private Map<String,Fragment> fragments = new HashMap<>();
    private boolean editMode = false;
    private LinearLayout addLayout;
    /**
     * The item currently selected for editing. Null means the form creates a new entry.
     */
    CommonResponseBean commonResponseBean;

    /**
     * 切换编辑模式
     */
    private void toggleEditMode(){
        // The tag is set from editMode (false) in initView and is not changed in this class, so
        // the negation yields true here. The list view is then restored.
        editMode = ! (Boolean)getRightTextView().getTag();
        if (editMode){
            getRightTextView().setText("编辑");
            addLayout.setVisibility(View.VISIBLE);
            switchFragment(ResponseListFragment.getLogTag());
        }
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, CommonResponseActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommonResponseBeanBus(CommonResponseBean bean) {
        setCommonResponseBean(bean);
        String message = "CommonResponseBeanBus: " + new Gson().toJson(bean);
    }

    public CommonResponseBean getCommonResponseBean() {
        return commonResponseBean;
    }

    @Override
    public void initData() {
        fragments.put(AddResponseFragment.getLogTag(), AddResponseFragment.newInstance());
        fragments.put(ResponseListFragment.getLogTag(), ResponseListFragment.newInstance());

        // The list is shown first, which matches addLayout starting out visible.
        switchFragment(ResponseListFragment.getLogTag());
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        addLayout = findViewById(R.id.addCommonResponse);
        getRightTextView().setEnabled(true);
        // Stores editMode as a Boolean in the tag. The click handlers cast it back with (Boolean),
        // so the tag must stay a Boolean.
        getRightTextView().setTag(editMode);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgrey));

        setRightText("编辑", (View v) -> {


            String string = getRightTextView().getText().toString().trim();

            // The displayed text acts as the state flag. Changing either label string requires
            // changing these comparisons too.
            if (string.equals("编辑")) {    //编辑模式
                // Editing starts only after an item has been selected. Otherwise the click does
                // nothing.
                if (commonResponseBean != null){
                    editMode = ! (Boolean)getRightTextView().getTag();
                    if (editMode){
                        getRightTextView().setText("提交");
                        addLayout.setVisibility(View.GONE);
                        switchFragment(AddResponseFragment.getLogTag());
                        ((AddResponseFragment)fragments.get(AddResponseFragment.getLogTag())).setResponseBean(getCommonResponseBean());
                    }
                }
            } else if(string.equals("提交")){
                //判断输入内容是否为空
                AddResponseFragment fragment = (AddResponseFragment) fragments.get(AddResponseFragment.getLogTag());
                // Empty input shows a toast and stops. Nothing is sent and the button stays
                // enabled.
                if (fragment.getInputContent().equals("")) {
                    Toast.makeText(this, "当前输入不为空！！！！", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Disabling the button stops a second submit while the progress dialog is
                    // showing. Both callbacks in refreshData re-enable it.
                    getRightTextView().setEnabled(false);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.content(R.string.login_please_wait);
                    // progress(true, 100) makes the dialog an indeterminate spinner.
                    builder.progress(true, 100);
                    builder.cancelable(false);
                    builder.showListener(new SubmitDialogListener(this));
                    builder.cancelListener(new SubmitDialogCallback(this));
                    builder.show();
                }
            }

        });

        getLeftTitleView().setOnClickListener(v -> {
            // While the list is showing, back leaves the screen. While the form is showing, it
            // returns to the list and restores the "编辑" label.
            if (addLayout.getVisibility() == View.VISIBLE){
                finish();
            }else {
                getRightTextView().setText("编辑");
                this.switchFragment(ResponseListFragment.getLogTag());
                addLayout.setVisibility(View.VISIBLE);
            }
        });

        this.addLayout.setOnClickListener(v -> {
            ((AddResponseFragment) this.fragments.get(AddResponseFragment.getLogTag())).setResponseBean((CommonResponseBean)null);
            commonResponseBean = null;
            editMode = true;
            getRightTextView().setText("提交");
            addLayout.setVisibility(View.GONE);
            switchFragment(AddResponseFragment.getLogTag());
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after super.onBackPressed and repeats the same list/form decision as the left title
        // button.
        if (addLayout.getVisibility() == View.VISIBLE){
            finish();
        }else {
            getRightTextView().setText("编辑");
            this.switchFragment(ResponseListFragment.getLogTag());
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(CommonResponseBean commonResponseBean, DialogInterface dialog) {
        if (commonResponseBean != null) {
            // Update path: sends the selected item's id with the current form text.
            updateCommonResponse(String.valueOf(commonResponseBean.getId()), ((AddResponseFragment) fragments.get(AddResponseFragment.getLogTag())).getInputContent(), new HttpCallback<CommonResponseStateBean>() {
                @Override
                public void onSuccess(CommonResponseStateBean result) {
                    dialog.dismiss();
                    getRightTextView().setEnabled(true);
                    // Only code 0 counts as success and returns to the list. Any other code keeps
                    // the form open and shows a toast.
                    if (result.getCode() == 0) {
                        setCommonResponseBean(null);
                        ((AddResponseFragment) fragments.get(AddResponseFragment.getLogTag())).commonResponse.setText("");
                        toggleEditMode();
                    } else {
                        Toast.makeText(CommonResponseActivity.this, "更新失败", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(TxException e) {
                    dialog.dismiss();
                    getRightTextView().setEnabled(true);
                    Toast.makeText(CommonResponseActivity.this, "更新失败", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Save path: sends the current user's id with the form text. Only code 0 counts as
            // success.
            saveCommonResponse(String.valueOf(UserManager.getCurrentUser().getId_()), ((AddResponseFragment) fragments.get(AddResponseFragment.getLogTag())).getInputContent(), new HttpCallback<CommonResponseStateBean>() {
                @Override
                public void onSuccess(CommonResponseStateBean result) {
                    dialog.dismiss();
                    getRightTextView().setEnabled(true);
                    if (result.getCode() == 0) {
                        setCommonResponseBean(null);
                        ((AddResponseFragment) fragments.get(AddResponseFragment.getLogTag())).commonResponse.setText("");
                        toggleEditMode();
                    } else {
                        Toast.makeText(CommonResponseActivity.this, "保存失败", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(TxException e) {
                    dialog.dismiss();
                    getRightTextView().setEnabled(true);
                    Toast.makeText(CommonResponseActivity.this, "保存失败", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        this.commonResponseBean = commonResponseBean;
    }

    /**
     * 更新回复语
     */
    private void updateCommonResponse(String id, String content, HttpCallback<CommonResponseStateBean> httpCallback) {
        // The call returned by ResponseApi is handed to addCallList.
        this.addCallList(ResponseApi.updateCommonResponse(id, content, httpCallback));
    }


    private void switchFragment(String fragmentTag) {
        String tagMessage = "switchFrag: " + fragmentTag;
        // An unknown tag passes null to FragmentSwitcher.
        FragmentSwitcher.switchFragment(this.fragments.get(fragmentTag), this);
        String typeMessage = "switchFrag: " + (this.fragments.get(fragmentTag) instanceof ResponseListFragment);
    }


    /**
     * 保存 回复语
     */
    private void saveCommonResponse(String userid, String content, HttpCallback<CommonResponseStateBean> httpCallback) {
        this.addCallList(ResponseApi.saveCommonResponse(userid, content, httpCallback));
    }


    @Override
    public int getViewByXml() {
        return R.layout.activity_response_words__root;
    }

    @Override
    protected String getTitle2() {
        return "回复语设置";
    }
}
