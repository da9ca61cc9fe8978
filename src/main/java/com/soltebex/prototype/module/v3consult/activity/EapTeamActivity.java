/*
 * Shows the team introduction page, titled 团队介绍, from layout v3_eap_activity_team. In initView it
 * passes the fragment from ConsultEapFragmentFactory.newInstance(false), together with the
 * container ID v3_eap_fl_team, to the object returned by getSupportFragmentManager().b(). initData
 * loads nothing, so the page's content comes only from that fragment.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.v3consult.fragment.ConsultEapFragmentFactory;

public class EapTeamActivity extends BaseTitleActivity {

    public static void newInstance(Context context){
        Intent intent = new Intent(context, EapTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_team;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.v3_eap_fl_team, ConsultEapFragmentFactory.newInstance(false));
        transaction.commit();
    }

    @Override
    public void initData() {
    }


    @Override
    protected String getTitle2() {
        return "团队介绍";
    }

}
