/*
 * Shows a success message whose wording depends on the int type passed to newInstance. initView
 * stores the "key_1" extra in resultType and sets the title and content text, and getTitleText
 * maps the same value to the page title. Type 1 is an application, 2 an appointment and 3 an
 * assessment submission. Any other value leaves both texts unset and the title empty.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class EapSuccessActivity extends BaseTitleActivity {

    /**
     * Stays 0 until initView reads the extra, and 0 matches no case.
     */
    private int resultType;
    @BindView(R.id.v3_eap_tv_success_title)
    TextView v3EapTvSuccessTitle;
    @BindView(R.id.v3_eap_tv_success_content)
    TextView v3EapTvSuccessContent;

    public static void newInstance(Context context, int type){
        Intent intent = new Intent(context, EapSuccessActivity.class);
        intent.putExtra("key_1",type);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_success;
    }

    @Override
    public void initView() {
        resultType = getIntent().getIntExtra("key_1", 0);
        switch (resultType){
            case 1:
                v3EapTvSuccessTitle.setText("恭喜您申请成功！");
                // Types 1 and 2 share the same follow-up text, promising contact within three
                // working days.
                v3EapTvSuccessContent.setText("我们会在3个工作日内与您取得联系。");
                break;
            case 2:
                v3EapTvSuccessTitle.setText("恭喜您预约成功！");
                v3EapTvSuccessContent.setText("我们会在3个工作日内与您取得联系。");
                break;
            case 3:
                v3EapTvSuccessTitle.setText("测评提交成功！");
                v3EapTvSuccessContent.setText("已提交给专家，等待专家的结果及建议。");
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }


    @Override
    protected String getTitle2() {
        // Depends on initView having stored resultType; if the title is read earlier, the field is
        // still 0 and the title is "".
        switch (resultType){
            case 1:
                return "申请成功";
            case 2:
                return "预约成功";
            case 3:
                return "测评提交";
            default:
                return "";
        }
    }
}
