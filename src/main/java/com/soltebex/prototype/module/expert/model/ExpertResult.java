/*
 * Carries one page of expert results: the ExpertBean list, a paging descriptor and an empty flag.
 * All values are stored as set and nothing is computed or cross-checked, so the flags and counts
 * are only as consistent as whoever filled them in.
 */
package com.soltebex.prototype.module.expert.model;

import com.soltebex.prototype.api.model.ExpertBean;

import java.util.List;

public class ExpertResult {


    /**
     * empty is its own stored flag and isEmpty never looks at resultList, so it can disagree with
     * the list's actual size, and a null resultList with empty false is possible.
     */
    private boolean empty;
    private PageBeanBean pageBean;
    private List<ExpertBean> resultList;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public List<ExpertBean> getResultList() {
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

    public void setResultList(List<ExpertBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Paging state as plain values: begin index, endIndexget, page number, page size and totals,
     * plus boolean position markers.
     */
    public static class PageBeanBean {

        private int beginIndex;
        private boolean bof;
        /**
         * The getter and setter keep the endIndexget spelling, so any code reading this property
         * must use that exact name.
         */
        private int endIndexget;
        private boolean eof;
        private boolean first;
        /**
         * hasNext and hasPrevious are stored booleans, not computed from page and totalPage.
         */
        private boolean hasNext;
        private boolean hasPrevious;
        private boolean last;
        private int page;
        private int pageSize;
        private int totalCount;
        /**
         * totalPage is never derived here: totalCount 25 with pageSize 10 gives totalPage 3 only
         * if 3 was set, because the class does no division.
         */
        private int totalPage;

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
