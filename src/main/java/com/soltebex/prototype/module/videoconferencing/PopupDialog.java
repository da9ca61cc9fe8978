/*
 * Dialog that shows a given view at the bottom of the screen in the given style (the pickers of
 * the patient and employee lists). A width or height of 0 means the full width and the height of
 * the content.
 */
package com.soltebex.prototype.module.videoconferencing;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class PopupDialog extends Dialog {

    public PopupDialog(Context context, int width, int height, View content, int style) {
        super(context, style);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
