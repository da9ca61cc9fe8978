/*
 * Lets a sectioned list mix header rows, built from a flag and a title, with item rows that carry
 * a PointBean.
 */
package com.soltebex.prototype.module.person.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PointSection extends SectionEntity<PointBean> {
    public PointSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PointSection(PointBean pointBean) {
        super(pointBean);
    }
}
