/*
 * Pages through the case list from PatientApi and opens the detail page of a tapped case. The base
 * page activity asks for data through requestFirstPage and requestPage, and each returned call is
 * registered with addCallList. Tapping an item passes that case's id to EapIntroActivity, which
 * then loads the case instead of the general introduction.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.eap.consult.adapter.CaseAdapter;
import com.soltebex.prototype.module.v3consult.model.CaseBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.network.callback.ApiError;

public class EapCaseActivity extends BaseTitlePageActivity<CaseBean> {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, EapCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void requestFirstPage(String filter, ApiError<PageResult<CaseBean>> call) {
        // The filter argument is not used; the first request always asks for page 1.
        addCallList(PatientApi.getCaseList(1, call));
    }

    @Override
    protected BaseQuickAdapter<CaseBean, BaseViewHolder> createAdapter() {
        return new CaseAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The adapter from createAdapter holds CaseBean items, which is what makes this cast
        // match.
        CaseBean caseBean = (CaseBean) adapter.getItem(pos);
        EapIntroActivity.newInstance(this, caseBean.getId());
    }

    @Override
    protected String getTitle2() {
        return "典型案例";
    }

    @Override
    protected void requestPage(int page, String filter, ApiError<PageResult<CaseBean>> call) {
        // Later pages pass the page number through unchanged and also ignore the filter.
        addCallList(PatientApi.getCaseList(page, call));
    }
}
