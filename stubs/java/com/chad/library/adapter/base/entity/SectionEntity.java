/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity: a row of a
 * BaseSectionQuickAdapter, either a header with its title or an item wrapping t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
