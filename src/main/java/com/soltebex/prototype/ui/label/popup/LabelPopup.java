/*
 * Label chooser of the test edit screen. It shows the label catalogue, the labels of the test
 * checked; taps check or uncheck labels, and 确定 posts the checked ones as a LabelUpdateEvent
 * and closes. updateLabels replaces the set of checked labels (after one was removed on the
 * screen).
 */
package com.soltebex.prototype.ui.label.popup;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.ui.label.event.LabelUpdateEvent;
import com.soltebex.txutils.network.callback.ApiError;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LabelPopup extends BasePopupWindow {

    private final List<LabelBean> catalogue = new ArrayList<>();
    private final BaseQuickAdapter<LabelBean, BaseViewHolder> adapter;

    public LabelPopup(Activity activity, String sourceName, ArrayList<LabelBean> labels) {
        super(activity);
        setContentView(R.layout.popup_label);
        ((TextView) findViewById(R.id.tv_label_title)).setText(sourceName);
        RecyclerView rv = findViewById(R.id.rv_label);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_popup_choice, catalogue) {
            @Override
            protected void convert(BaseViewHolder helper, LabelBean item) {
                helper.setText(R.id.tv_choice, item.getLabelName());
                helper.getView(R.id.tv_choice).setSelected(item.isCheck());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            LabelBean label = catalogue.get(position);
            label.setCheck(!label.isCheck());
            a.notifyItemChanged(position);
        });
        rv.setAdapter(adapter);
        findViewById(R.id.tv_label_confirm).setOnClickListener(v -> {
            ArrayList<LabelBean> chosen = new ArrayList<>();
            for (LabelBean label : catalogue) {
                if (label.isCheck()) {
                    chosen.add(label);
                }
            }
            EventBus.getDefault().post(new LabelUpdateEvent(chosen));
            dismiss();
        });
        updateLabels(labels);
        PatientApi.getLabelList(new ApiError<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> data) {
                // The catalogue takes the place of the given labels, keeping which are checked.
                List<String> checked = checkedNames();
                catalogue.clear();
                catalogue.addAll(data);
                markChecked(checked);
            }
        });
    }

    /**
     * The given labels become the checked ones; labels not yet in the list are added to it.
     */
    public void updateLabels(ArrayList<LabelBean> labels) {
        List<String> checked = new ArrayList<>();
        if (labels != null) {
            for (LabelBean label : labels) {
                checked.add(label.getLabelName());
                if (!contains(label.getLabelName())) {
                    catalogue.add(label);
                }
            }
        }
        markChecked(checked);
    }

    private boolean contains(String name) {
        for (LabelBean label : catalogue) {
            if (label.getLabelName() != null && label.getLabelName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private List<String> checkedNames() {
        List<String> names = new ArrayList<>();
        for (LabelBean label : catalogue) {
            if (label.isCheck()) {
                names.add(label.getLabelName());
            }
        }
        return names;
    }

    private void markChecked(List<String> names) {
        for (LabelBean label : catalogue) {
            label.setCheck(names.contains(label.getLabelName()));
        }
        adapter.notifyDataSetChanged();
    }
}
