package com.soltebex.txutils_ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.R;

/**
 * One row of a settings list: an icon and a title on the left; on the right a text, a
 * description, a picture (an avatar, say) and the forward arrow. The description and the picture
 * start hidden. The layout sets the icon, the title, the right text and whether the arrow shows
 * with sivLeftIcon, sivLeftText, sivRightText and sivArrowEnabled.
 */
public class SettingItemView extends FrameLayout {
    private final ImageView ivLeftIcon;
    private final TextView tvLeftTitle;
    private final TextView tvRightTitle;
    private final TextView tvRightDesc;
    private final ImageView ivRightIcon;
    private final ImageView ivArrowForward;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tx_setting_item_view, this, true);
        ivLeftIcon = findViewById(R.id.ivLeftIcon);
        tvLeftTitle = findViewById(R.id.tvLeftTitle);
        tvRightTitle = findViewById(R.id.tvRightTitle);
        tvRightDesc = findViewById(R.id.tvRightDesc);
        ivRightIcon = findViewById(R.id.ivRightIcon);
        ivArrowForward = findViewById(R.id.ivArrowForward);
        tvRightDesc.setVisibility(GONE);
        ivRightIcon.setVisibility(GONE);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        Drawable icon = a.getDrawable(R.styleable.SettingItemView_sivLeftIcon);
        ivLeftIcon.setImageDrawable(icon);
        ivLeftIcon.setVisibility(icon == null ? GONE : VISIBLE);
        tvLeftTitle.setText(a.getString(R.styleable.SettingItemView_sivLeftText));
        tvRightTitle.setText(a.getString(R.styleable.SettingItemView_sivRightText));
        boolean arrow = a.getBoolean(R.styleable.SettingItemView_sivArrowEnabled, true);
        ivArrowForward.setVisibility(arrow ? VISIBLE : GONE);
        a.recycle();
    }

    public void setRightText(String text) {
        tvRightTitle.setText(text);
    }

    public TextView getTvRightTitle() {
        return tvRightTitle;
    }

    public TextView getTvRightDesc() {
        return tvRightDesc;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public ImageView getIvArrowForward() {
        return ivArrowForward;
    }
}
