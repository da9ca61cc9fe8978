package com.soltebex.prototype.baselibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of the image chooser: type 0 is a chosen image at path, any other type the add button.
 */
public class ImageMultiItem implements MultiItemEntity {
    private final int itemType;
    private final String path;

    public ImageMultiItem(int itemType, String path) {
        this.itemType = itemType;
        this.path = path;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }
}
