/*
 * Shows a cancelable dialog listing strings and reports the tapped row's index to one registered
 * listener. A caller sets the listener with setDialogOnClick before calling showChooseDialog. Each
 * show call builds a fresh AlertDialog and QuestionnaireChoiceAdapter, so only the listener is
 * kept between calls.
 */
package com.soltebex.prototype.module.questionnaire.dialog;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltebex.prototype.R;

import java.util.List;

public class ChooseGroupDialog {

    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    private ChooseGroupDialog.OnChooseListener listener;

    public void setDialogOnClick(ChooseGroupDialog.OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }

    public void showChooseDialog(Context context, List<String> list) {
        // Inflated without a parent; setView below attaches it to the dialog.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_choose_list, null);

        AlertDialog.Builder Builder = new AlertDialog.Builder(context, R.style.dialog_style);
        Builder.setCancelable(true);
        Builder.setView(layout);
        // Final so the anonymous click handlers below can capture and dismiss this dialog.
        final AlertDialog dialog = Builder.create();
        ListView listView = (ListView) layout.findViewById(R.id.lv_dialog_choose_group);
        QuestionnaireChoiceAdapter adapter = new QuestionnaireChoiceAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The adapter uses list order, so position indexes
                                                // the list passed in; for example, tapping the third
                                                // row reports 2.
                                                listener.onChoose(position);
                                                dialog.dismiss();
                                            }
                                        }
        );
        // The cancel button only dismisses the dialog, so the listener is not called and the
        // caller gets no index.
        Button buttonClose = (Button) layout.findViewById(R.id.bt_dialog_cancel);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
