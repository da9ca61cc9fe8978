/*
 * Lists questions and opens the detail screen for the row the user taps. The base list class
 * drives loading through executeRequest and convertData and fills the shared items list, which
 * both the adapter and the click handler read. Doctor sessions request a paged list using an int
 * type from the intent; other sessions request a plain list.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.module.questioin.adapter.QuestionAdapter;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class QuestionListActivity extends BaseLoginListTitleActivity<QuestionBean, List<QuestionBean>> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionListActivity.class));
    }

    /**
     * The type is read only for doctor sessions; a screen opened through start has no extra, so 0
     * is used.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("key_1", type);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<QuestionBean, BaseViewHolder> createAdapter() {
        return new QuestionAdapter(items);
    }

    @Override
    protected void executeRequest(ApiCallback<List<QuestionBean>> callback) {
        if (UserSession.isDoctor()) {
            addCall(ExpertApi.getQuestionsByPage(getIntent().getIntExtra("key_1", 0), callback));
        } else {
            addCall(ExpertApi.getQuestions(callback));
        }
    }

    @Override
    protected List<QuestionBean> convertData(List<QuestionBean> commonResult) {
        return commonResult;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionDetailActivity.start(this, "" + items.get(position).getQuestionId());
    }

    @Override
    protected String getTitle2() {
        return "问答列表";
    }
}
