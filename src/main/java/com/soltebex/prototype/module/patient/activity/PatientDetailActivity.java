/*
 * Shows a patient's detail menu titled with the patient's name, where three rows open the
 * patient's questions, tests or labels. newInstance stores the name under "key_1" and the id under
 * "key_2". The title and every row click read these back from the Intent rather than from fields.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;

public class PatientDetailActivity extends BaseLoginTitleActivity {

    public static void newInstance(Context context, String patientName, String patientId) {
        Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra("key_1", patientName);
        intent.putExtra("key_2", patientId);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_patient_activity_detail;
    }

    @Override
    protected String getTitle2() {
        return getIntent().getStringExtra("key_1");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.v3_patient_rl_question, R.id.v3_patient_rl_test, R.id.v3_patient_rl_label})
    public void onClick(View v) {
        // The id is read on each click, and all three targets receive this same id.
        String patientId = getIntent().getStringExtra("key_2");
        switch (v.getId()) {
            case R.id.v3_patient_rl_question: {
                QuestionListActivity.startWithType(this, Integer.parseInt(patientId));
                break;
            }
            case R.id.v3_patient_rl_test: {
                // TestActivity gets null for its first two arguments and the patient id last.
                TestActivity.newInstance(this, null, null, patientId);
                break;
            }
            case R.id.v3_patient_rl_label: {
                PatientLabelActivity.newInstance(this, patientId);
                break;
            }
        }
    }
}
