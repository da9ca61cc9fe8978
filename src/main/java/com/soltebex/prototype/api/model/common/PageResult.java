/*
 * Carries one page of a list result together with its paging details as plain values that a caller
 * fills in through the setters. Nothing here is computed: the empty flag, the list and every
 * paging number are stored exactly as given, and no setter checks them against each other. Callers
 * that read a PageResult get back whatever was last set, with false, 0 or null before that.
 */
package com.soltebex.prototype.api.model.common;

import java.util.List;

public class PageResult<T> {
    /**
     * Stored separately from resultList, so an empty list can sit beside empty == false unless the
     * setter is called too.
     */
    private boolean empty;
    /**
     * Null until setResultList is called; the getter hands back the same list reference it was
     * given.
     */
    private List<T> resultList;
    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public List<T> getResultList() {
        return resultList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }

    /**
     * Paging details for the page; the booleans are never worked out from page, totalPage or
     * totalCount, so setting page 3 with totalPage 3 leaves last and eof false unless they are set
     * as well.
     */
    public static class PageBeanBean {
        private boolean bof;
        private int pageSize;
        private int totalPage;
        private int page;
        private int totalCount;
        /**
         * Kept under this name as given, like beginIndex beside it, with no range check against
         * totalCount or pageSize.
         */
        private int endIndexget;
        private int beginIndex;
        private boolean last;
        private boolean eof;
        private boolean hasPrevious;
        private boolean first;
        private boolean hasNext;

        public int getBeginIndex() {
            return beginIndex;
        }

        public int getEndIndexget() {
            return endIndexget;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public boolean isBof() {
            return bof;
        }

        public boolean isEof() {
            return eof;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPrevious() {
            return hasPrevious;
        }

        public boolean isLast() {
            return last;
        }

        public void setBeginIndex(int beginIndex) {
            this.beginIndex = beginIndex;
        }

        public void setBof(boolean bof) {
            this.bof = bof;
        }

        public void setEndIndexget(int endIndexget) {
            this.endIndexget = endIndexget;
        }

        public void setEof(boolean eof) {
            this.eof = eof;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setHasPrevious(boolean hasPrevious) {
            this.hasPrevious = hasPrevious;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
