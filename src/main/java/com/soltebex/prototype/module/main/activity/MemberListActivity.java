/*
 * Forwarding a question to a colleague: the members of the doctor's teams (the doctor himself
 * left out). Tapping a member asks for confirmation, forwards the question to him and closes.
 */
package com.soltebex.prototype.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;
import com.soltebex.prototype.module.v3consult.model.V3TeamMemberBean;
import com.soltebex.prototype.ui.team.adapter.TeamMemberAdapter;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseTitleListActivity<V3TeamMemberBean, List<V3TeamBean>> {

    private static final String KEY_QUESTION_ID = "key_1";

    public static void newInstance(Context context, QuestionBean question) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra(KEY_QUESTION_ID, String.valueOf(question.getQuestionId()));
        context.startActivity(intent);
    }

    private String doctorId() {
        return UserSession.getDoctor() == null ? "" : String.valueOf(UserSession.getDoctor().getId_());
    }

    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        return "选择转发成员";
    }

    @Override
    protected void startRequest(ApiCallback<List<V3TeamBean>> callback) {
        addCall(ExpertApi.getTeamList(doctorId(), callback.asHttpCallback()));
    }

    /**
     * The members of all the doctor's teams, each once, without the doctor.
     */
    @Override
    protected List<V3TeamMemberBean> parseData(List<V3TeamBean> teams) {
        List<V3TeamMemberBean> members = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (V3TeamBean team : teams) {
            if (team.getList() == null) {
                continue;
            }
            for (V3TeamMemberBean member : team.getList()) {
                String id = String.valueOf(member.getExpertId());
                if (!id.equals(doctorId()) && !seen.contains(member.getExpertId())) {
                    seen.add(member.getExpertId());
                    members.add(member);
                }
            }
        }
        return members;
    }

    @Override
    protected BaseQuickAdapter<V3TeamMemberBean, BaseViewHolder> createAdapter() {
        return new TeamMemberAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final V3TeamMemberBean member = (V3TeamMemberBean) adapter.getItem(position);
        new AlertDialog.Builder(this)
                .setMessage("确定转发给" + member.getName() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> transmit(member))
                .show();
    }

    private void transmit(V3TeamMemberBean member) {
        addCall(ExpertApi.transmitQuestion(getIntent().getStringExtra(KEY_QUESTION_ID), String.valueOf(member.getExpertId()),
                new HttpCallback<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        toast("转发成功");
                        finish();
                    }
                }));
    }
}
