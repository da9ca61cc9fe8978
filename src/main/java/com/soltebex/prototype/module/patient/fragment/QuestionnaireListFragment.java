/*
 * Assessments the doctor sent, one tab per feedback state (1 未反馈, 2 已反馈, 0 不反馈), for the
 * hospital, survey and survey type the test screen was opened with (each may be null), paged.
 * Tapping one opens the doctor's view of the test, from which the advice is written.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.common.scale.util.ScaleUrlHelper;
import com.soltebex.prototype.module.patient.activity.DocTestDetailActivity;
import com.soltebex.prototype.module.patient.model.V3TestBean2;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.network.callback.ApiError;

/**
 * Paged through XBasePageFragment: loadData asks for page 1, and loadPage sends the four stored
 * arguments together with the page index.
 */
public class QuestionnaireListFragment extends XBasePageFragment<V3TestBean2> {

    /**
     * The feedback state is stored as an int under "key_1". Hospital, survey and survey type go
     * under "key_2" to "key_4" as strings, and any of the three may be null.
     */
    public static Fragment newInstance(int status, String hospitalId, String surveyId, String surveyType) {
        QuestionnaireListFragment fragment = new QuestionnaireListFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", status);
        args.putString("key_2", hospitalId);
        args.putString("key_3", surveyId);
        args.putString("key_4", surveyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<V3TestBean2, BaseViewHolder> createAdapter() {
        // Each row shows the user's name, the test name and the time the test was created.
        return new BaseQuickAdapter<V3TestBean2, BaseViewHolder>(R.layout.v3_patient_item_test, items) {
            @Override
            protected void convert(BaseViewHolder helper, V3TestBean2 item) {
                helper.setText(R.id.v3_patient_tv_test_user, item.getUserName())
                        .setText(R.id.v3_patient_tv_test_name, item.getQusName())
                        .setText(R.id.v3_patient_tv_test_time, item.getExpCreateTime());
            }
        };
    }

    @Override
    protected void loadData(ApiError<PageResult<V3TestBean2>> callback) {
        // A reload always starts from page 1; later pages come from the base class calling
        // loadPage with a higher index.
        loadPage(1, callback);
    }

    @Override
    protected void loadPage(int pageIndex, ApiError<PageResult<V3TestBean2>> callback) {
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle args = getArguments();
        // The callback is passed straight through. For example, state 2 with pageIndex 3 asks for
        // the third page of tests that already have feedback.
        addCall(PatientApi.getTestRecords(args.getInt("key_1"), args.getString("key_2"), args.getString("key_3"),
                args.getString("key_4"), pageIndex, callback));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding V3TestBean2 rows.
        V3TestBean2 test = (V3TestBean2) adapter.getItem(position);
        // The page address is built from the test's question stem id, and null is passed as the
        // last argument.
        DocTestDetailActivity.myNewInstance(getActivity(), ScaleUrlHelper.getDocTestDetailUrl(test.getQuestionStemARId()), null);
    }
}
