/*
 * Opens a titled screen that only inflates its layout, since initData and initView do nothing;
 * whatever it shows comes from the layout itself.
 */
package com.soltebex.prototype.module.association;

import android.content.Context;
import android.content.Intent;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class AssociationComplainActivity extends BaseTitleActivity {

    /**
     * Starts this activity from any context with an explicit intent.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AssociationComplainActivity.class));
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected String getTitle2() {
        return "伦理投诉";
    }

    @Override
    public int getViewByXml() {
        return R.layout.association_activity_complain;
    }

}
