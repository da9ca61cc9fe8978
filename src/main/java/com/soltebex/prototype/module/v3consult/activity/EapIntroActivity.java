/*
 * Shows either one case or the general EAP introduction as HTML under a title. initData reads the
 * id extra "key_1". A positive id loads that case via loadCase, while zero or a negative id loads
 * the introduction via hideCustomView. Zero is also what newInstance(Context) produces, because it
 * sends no id. Both paths set v3EapTvTitle and hand the HTML to loadHtml in their success
 * callback, and both ignore errors.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.common.activity.BaseHtmlActivity;
import com.soltebex.prototype.module.v3consult.model.CaseBean;
import com.soltebex.prototype.module.v3consult.model.IntroBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.view.LollipopFixedWebView;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class EapIntroActivity extends BaseHtmlActivity {

    @BindView(R.id.v3_eap_wv_content)
    LollipopFixedWebView v3EapWvContent;
    @BindView(R.id.v3_eap_tv_title)
    TextView v3EapTvTitle;

    public static void newInstance(Context context){
        Intent intent = new Intent(context, EapIntroActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_intro;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // 0L is the fallback, so a start without an id ends in the else branch: no extra gives 0,
        // and 0 > 0 is false.
        long caseId = getIntent().getLongExtra("key_1", 0L);
        if(caseId>0){
            loadCase(caseId);
        }else{
            hideCustomView();
        }
    }

    /**
     * EAP简介
     */
    private void hideCustomView() {
        addCallList(PatientApi.getEapIntro(new HttpCallback<HttpResult<IntroBean>>(this) {
            @Override
            public void onSuccess(HttpResult<IntroBean> result) {
                v3EapTvTitle.setText("什么是EAP?");
                // The title is fixed text, while the body comes from the intro field of the
                // response data.
                loadHtml(result.getData().getIntro());
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }


    @Override
    protected WebView createWebView() {
        // Returns the view bound from the layout rather than building a new one, so it is null
        // until view binding has run.
        return v3EapWvContent;
    }

    @Override
    protected String getTitle2() {
        return "详情";
    }

    /**
     * 典型案例
     */
    private void loadCase(long caseId) {
        addCallList(PatientApi.getCaseDetail(caseId, new HttpCallback<HttpResult<List<CaseBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<CaseBean>> result) {
                // Only the first case of the returned list is shown; an empty list shows nothing.
                if (result.getData().isEmpty()) {
                    return;
                }
                CaseBean caseBean = result.getData().get(0);
                v3EapTvTitle.setText(caseBean.getTitle());
                loadHtml(caseBean.getContent());
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    public static void newInstance(Context context, long id) {
        Intent intent = new Intent(context, EapIntroActivity.class);
        // The id goes under the same "key_1" key that initData reads; a value of 0 or less shows
        // the introduction instead of a case.
        intent.putExtra("key_1", id);
        context.startActivity(intent);
    }
}
