/*
 * Builds a full-screen FrameLayout that holds an inflated content layout with a toolbar layer
 * inflated over it. The constructor order matters: the container must exist before the content is
 * added, and the toolbar is inflated last, so it is drawn above the content. The content is pushed
 * down by the theme's action bar height unless the theme asks for an overlaid action bar.
 */
package com.soltebex.prototype.baselibrary.base.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.log.LogUtils;

public class ToolbarContainer {
    /**
     * Order matters: inflateContent reads index 0 as the overlay flag and index 1 as the bar
     * height.
     */
    private static int[] themeAttrs = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    private Context context;
    private LayoutInflater inflater;

    private FrameLayout container;
    private View content;
    private Toolbar toolbar;

    public ToolbarContainer(Context context, int sourceId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        createContainer();
        inflateContent(sourceId);
        findToolbar();
    }

    private void createContainer() {
        container = new FrameLayout(context);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the container take system window insets, so content and toolbar are not placed
        // under the status bar.
        container.setFitsSystemWindows(true);
        container.setLayoutParams(params);
    }

    @SuppressLint("ResourceType")
    private void inflateContent(int sourceId) {
        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // params built below apply instead.
        content = inflater.inflate(sourceId, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TypedArray a = context.getTheme().obtainStyledAttributes(themeAttrs);
        boolean overlay = a.getBoolean(0, false);
        // Falls back to the appcompat default bar height when the theme does not define
        // actionBarSize.
        int toolBarHeight = (int) a.getDimension(1, (int) context.getResources().
                getDimension(R.dimen.abc_action_bar_default_height_material));
        a.recycle();
        // Overlay true gives a zero margin, so the content starts under the toolbar; otherwise it
        // starts just below the toolbar.
        params.topMargin = overlay ? 0 : toolBarHeight;
        container.addView(content, params);
    }

    private void findToolbar() {
        // With the container as root, inflate attaches the toolbar layout and returns the
        // container, so the lookup below searches the container.
        View root = inflater.inflate(R.layout.tx_base_toolbar, container);
        toolbar = (Toolbar) root.findViewById(R.id.tx_tool_bar);
        // A missing id is only logged; getToolbar then returns null.
        if (toolbar == null) {
            LogUtils.log((Object) "mToolBar == null");
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    public View getContent() {
        return content;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

}
