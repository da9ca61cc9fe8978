/*
 * Suggestion rows under the reply box: the doctor's saved replies. filter narrows them to the
 * replies containing what was typed; empty text shows them all again.
 */
package com.soltebex.prototype.feature.question.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommonResponseBean;

import java.util.ArrayList;
import java.util.List;

public class CommonResponseAdapter extends BaseQuickAdapter<CommonResponseBean, BaseViewHolder> {

    public CommonResponseAdapter(List<CommonResponseBean> data) {
        super(R.layout.item_common_response_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonResponseBean item) {
        helper.setText(R.id.tv_response, item.getResponse());
    }

    /**
     * Shows the replies of all that contain content; the source list itself is left untouched, so
     * a later call can widen the selection again.
     */
    public void filter(List<CommonResponseBean> all, String content) {
        List<CommonResponseBean> matches = new ArrayList<>();
        for (CommonResponseBean bean : all) {
            if (TextUtils.isEmpty(content) || (bean.getResponse() != null && bean.getResponse().contains(content))) {
                matches.add(bean);
            }
        }
        setNewData(matches);
    }
}
