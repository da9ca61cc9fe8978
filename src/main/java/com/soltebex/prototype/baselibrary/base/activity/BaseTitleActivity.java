/*
 * Base activity that fills the toolbar with a custom title bar and exposes its views to
 * subclasses. initToolbar inflates the bar layout into the toolbar, finds each view, and sets the
 * back handler, background colour and back icon. onCreate then writes getTitle2's result into the
 * title. Helper methods show, hide or fill the back button, left title, right text and right image
 * views.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.base.toolbar.AbstractToolBarActivity;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.UserSession;

/**
 * 带有标题栏的基类
 */

public abstract class BaseTitleActivity extends AbstractToolBarActivity {


    /**
     * Set to this activity in onCreate.
     */
    private Context activityContext;
    private TextView rightTextView;         // 标题栏右边的文本
    private TextView titleView;             // 标题栏标题名称
    private ImageView backButton;           // 标题栏返回按钮
    private ImageView rightImageOne;        // 标题栏右边图片按钮0
    private ImageView rightImageTwo;        // 标题栏右二图片
    private TextView leftTitleView;         // 标题栏左标题名称
    private View dividerLine;               // 底部分界线


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // titleView is assigned only in initToolbar, so initToolbar must have run before this line
        // or setText fails on null.
        setTitleView(titleView);
    }


    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);

        // Inflates the title bar into the toolbar itself, so the lookups below search inside the
        // toolbar.
        getLayoutInflater().inflate(R.layout.base_toolbar_layout, toolbar);

        titleView = (TextView) toolbar.findViewById(R.id.title_name);
        leftTitleView = (TextView) toolbar.findViewById(R.id.title_left);
        backButton = (ImageView) toolbar.findViewById(R.id.title_back);
        rightTextView = (TextView) toolbar.findViewById(R.id.title_right_text);
        rightImageOne = (ImageView) toolbar.findViewById(R.id.title_right_image_one);
        rightImageTwo = (ImageView) toolbar.findViewById(R.id.title_right_image_two);
        dividerLine = toolbar.findViewById(R.id.view_line);


        backButton.setOnClickListener(new BackClickListener());
        // getToolbarColor returns a colour resource id, which is resolved here to a colour.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, getToolbarColor()));
        if ("light".equals("light")) {
            getTitleView().setTextColor(getResources().getColor(R.color.black));
            getBackButton().setImageResource(R.drawable.ic_back_black);
        } else if ("dark".equals("light")) {
            getTitleView().setTextColor(getResources().getColor(R.color.white));
            getBackButton().setImageResource(R.drawable.ic_back_white);
        }

        // Doctors get a separate back icon. This runs after the colour branch, so it replaces the
        // icon set there.
        if (UserSession.isDoctor()) {
            getBackButton().setImageResource(R.drawable.ic_back_black_doctor);
        }

    }

    /**
     * 需重写，确定标题名称
     */
    abstract protected String getTitle2();

    /**
     * 设置toolbar标题
     */
    protected void setTitleView(TextView titleView) {
        // getTitle2 is read once here, so later title changes must go through getTitleView.
        titleView.setText(getTitle2());
    }

    /**
     * 获取toolbar颜色
     */
    protected int getToolbarColor() {
        TxConfiguration txConfiguration = TxManager.getInstance().getConfig();
        // With no configuration, the library's default primary colour resource is used.
        return txConfiguration == null ? R.color.tx_colorPrimary : txConfiguration.getColorPrimary();
    }

    /**
     * 处理点击事件
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Routes the back icon through onBackClick so subclasses can replace the default
            // finish.
            onBackClick();
        }
    }

    /**
     * 编写点击事件
     */
    protected void onBackClick() {
        finish();
    }

    /**
     * 设置右边文字
     */
    protected void setRightText(String text, View.OnClickListener listener) {
        // Shows the right text even if it was hidden, and replaces any earlier click listener.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
        rightTextView.setOnClickListener(listener);
    }

    /**
     * 设置右边文字
     */
    protected void setRightText(@StringRes int textRes, View.OnClickListener listener) {
        setRightText(getString(textRes), listener);
    }

    /**
     * 左边是否启用
     * back:向左键
     * title:标题名称
     */
    protected void setLeftVisibility(Boolean back, Boolean title) {
        // This only hides views; passing true leaves them as they are. The Boolean arguments are
        // unboxed, so null throws a NullPointerException.
        if (!back) {
            backButton.setVisibility(View.GONE);
        }
        if (!title) {
            leftTitleView.setVisibility(View.GONE);
        }
    }
    /**
     * 右边是否启用
     * titleRightOne:标题右一图片
     * titleRightText:标题右边文字
     * titleRightTwo:标题右二图片
     */
    protected void setRightVisibility(Boolean titleRightOne, Boolean titleRightText, Boolean titleRightTwo) {
        // Mirrors setLeftVisibility: passing false leaves a view unchanged rather than hiding it.
        if (titleRightOne) {
            rightImageOne.setVisibility(View.VISIBLE);
        }
        if (titleRightText) {
            rightTextView.setVisibility(View.VISIBLE);
        }
        if (titleRightTwo) {
            rightImageTwo.setVisibility(View.VISIBLE);
        }
    }

    protected TextView getTitleView() {
        return titleView;
    }

    protected ImageView getBackButton() {
        return backButton;
    }

    protected TextView getRightTextView() {
        return rightTextView;
    }

    protected ImageView getRightImageOne() {
        return rightImageOne;
    }

    protected ImageView getRightImageTwo() {
        return rightImageTwo;
    }

    protected TextView getLeftTitleView() {
        return leftTitleView;
    }


}
