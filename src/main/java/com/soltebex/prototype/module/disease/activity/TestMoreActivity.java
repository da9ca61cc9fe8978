/*
 * Hosts a PsychologyFragment in MODE_SELF_TEST_BACK mode inside the fl_scale_management frame.
 */
package com.soltebex.prototype.module.disease.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.home.fragment.patient.PsychologyFragment;

public class TestMoreActivity extends BaseActivity {

    @BindView(R.id.fl_scale_management)
    FrameLayout flScaleManagement;

    public static void start(Context context) {
        Intent starter = new Intent(context, TestMoreActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diaease_test_more;
    }

    @Override
    public void initViews() {
        // After recreation the fragment manager restores the fragment in this container, so adding
        // another would stack a duplicate; adding happens only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_scale_management) != null) {
            return;
        }
        // commit() schedules the add, which runs after this method returns.
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(R.id.fl_scale_management, PsychologyFragment.newInstance(PsychologyFragment.MODE_SELF_TEST_BACK));
        fragmentManager.commit();
    }

    @Override
    public void initData() {
    }
}
