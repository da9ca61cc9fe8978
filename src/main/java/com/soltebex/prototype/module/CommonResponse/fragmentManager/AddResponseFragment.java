/*
 * Holds one editable text field for a common-reply entry and reads it back trimmed through
 * getInputContent. A caller may pass an existing bean with setResponseBean. Both initView and
 * every onResume refill the field from that bean, or clear it when there is none, so any unsaved
 * typing is overwritten whenever the fragment resumes.
 */
package com.soltebex.prototype.module.CommonResponse.fragmentManager;

import android.widget.EditText;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommonResponseBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;

/**
 * 常用语回复：添加回复
 */

public class AddResponseFragment extends BaseFragment {
    @BindView(R.id.commonResponse)
    public EditText commonResponse;

    private static String TAG = AddResponseFragment.class.getSimpleName();
    /**
     * Null means "new reply": the field is shown empty rather than prefilled.
     */
    private CommonResponseBean responseBean;

    public static String getLogTag() {
        return TAG;
    }

    public static AddResponseFragment newInstance() {
        return new AddResponseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_resposne_commit;
    }

    public void setResponseBean(CommonResponseBean responseBean) {
        this.responseBean = responseBean;
        if (responseBean != null) {
            String content = "setInputContent: " + responseBean.getResponse();
        }
    }

    /**
     * Needs the view to be bound already, otherwise commonResponse is null; surrounding whitespace
     * is dropped, so input of only spaces comes back as "".
     */
    public String getInputContent() {
        return commonResponse.getText().toString().trim();
    }


    @Override
    public void initView() {
        if (responseBean != null) {
            commonResponse.setText(responseBean.getResponse());
        } else {
            commonResponse.setText("");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the bean's text replaces whatever the user
        // typed before leaving.
        if (responseBean != null) {
            commonResponse.setText(responseBean.getResponse());
        } else {
            commonResponse.setText("");
        }
    }
}
