package com.soltebex.prototype.baselibrary.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.base.toolbar.AbstractToolBarFragment;

/**
 * A page under a title bar: a centred title (getTitleText), a left title, a back button and a
 * right image button, the last three hidden until a page shows them.
 */
public abstract class BaseTitleFragment extends AbstractToolBarFragment {
    private TextView titleView;
    private TextView leftTitleView;
    private ImageView backView;
    private ImageView rightImageView;

    protected abstract String getTitleText();

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        getLayoutInflater().inflate(R.layout.base_toolbar_layout, toolbar);
        titleView = toolbar.findViewById(R.id.title_name);
        leftTitleView = toolbar.findViewById(R.id.title_left);
        backView = toolbar.findViewById(R.id.title_back);
        rightImageView = toolbar.findViewById(R.id.title_right_image_one);
        backView.setVisibility(View.GONE);
        titleView.setText(getTitleText());
    }

    /**
     * Which titles show: the centred one, the left one.
     */
    protected void setTitleMode(boolean centerTitle, boolean leftTitle) {
        titleView.setVisibility(centerTitle ? View.VISIBLE : View.GONE);
        leftTitleView.setVisibility(leftTitle ? View.VISIBLE : View.GONE);
    }

    protected TextView getTitleView() {
        return titleView;
    }

    protected TextView getLeftTitleView() {
        return leftTitleView;
    }

    protected ImageView getBackView() {
        return backView;
    }

    protected ImageView getRightImageView() {
        rightImageView.setVisibility(View.VISIBLE);
        return rightImageView;
    }
}
