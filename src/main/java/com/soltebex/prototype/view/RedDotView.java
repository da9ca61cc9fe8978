/*
 * Frame that draws a red badge by adding a centred TextView with white text, sized for one of two
 * styles. Each call to setText adds another TextView, and earlier ones stay as children.
 */
package com.soltebex.prototype.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltebex.prototype.R;

public class RedDotView extends FrameLayout {

    private Context context;

    /**
     * Shared across calls: style 10 overwrites it, and style 11 reuses whatever value the previous
     * call left.
     */
    private int textSize = 13;// 红点上消息的字体大小,默认 13 sp

    public RedDotView(Context context) {
        this(context, null);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * dp 转 px
     *
     * @param dp
     * @return px
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 6 dp at density
        // 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp 转 px
     *
     * @param sp
     * @return
     */
    public int spToPx(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 为消息小圆点添加文本  注意 ：不要添加修饰
     *
     * @param textLength 圆点样式（11 为圆或椭圆，10 为圆）
     * @param text       消息内容
     */
    public void setText(int textLength, String text) {
        TextView textView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // 样式 11：单个字符为圆形，多个字符为椭圆；样式 10：固定圆形，多个字符时缩小字号
        if (textLength == 11) {
            //当内容为1项为圆型
            if (text.length() == 1) {
                // A single character gets a square; for example, at scale 3, spToPx(13) = 39 plus
                // dpToPx(6) = 18 gives 57 px each way.
                layoutParams.width = layoutParams.height = spToPx(13) + dpToPx(6);
            } else {
                layoutParams.width = spToPx(26) + dpToPx(3);
                layoutParams.height = spToPx(13) + dpToPx(6);
            }

        } else if (textLength == 10) {
            //其他情况下都是圆型
            layoutParams.width = layoutParams.height = spToPx(13) + dpToPx(8);
            // The circle keeps the same size, so longer text drops to 12 sp to fit inside it.
            if (text.length() == 1) {
                textSize = 13;
            } else {
                textSize = 12;
            }
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackground(getResources().getDrawable(R.drawable.red_circle_dot_shape));
        addView(textView);
    }
}
