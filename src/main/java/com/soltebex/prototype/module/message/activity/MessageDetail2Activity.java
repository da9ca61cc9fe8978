/*
 * Shows a paged list of Message2Bean messages for one category and opens a matching screen when
 * one is tapped. initView fills msgCategory and msgSubType from the launching intent, and the
 * requestFirstPage and requestPage overrides both pass them to MessageApi.getMessageDetailList.
 * onItemClick maps the category code to a branch that opens a test web page, a question detail or
 * a doctor test detail.
 */
package com.soltebex.prototype.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Message2Bean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.http.service.MessageApi;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.message.adapter.MessageItemAdapter;
import com.soltebex.prototype.common.scale.util.ScaleUrlHelper;
import com.soltebex.prototype.module.patient.activity.DocTestDetailActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailTransmitActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.util.DensityUtil;
import com.soltebex.txutils_ui.recyclerview.LinearSpaceItemDecoration;

public class
MessageDetail2Activity extends BaseTitlePageActivity<Message2Bean> {

    private String msgCategory;
    private String msgSubType;

    /**
     * Stores msgType under "key_1", category under "key_2" and userId under "key_3"; initView
     * reads these same keys, so key_2 becomes msgCategory and key_3 becomes msgSubType.
     */
    public static void newInstance(Context context, String msgType, String category, String userId) {
        Intent intent = new Intent(context, MessageDetail2Activity.class);
        intent.putExtra("key_1", msgType);
        intent.putExtra("key_2", category);
        intent.putExtra("key_3", userId);
        context.startActivity(intent);
    }


    @Override
    protected String getTitle2() {
        return "消息";
    }

    @Override
    public void initView() {
        String category = getIntent().getStringExtra("key_1");
         msgCategory = getIntent().getStringExtra("key_2");
         msgSubType = getIntent().getStringExtra("key_3");
        // The extras are read before super.initView() so both fields are set before any base setup
        // runs.
        super.initView();
        // The spacing is 10 dp converted to pixels for the screen density.
        rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtil.dp2px(this, 10f)));
        String str =  "数据1=="+msgCategory;

    }


    // 积分不足时的提示对话框
    private void loadNextPage() {
        // Reached from onItemClick when a test costs points and AccountUtil.getPoints() is below
        // 10.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title("提示");
        dialog.customView(R.layout.v3_eap_dialog_lack_point, false);
        dialog.positiveText("确认");
        dialog.show();
    }

    @Override
    protected BaseQuickAdapter<Message2Bean, BaseViewHolder> createAdapter() {
        return new MessageItemAdapter(R.layout.message_item_community);
    }

    @Override
    protected void requestFirstPage(String keyword, ApiError<PageResult<Message2Bean>> callback) {
        // Always asks for page 1; the third argument is 0 only when msgSubType is exactly "0" and
        // 1 otherwise, including null, because the literal sits on the left of equals.
        addCallList(MessageApi.getMessageDetailList(msgCategory, 1, "0".equals(msgSubType) ? 0 : 1, 1, callback));
    }

    @Override
    protected void requestPage(int page, String keyword, ApiError<PageResult<Message2Bean>> callback) {
        addCallList(MessageApi.getMessageDetailList(msgCategory, 1, "0".equals(msgSubType) ? 0 : 1, page, callback));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String str =  "数据2=="+msgCategory;
        Message2Bean bean = (Message2Bean) adapter.getData().get(position);
        String msgCategoryType  = msgCategory;
        int index = -1;

        // Maps the category code to a branch: "0-1" to 0, "0-3" to 1, "1-2" to 2, "1-3" to 3; any
        // other code leaves index at -1, which matches no case below, so the tap does nothing. A
        // null msgCategory throws NullPointerException here.
        switch (msgCategoryType)
        {
            case "0-1":
                index = 0;
                break;
            case "0-3":
                index = 1;
                break;
            case "1-2":
                index = 2;
                break;
            case "1-3":
                index = 3;
                break;
            default:
                break;
        }

        switch (index)
        {
            case 0:
                // Only this exact remind text opens the result page, built from the id, feedback
                // flag and scaleWeigh.
                if ("针对您的测试,已发布结果建议,请查看".equals(bean.getRemindMsg())) {
                    String url = ScaleUrlHelper.getTestResultUrl(bean.getMsgDetailId(), bean.getIsFeedBack(), bean.getScaleWeigh());
                    TestWebViewActivity.start(this, "测试详情", url);
                    String string =  "连接=="+url;
                } else {

                    // A scaleWeigh of 0 skips the points logic and opens the test directly through
                    // the else branch.
                    if (bean.getScaleWeigh() != 0) {

                        if (1 == bean.getIsConsume()) {
                            // The break leaves the whole switch: with 9 points only the
                            // lack-of-points dialog appears, while 10 or more reaches the
                            // confirmation.
                            if (AccountUtil.getPoints() < 10) {
                                loadNextPage();
                                break;
                            }

                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
                            dialog.title("本测试将扣除您10积分");
                            dialog.positiveText(R.string.common_confirm);
                            dialog.negativeText(R.string.common_cancel);
                            dialog.onPositive((dialog1, which) -> {
                                openTestWebView(bean.getMsgDetailId(), bean.getScaleWeigh(), bean.getExpertId());

                            });
                            dialog.onNegative((MaterialDialog.SingleButtonCallback) null);
                            dialog.show();
                        } else {
                            // Any isConsume other than 1 opens the free-test URL at once without a
                            // points check.
                            String url = ScaleUrlHelper.getFreeTestUrl(bean.getMsgDetailId() + "", bean.getScaleWeigh(), 1);
                            TestWebViewActivity.start(this, "测试详情", url);

                            String string =  "连接=="+url;


                        }
                    } else {
                        String url = ScaleUrlHelper.getTestUrl(bean.getMsgDetailId() + "", bean.getScaleWeigh(), 1, bean.getExpertId());
                        TestWebViewActivity.start(this, "测试详情", url);
                        String string =  "连接=="+url;

                    }

                }
                break;
            case 1:
                QuestionDetailActivity.start(this, bean.getMsgDetailId()+"");

                break;

            case 2:
                // Content containing a colon opens the transmit view with flags 0 and 1; otherwise
                // the same question detail as case 1 opens.
                if (bean.getContent().contains(":")) {
                    QuestionDetailTransmitActivity.newInstance(this, bean.getMsgDetailId()+"", true, 0, 1);

                } else {
                    QuestionDetailActivity.start(this, bean.getMsgDetailId()+"");
                }


                break;
            case 3:
                String url2 = ScaleUrlHelper.getDocTestDetailUrl(bean.getMsgDetailId());
                DocTestDetailActivity.myNewInstance(this,url2,null);
                String string2 =  "连接=="+url2;


                break;

        }

    }

    @Override
    protected void onResume() {
        // Calls initData after the base resume on every return to the foreground, including the
        // first start.
        super.onResume();
        initData();
    }

    /**
     * Gets scaleWeigh as type and expertId as expertLv, and passes 1 second and type third to
     * getTestUrl, while the scaleWeigh == 0 branch of onItemClick passes scaleWeigh second and 1
     * third.
     */
    private void openTestWebView(String testId, int type, int expertLv) {
        String url = ScaleUrlHelper.getTestUrl(testId + "", 1, type, expertLv);
        String string = "地址="+url;
        TestWebViewActivity.start(this, "测试详情", url);
    }

}
