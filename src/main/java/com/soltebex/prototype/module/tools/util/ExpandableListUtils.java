/*
 * Collapses every group of an ExpandableListView except one, without expanding that one; with four
 * groups and groupPosition 2, groups 0, 1 and 3 collapse.
 */
package com.soltebex.prototype.module.tools.util;

import android.widget.ExpandableListView;

/**
 * Expandable 工具类
 */
public class ExpandableListUtils {
    /**
     * 折叠其它组
     */
    public static void collapseOthers(ExpandableListView expandableListView, int groupPosition) {
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            if (groupPosition == i) continue;
            expandableListView.collapseGroup(i);
        }
    }
}
