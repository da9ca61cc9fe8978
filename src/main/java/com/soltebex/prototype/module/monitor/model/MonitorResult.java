/*
 * Holds one page of monitoring results: an empty flag, paging information and a list of
 * MonitorBean records. Every field is stored as set and nothing is derived, so isEmpty need not
 * agree with the list and the nested PageBeanBean's counters need not agree with one another.
 */
package com.soltebex.prototype.module.monitor.model;

import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.module.expert.model.ExpertResult;

import java.util.List;

public class MonitorResult {

    /**
     * isEmpty returns this flag, not a check of resultList, which may still be null or non-empty.
     */
    private boolean empty;
    /**
     * Typed as ExpertResult.PageBeanBean, not the nested PageBeanBean below, so values of the
     * nested type cannot be assigned here.
     */
    private ExpertResult.PageBeanBean pageBean;
    private List<MonitorBean> resultList;

    public ExpertResult.PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * Returns the stored list itself, so changes made through it show up here; null until
     * setResultList runs.
     */
    public List<MonitorBean> getResultList() {
        return resultList;
    }


    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setPageBean(ExpertResult.PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setResultList(List<MonitorBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Plain holder of paging flags and counters with a getter and setter each; no setter updates
     * any other field.
     */
    public static class PageBeanBean {

        private boolean bof;
        private boolean eof;
        private int beginIndex;
        /**
         * The field and both accessors use the name endIndexget as written.
         */
        private int endIndexget;
        private boolean first;
        private boolean last;
        private boolean hasNext;
        private boolean hasPrevious;
        /**
         * Stored independently: setting totalCount 25 and pageSize 10 leaves totalPage at 0 until
         * setTotalPage(3) is called.
         */
        private int page;
        private int pageSize;
        private int totalCount;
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
