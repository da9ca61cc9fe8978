/*
 * Lists the user's tests fetched with TestApi.getMyTests and opens a tapped entry's detail page in
 * a web view. The title comes from the optional "key_1" extra and falls back to a default. Caching
 * in the base list class is turned off for this screen.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.TestApi;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.module.person.adapter.MyTestAdapter;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class MyPsychologyActivity extends BaseLoginListTitleActivity<MyTestBean, List<MyTestBean>> {

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MyPsychologyActivity.class);
        intent.putExtra("key_1", title);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<MyTestBean, BaseViewHolder> createAdapter() {
        return new MyTestAdapter(items);
    }

    @Override
    protected void executeRequest(ApiCallback<List<MyTestBean>> callback) {
        // The call is added to the activity's call list, and its result goes to the callback the
        // base class supplies.
        addCallList(TestApi.getMyTests(callback));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's own data. The cast is needed because the listener
        // receives the raw adapter type.
        MyTestBean bean = (MyTestBean) adapter.getData().get(position);
        // Builds the detail URL from the item's questionnaire id and opens it with the fixed title
        // "测试详情".
        TxWebViewActivity.start(this, "测试详情", QuestionnaireUrls.getDetailUrl(bean.getQsId()));
    }

    @Override
    protected boolean isCacheEnabled() {
        // Disables the base class's caching for this list.
        return false;
    }

    @Override
    protected String getTitle2() {
        String title = getIntent().getStringExtra("key_1");
        // A missing or empty extra falls back to the default title "我的测试".
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "我的测试";
    }

    @Override
    protected List<MyTestBean> convertData(List<MyTestBean> data) {
        // The API already returns the item list, so it is passed on unchanged.
        return data;
    }

}
