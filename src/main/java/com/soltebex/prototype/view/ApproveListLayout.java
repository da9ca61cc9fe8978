/*
 * Shows a row of up to picCount overlapping round avatars in a HorizontalScrollView with no scroll
 * bar. The constructor reads count, size and overlap from XML attributes, and initViews then
 * builds every image view once, placed at a fixed step from right to left. loadAvatars hides them
 * all and fills them from the left, keeping the rightmost slot for a "more" icon when the list
 * runs past the other slots. The setters only change fields, and views that are already built keep
 * their layout.
 */
package com.soltebex.prototype.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.soltebex.prototype.R;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @param
 *          picCount 图片数量
 *          picSize  图片大小
 *          picOffset  图片偏移量
 **/
public class ApproveListLayout extends HorizontalScrollView {

    /**
     * This runs before the constructor body, so TxManager must already hold the application context
     * when this view is created.
     */
    private int picSize = Math.round(dpToPx(50));
    private int picCount = 5;
    private float picOffset = 0.3f;
    private List<RoundImageView> approveImages;
    private Context context;

    public ApproveListLayout(Context context) {
        this(context, null);
    }

    public ApproveListLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ApproveListLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        if (attributeSet != null) {
            TypedArray typedArray = getResources().obtainAttributes(attributeSet, R.styleable.ApproveListLayout);
            // Attributes are read by position in the ApproveListLayout styleable: 0 is the count, 1
            // the overlap fraction and 2 the size.
            picCount = typedArray.getInt(0, 5);
            picSize = (int) typedArray.getDimension(2, picSize);
            picOffset = typedArray.getFloat(1, 0.3f);
            // Capping at 1 keeps the step in initViews from going negative; at exactly 1, every image
            // sits on the same spot.
            picOffset = picOffset > 1 ? 1 : picOffset;
            typedArray.recycle();
        }
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ApproveListLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.context = context;
        TypedArray typedArray = getResources().obtainAttributes(attributeSet, R.styleable.ApproveListLayout);
        picCount = typedArray.getInt(0, 5);
        picSize = (int) typedArray.getDimension(2, picSize);
        picOffset = typedArray.getFloat(1, 0.3f);
        picOffset = picOffset > 1 ? 1 : picOffset;
        typedArray.recycle();
        initViews();
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        setHorizontalScrollBarEnabled(false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Horizontal step between the left edges of images; for example, picSize 150 px and
        // picOffset 0.3 give 150 - 45 = 105 px.
        int offset = picSize - (int) (picSize * picOffset);
        approveImages = new ArrayList<>(picCount);
        for (int i = 0; i < picCount; i++) {
            RoundImageView roundImageView = new RoundImageView(context);
            roundImageView.setId(roundImageView.hashCode() + i);
            roundImageView.setBorderColor(Color.WHITE);
            roundImageView.setBorderWidth(Math.round(dpToPx(1)));
            roundImageView.setImageResource(R.drawable.ic_more_gery);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picSize, picSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Image i sits (picCount - i - 1) steps from the left, so with 5 images and a 105 px
            // step, index 0 is at 420 px and index 4 at 0. Later children draw on top, so each
            // image covers part of its right neighbour.
            layoutParams.setMargins((picCount - i - 1) * offset, 0, 0, 0);
            relativeLayout.addView(roundImageView, layoutParams);
            approveImages.add(roundImageView);
        }
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
    }

    /**
     * imageViews 显示图片
     *
     * @param urls 路径集合
     */
    public void loadAvatars(List<String> urls) {
        if (urls == null) {
            return;
        }
        //隐藏所有的图片
        hideAll();
        // Slots are filled from the last built slot, the leftmost, down to 1; slot 0 is only ever
        // used for the more icon.
        int loop = approveImages.size() - 1;
        for (String url : urls) {
            // Reaching slot 0 with urls still left shows the more icon there and drops the rest.
            // With picCount 5, four urls fill slots 4 to 1 and leave slot 0 hidden, while five or
            // more urls put the more icon in slot 0.
            if (loop == 0) {
                approveImages.get(0).setImageResource(R.drawable.ic_more_gery);
                approveImages.get(0).setVisibility(VISIBLE);
                break;
            }
            approveImages.get(loop).setVisibility(VISIBLE);
            // Null or empty urls get the default avatar directly instead of going through
            // ImageLoader.
            if (TextUtils.isEmpty(url)) {
                approveImages.get(loop).setImageResource(R.drawable.def_avatar_doctor);
            } else {
                ImageLoader.getInstance().displayImage(getContext(), url, approveImages.get(loop), R.drawable.def_avatar_doctor);
            }
            loop--;
        }
    }

    /**
     * 设置要显示的图片的个数
     *
     * @param count
     */
    public void setPicCount(int count) {
        this.picCount = count;
    }

    /**
     * 设置图片的偏移量
     *
     * @param offset 偏移量
     */
    public void setPicOffset(int offset) {
        this.picOffset = dpToPx(offset);
    }

    /**
     * 设置图片的大小
     *
     * @param size 大小
     */
    public void setPicSize(int size) {
        this.picSize = size;
    }

    /**
     * 隐藏所有的图片
     */
    private void hideAll() {
        for (RoundImageView roundImageView : approveImages) {
            roundImageView.setVisibility(GONE);
        }
    }

    /**
     * Converts with the application's display metrics rather than this view's context, and returns
     * a boxed Float that callers round or unbox.
     */
    public static Float dpToPx(float dp) {
        Resources r = TxManager.getInstance().getContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
}
