/*
 * Hosts a PsychologyFragment in scale-management mode inside a single FrameLayout container. start
 * launches it from a given Context; initView adds the fragment once, and initData does nothing.
 */
package com.soltebex.prototype.module.scale.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.home.fragment.patient.PsychologyFragment;

/**
 * Desc:量表管理
 */
public class ScaleManagementActivity extends BaseActivity {

    @BindView(R.id.fl_scale_management)
    FrameLayout flScaleManagement;

    /**
     * Passes no extras, so the activity shows the same content however it is started.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ScaleManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_scale_management) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only when the container does not already hold one, for example
        // after the activity is re-created.
        fragmentTransaction.add(R.id.fl_scale_management, PsychologyFragment.newInstance(PsychologyFragment.MODE_SCALE_MANAGE));
        // commit is asynchronous, so the fragment is attached after initView returns, not right
        // away.
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_management;
    }

    /**
     * Left empty: all content comes from the fragment added in initView.
     */
    @Override
    public void initData() {
    }
}
