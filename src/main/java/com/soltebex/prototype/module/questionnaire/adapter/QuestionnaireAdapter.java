/*
 * List adapter for questionnaire rows showing a title, responder, creation time and image. The
 * showDetail flag, fixed at construction, decides whether the detail link is visible. It also
 * decides whether a click on the link builds a detail URL from the questionnaire and visit ids
 * before opening it in a web view.
 */
package com.soltebex.prototype.module.questionnaire.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.txutils.util.DateUtils;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class QuestionnaireAdapter extends BaseQuickAdapter {

    private boolean showDetail;

    public QuestionnaireAdapter(int layout, List<Questionnaire> data, boolean showDetail) {
        super(layout, data);
        this.showDetail = showDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (Questionnaire) item);
    }

    protected void bindData(BaseViewHolder helper, Questionnaire item) {
        AsyncImageView imageView = helper.getView(R.id.image);
        // R.color.white is passed as the fallback resource for the image.
        imageView.setResource(item.getDgUrl(), R.color.white);
        // The responder is shown by nickname, or by login name when the nickname is empty.
        String name = item.getNickName();
        if (TextUtils.isEmpty(name)) {
            name = item.getLoginName();
        }
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_name, "答卷人:" + name)
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()))
                .setVisible(R.id.tv_detail, showDetail)
                .setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "";
                        // When showDetail is false, the link is hidden and the URL stays empty.
                        if (showDetail) {
                            url = QuestionnaireUrls.getDetailUrlWithVisit(item.getQtId(), item.getvId());
                        }
                        TxWebViewActivity.open(v.getContext(), "测试详情", url);
                    }
                });
    }

}
