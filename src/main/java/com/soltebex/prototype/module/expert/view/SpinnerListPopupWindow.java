/*
 * Full-screen dimmed popup offering options in a vertical list with single selection. The
 * constructor keeps the caller's list, checks its first item and wires clicks. Choosing an option
 * reports its position and name to the listener, moves the check mark, refreshes the list and
 * closes. showAsDropDown opens the popup directly below an anchor view.
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerListPopupWindow extends PopupWindow {

    private Context context;
    private List<PopBaseBean> mData = new ArrayList<>();
    private PopListAdapter popAdapter;

    public interface OnPopItemClickListener {
        public void onPopItemClick(int position, String name);
    }

    private OnPopItemClickListener clickListener;

    public void setOnPopItemClickListener(OnPopItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public SpinnerListPopupWindow(final Context context, List<PopBaseBean> data) {
        super(context);

        this.context = context;

        // The list is kept by reference, so the check flags set here and on clicks change the
        // caller's beans.
        mData = data;
        if (data != null && data.size() > 0) {
            data.get(0).setCheck(true);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.expert_layout_pop_spinner, null);

        LinearLayout bg = ((LinearLayout) view.findViewById(R.id.llContent));
        RecyclerView rvPop = ((RecyclerView) view.findViewById(R.id.rvPop));

        // A tap on the content area that does not land on a row dismisses the popup.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rvPop.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new PopListAdapter(mData);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called without a null check, so setOnPopItemClickListener must
                // run before any row can be tapped.
                clickListener.onPopItemClick(position, mData.get(position).getName());
                // Clears every other flag so exactly one row is checked after a click.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).setCheck(true);
                    } else {
                        mData.get(i).setCheck(false);
                    }
                }
                if (popAdapter != null)
                    popAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        rvPop.setAdapter(popAdapter);

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x44000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置窗口弹出动画
        this.setAnimationStyle(R.style.expert_pop_anim_style);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT == 25) {
                int tempHeight = getHeight();
                // On API 25 only, a height still at MATCH_PARENT (-1) or at least the screen
                // height is cut to the space below the anchor: screen 1920, anchor top 200 and
                // anchor height 100 give 1620. The new height stays for later calls.
                if (tempHeight == -1 || DisplayUtils.getScreenHeight(context) <= tempHeight) {
                    setHeight(DisplayUtils.getScreenHeight(context) - location[1] - anchor.getHeight());
                }
            }
            // From API 24 the popup goes to absolute screen coordinates at the anchor's left edge
            // and bottom, y = 200 + 100 = 300 in the example above.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        }
    }

}
