/*
 * Drop-down menu of a company's scales under the title bar of the employee lists. Picking one
 * posts a ScaleChooseEvent; the list then hides the menu and opens that scale's employees.
 */
package com.soltebex.prototype.ui.eap.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.module.v3consult.model.ScaleBean;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.ui.eap.event.ScaleChooseEvent;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor starts loading the scales at once, so the rows can arrive after the menu is
 * already showing and are then redrawn in place.
 */
public class ScaleMenu {

    private final Activity activity;
    private final PopupWindow window;
    /**
     * The adapter's data, refilled in place when the scales arrive; a pick reads its scale from it
     * by position.
     */
    private final List<ScaleBean> scales = new ArrayList<>();
    private final BaseQuickAdapter<ScaleBean, BaseViewHolder> adapter;

    public ScaleMenu(Activity activity, String companyId) {
        this.activity = activity;
        // Inflated without a parent because the popup window hosts the view.
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_choice_grid, null);
        RecyclerView rv = content.findViewById(R.id.rv_choice);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<ScaleBean, BaseViewHolder>(R.layout.item_popup_choice, scales) {
            @Override
            protected void convert(BaseViewHolder helper, ScaleBean item) {
                helper.setText(R.id.tv_choice, item.getName());
            }
        };
        // A pick only posts the event and does not close the menu itself; whoever handles
        // ScaleChooseEvent is expected to call hide.
        adapter.setOnItemClickListener((a, view, position) ->
                EventBus.getDefault().post(new ScaleChooseEvent(scales.get(position).getId_())));
        rv.setAdapter(adapter);
        // The window is as wide as the screen and as tall as its rows; being focusable and
        // touchable outside, with a background set, a tap outside closes it.
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        window.setOutsideTouchable(true);
        // Only page 1 of the company's scales is asked for, so the menu lists that first page.
        PatientApi.getScaleList(companyId, 1, new HttpCallback<HttpResult<PageResult<ScaleBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResult<ScaleBean>> result) {
                scales.clear();
                // Replaces any earlier rows rather than adding to them.
                scales.addAll(result.getData().getResultList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drops the menu down under the view of the given id in the activity.
     */
    public void show(int anchorId) {
        View anchor = activity.findViewById(anchorId);
        // Nothing shows if the id is not in the activity's layout, and a second call while the
        // menu is open does nothing.
        if (anchor != null && !window.isShowing()) {
            window.showAsDropDown(anchor);
        }
    }

    public void hide() {
        // Does nothing when the menu is already closed.
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
