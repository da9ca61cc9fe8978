/*
 * The points history: month headers and one row per sign-in award, the same rows as the older
 * points screen (PointSectionAdapter).
 */
package com.soltebex.prototype.feature.person.adapter;

import com.soltebex.prototype.module.person.adapter.PointSectionAdapter;
import com.soltebex.prototype.module.person.model.PointSection;

import java.util.List;

public class PointAdapter extends PointSectionAdapter {

    public PointAdapter(List<PointSection> data) {
        super(data);
    }
}
