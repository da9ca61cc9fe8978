/*
 * One tab of the patient's questionnaires: unanswered (false) or answered (true), as the
 * questionnaire list (MyQuestionnaireFragment) shows them.
 */
package com.soltebex.prototype.feature.person.fragment;

import android.os.Bundle;

import com.soltebex.prototype.module.person.fragment.MyQuestionnaireFragment;

public class QuestionnaireFragment extends MyQuestionnaireFragment {

    public static QuestionnaireFragment newInstance(boolean answered) {
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_1", answered);
        fragment.setArguments(args);
        return fragment;
    }
}
