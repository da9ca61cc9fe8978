/*
 * Binds MyQuestionnaireActivity's tab layout and pager by id from the given root view. A missing
 * view or wrong type makes the lookup fail with the field name in its message. unbind clears both
 * fields and the activity reference.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class MyQuestionnaireActivity_ViewBinding implements Unbinder {
    private MyQuestionnaireActivity target;

    public MyQuestionnaireActivity_ViewBinding(MyQuestionnaireActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyQuestionnaireActivity target = this.target;
        // Throws on a second unbind because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vpContent = null;
    }
}
