/*
 * Shows chosen images and an extra tile in a grid, using the layout item_choose_image for item
 * type 0 and item_add_image for type 2. Type-0 cells load their path into an ImageView. Tapping a
 * thumbnail collects the path of every type-0 item in the adapter's data into preview entries and
 * opens MyImagePreviewActivity at the tapped adapter position.
 */
package com.soltebex.prototype.baselibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.activity.MyImagePreviewActivity;
import com.soltebex.prototype.baselibrary.model.ImageMultiItem;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends BaseMultiItemQuickAdapter<ImageMultiItem, BaseViewHolder> {
    public ImageChooseAdapter(List<ImageMultiItem> data) {
        super(data);
        // These type keys must match the values returned by ImageMultiItem.getItemType and the
        // cases handled in convert.
        addItemType(0, R.layout.item_choose_image);
        addItemType(2, R.layout.item_add_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ImageMultiItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                TxImageLoader.getInstance().loadImage(mContext, item.getPath(), helper.<ImageView>getView(R.id.ivImage));
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                helper.getView(R.id.ivImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageMultiItem> dataList = mData;
                        List<ImageInfo> imageInfos = new ArrayList<>();
                        // Only type-0 entries become preview images, so the type-2 tile is left
                        // out of the preview list.
                        for (ImageMultiItem imageMultiItem : dataList) {
                            if (imageMultiItem.getItemType() == 0) {
                                ImageInfo imageInfo = new ImageInfo();
                                // The same path is used for both the full-size URL and the
                                // thumbnail URL.
                                imageInfo.setBigImageUrl(imageMultiItem.getPath());
                                imageInfo.setThumbnailUrl(imageMultiItem.getPath());
                                imageInfos.add(imageInfo);
                            }
                        }
                        // The adapter position counts every item, but the list holds only type-0
                        // items. The two line up only while all type-0 items come before any other
                        // type. For example, with three images followed by the add tile, positions
                        // 0 to 2 map to list indices 0 to 2.
                        MyImagePreviewActivity.newInstance(mContext, imageInfos, helper.getAdapterPosition());
                    }
                });
                break;
            // Type 2 needs no binding, so its layout is shown as inflated.
            case 2:
                break;
        }
    }
}
