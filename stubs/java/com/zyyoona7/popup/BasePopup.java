/*
 * Stand-in for EasyPopup's BasePopup (no registry serves EasyPopup): a PopupWindow built from a
 * layout, closed by a tap outside or the back key when focus-and-outside is on, dimming the
 * screen behind it when asked, and shown next to an anchor view. showAtAnchorView's gravities:
 * vertical 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned; horizontal 0
 * centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned; then moved by x, y.
 */
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> {
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private ColorDrawable dim;
    private ViewGroup dimmed;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return self();
    }

    /**
     * How dark the screen behind gets, 0 to 1.
     */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    public T apply() {
        // The size is fixed at wrap_content here; EasyPopup's BasePopup takes it from setWidth and
        // setHeight, which default to wrap_content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::clearDim);
        return self();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int xOff;
        switch (horizGravity) {
            case 1:
                xOff = -width;
                break;
            case 2:
                xOff = anchor.getWidth();
                break;
            case 3:
                xOff = 0;
                break;
            case 4:
                xOff = anchor.getWidth() - width;
                break;
            default:
                xOff = (anchor.getWidth() - width) / 2;
        }
        int yOff;
        switch (vertGravity) {
            case 1:
                yOff = -(anchor.getHeight() + height);
                break;
            case 2:
                yOff = 0;
                break;
            case 3:
                yOff = -anchor.getHeight();
                break;
            case 4:
                yOff = -height;
                break;
            default:
                yOff = -(anchor.getHeight() + height) / 2;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
        applyDim();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!backgroundDimEnable || !(base instanceof Activity) || dim != null) {
            return;
        }
        dimmed = (ViewGroup) ((Activity) base).getWindow().getDecorView().getRootView();
        // The dim is always black here; EasyPopup's BasePopup takes its colour from setDimColor,
        // which defaults to black, and can dim a chosen view instead of the activity's root.
        dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        dimmed.getOverlay().add(dim);
    }

    private void clearDim() {
        if (dim != null) {
            dimmed.getOverlay().remove(dim);
            dim = null;
        }
    }
}
