/*
 * Screen that shows activity messages under a fixed title inside the v3_activity_msg layout.
 * newInstance stores the caller's message type in the intent, and initView reads it back and
 * builds an ActivityMsgFragment from it for the v3_activity_fl_msg container; initData does
 * nothing.
 */
package com.soltebex.prototype.module.message.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltebex.prototype.R;
import com.soltebex.prototype.feature.activitymsg.fragment.ActivityMsgFragment;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;

public class ActivityMsg extends BaseLoginTitleActivity {

    /**
     * Both newInstance and initView use this constant, so the extra is written and read under the
     * same "key_3" string.
     */
    private static final String KEY_1 = "key_3";
    private String extraKey3;

    public static void newInstance(Context context, String msgType) {
        Intent intent = new Intent(context, ActivityMsg.class);
        intent.putExtra(KEY_1, msgType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        extraKey3 = getIntent().getStringExtra(KEY_1);


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();//开启事务
        ft.replace(R.id.v3_activity_fl_msg, ActivityMsgFragment.newInstance(extraKey3));
        ft.commit();

    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_activity_msg;
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return "活动消息";
    }


}
