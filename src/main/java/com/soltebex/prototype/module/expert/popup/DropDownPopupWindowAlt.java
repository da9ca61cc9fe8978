/*
 * Shows the popup directly below its anchor. Below API 24 it uses the platform drop-down; from 24
 * on it places the popup with showAtLocation at the anchor's screen position plus the anchor's
 * height. On API 25 it first shrinks a full-height or too-tall popup to the space under the
 * anchor.
 */
package com.soltebex.prototype.module.expert.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soltebex.txutils.util.DensityUtils;

public class DropDownPopupWindowAlt extends PopupWindow {

    private Context context;

    @Override
    public void showAsDropDown(final View anchor) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor);
        } else {
            // Place the popup explicitly below the anchor instead of relying on showAsDropDown
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int height = this.getHeight();
            if (Build.VERSION.SDK_INT == 25) {
                // Assigned only inside the API 25 branch, so on other releases it stays unset.
                context = anchor.getContext();
                if (height == ViewGroup.LayoutParams.MATCH_PARENT
                        || !(DensityUtils.getScreenHeight(context) > height)) {
                    // Example: on a 1920-pixel screen, an anchor whose top is at 300 and whose
                    // height is 100 gives a popup height of 1520.
                    this.setHeight(DensityUtils.getScreenHeight(context) - location[1] - anchor.getHeight());
                }
            }
            this.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0], location[1] + anchor.getHeight());
        }
    }
}
