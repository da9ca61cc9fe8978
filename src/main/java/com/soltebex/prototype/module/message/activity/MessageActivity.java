/*
 * Message centre. One row per kind of message; each opens its list: questions answered or asked,
 * tests and their results, follow-up questionnaires, activity messages, drug reminders (patients
 * only) and system messages. Patients and doctors see the message categories of their role. The
 * type the screen was opened with is handed on to the message lists.
 */
package com.soltebex.prototype.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyQuestionnaireActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperNoticeActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class MessageActivity extends BaseTitleActivity {

    private static final String KEY_TYPE = "key_1";

    SettingItemView sivDrug;
    SettingItemView sivExpert;
    SettingItemView sivQuestion;
    SettingItemView sivCommunity;
    SettingItemView sivPush;
    SettingItemView sivSystem;

    public static void newInstance(Context context, String type) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_activity_message;
    }

    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        return "消息中心";
    }

    @Override
    public void initView() {
        // Drug reminders are kept on the patient's phone only.
        sivDrug.setVisibility(UserSession.isDoctor() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    /**
     * Categories of the paged message lists: 0-1 tests and results, 0-3 answers to the patient's
     * questions, 0-2 activities; for doctors 1-2 questions, 1-3 tests awaiting advice, 1-1
     * follow-ups.
     */
    public void onViewClicked(View view) {
        boolean doctor = UserSession.isDoctor();
        String type = getIntent().getStringExtra(KEY_TYPE);
        int id = view.getId();
        if (id == R.id.sivQuestion) {
            MessageDetail2Activity.newInstance(this, type, doctor ? "1-2" : "0-3", "0");
        } else if (id == R.id.sivExpert) {
            MessageDetail2Activity.newInstance(this, type, doctor ? "1-3" : "0-1", "0");
        } else if (id == R.id.sivPush) {
            if (doctor) {
                MessageDetail2Activity.newInstance(this, type, "1-1", "0");
            } else {
                MyQuestionnaireActivity.start(this);
            }
        } else if (id == R.id.sivCommunity) {
            ActivityMsg.newInstance(this, "0-2");
        } else if (id == R.id.sivDrug) {
            DrugHelperNoticeActivity.start(this);
        } else if (id == R.id.sivSystem) {
            MessageDetailActivity.start(this, "系统消息", doctor ? "1-0" : "0-0");
        }
    }
}
