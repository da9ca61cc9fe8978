/*
 * Binds a MyTestBean to each row of the item_person_my_psychology layout: a mark icon shown only
 * when the scale weight is 1, the name, the result text, the score with its unit, and the creation
 * date-time formatted by DateUtils. convert passes each item to the overridable bindTest.
 */
package com.soltebex.prototype.module.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.module.person.model.MyTestBean;

import java.util.List;

public class MyTestAdapter extends BaseQuickAdapter<MyTestBean, BaseViewHolder> {

    public MyTestAdapter(List<MyTestBean> data) {
        super(R.layout.item_person_my_psychology, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTestBean item) {
        bindTest(helper, item);
    }

    protected void bindTest(BaseViewHolder helper, MyTestBean bean) {
        // A weight of exactly 1 shows ivMark; any other value removes it from the layout with
        // setGone(..., false).
        if (1 == bean.getScaleWeigh()) {
            helper.setVisible(R.id.ivMark, true);
        } else {
            helper.setGone(R.id.ivMark, false);
        }
        helper.setText(R.id.tvName, bean.getNAME());
        helper.setText(R.id.tvResult, "结果: " + bean.getResult());
        // For example, a score of 80 is shown as "得分: 80分".
        helper.setText(R.id.tvCount, "得分: " + bean.getScore() + "分");
        helper.setText(R.id.tvDate, DateUtils.formatDateTime(bean.getCreateTime()));
    }
}
