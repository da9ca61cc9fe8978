package com.soltebex.prototype.baselibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of an operation grid: a name with an icon, and for item type 2 a sub name beside it.
 */
public class BaseGridItem implements MultiItemEntity {
    private final int itemType;
    private final String name;
    private final int icon;
    private final String subName;

    public BaseGridItem(int itemType, String name, int icon, String subName) {
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.subName = subName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getSubName() {
        return subName;
    }
}
