package com.soltebex.prototype.module.message.doctor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MessageApi;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.message.activity.MessageDetailActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class DoctorMessageActivity extends BaseTitleActivity {

    @BindView(R.id.ivQuestionnaireDot)
    ImageView ivQuestionnaireDot;
    @BindView(R.id.ivQuestionDot)
    ImageView ivQuestionDot;

    public static void start(Context context) {
        Intent intent = new Intent(context, DoctorMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_message;
    }

    @Override
    public void initView() {
        loadMessageNum();
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return getString(R.string.message_helper);
    }

    @OnClick({R.id.llQuestion, R.id.llQuestionnaire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llQuestion:
                ivQuestionDot.setVisibility(View.INVISIBLE);
                MessageDetailActivity.start(this, "问答消息", "1-2");
                break;
            case R.id.llQuestionnaire:
                ivQuestionnaireDot.setVisibility(View.INVISIBLE);
                MessageDetailActivity.start(this, "随访消息", "1-1");
                break;
            default:
                break;
        }
    }

    private void loadMessageNum() {
        if (UserSession.isLoggedIn()) {
            addCall(MessageApi.getMessageCounts(new HttpCallback2<HttpResult<List<MessageNumBean>>>(false) {

                @Override
                public void onSuccess(HttpResult<List<MessageNumBean>> result) {
                    List<MessageNumBean> messageNumBeans = result.getData();
                    showDots(messageNumBeans);
                }

                @Override
                public void onError(TxException e) {
                    // unread dots are optional, failures are ignored
                }
            }));
        }
    }

    private void showDots(List<MessageNumBean> messageNumBeans) {
        if (null == messageNumBeans || messageNumBeans.size() <= 0) {
            return;
        }

        for (int index = 0; index < messageNumBeans.size(); index++) {
            MessageNumBean bean = messageNumBeans.get(index);
            switch (bean.getType()) {
                case "1-1":
                    ivQuestionnaireDot.setVisibility(View.VISIBLE);
                    break;
                case "1-2":
                    ivQuestionDot.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
