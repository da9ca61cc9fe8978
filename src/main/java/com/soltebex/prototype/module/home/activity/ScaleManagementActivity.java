/*
 * Screen that holds one fragment in a single frame container. newInstance starts it from any
 * context with a plain explicit intent. getViewByXml supplies the layout resource. initView places
 * the fragment from PsychologyFragment.getInstance into that container unless one is already
 * there.
 */
package com.soltebex.prototype.module.home.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.home.fragment.patient.PsychologyFragment;

public class ScaleManagementActivity extends BaseActivity {
    @BindView(R.id.fl_scale_management)
    FrameLayout flScaleManagement;

    /**
     * No extras or flags are added, so the caller's context must be able to start activities
     * directly.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ScaleManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_scale_management;
    }

    @Override
    public void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // add only when the container is empty, so a fragment restored after recreation is not
        // stacked with a second one.
        if (manager.findFragmentById(R.id.fl_scale_management) == null) {
            transaction.add(R.id.fl_scale_management, PsychologyFragment.getInstance());
            transaction.commit();
        }
    }

    /**
     * Left empty: this screen loads nothing itself, and its content comes from the hosted
     * fragment.
     */
    @Override
    public void initData() {

    }
}
