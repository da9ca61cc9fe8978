/*
 * Groups one page of PatientBean results with its paging details and an empty flag, all stored
 * through plain accessors. The pageBean field uses ExpertResult's PageBeanBean type. The nested
 * PageBeanBean declares its own set of paging fields, but no field of this class refers to it, so
 * values kept in a QuestionResult never pass through the nested class.
 */
package com.soltebex.prototype.module.questionnaire.model;

import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.module.expert.model.ExpertResult;

import java.util.List;

public class QuestionResult {


    /**
     * empty is stored as set, not computed from resultList, so the two are only consistent if
     * whoever fills this object keeps them so.
     */
    private boolean empty;
    /**
     * This is ExpertResult.PageBeanBean, not the nested class below; the two types cannot be
     * assigned to each other.
     */
    private ExpertResult.PageBeanBean pageBean;
    /**
     * The list is stored and returned as the same reference and stays null until setResultList is
     * called.
     */
    private List<PatientBean> resultList;


    public ExpertResult.PageBeanBean getPageBean() {
        return pageBean;
    }

    public List<PatientBean> getResultList() {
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

    public void setResultList(List<PatientBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Holds page metadata: page number, page size, total count and total pages, a begin index and
     * endIndexget, plus flags for first, last, bof, eof, hasNext and hasPrevious. No field is
     * derived from another here; each keeps exactly what was set, so nothing checks that
     * totalPage, page and the flags agree.
     */
    public static class PageBeanBean {

        private boolean bof;
        private int page;
        private int totalCount;
        private boolean hasNext;
        private int beginIndex;
        private boolean hasPrevious;
        private int totalPage;
        private boolean last;
        private boolean eof;
        private boolean first;
        /**
         * endIndexget has a getter and setter under that exact name, getEndIndexget and
         * setEndIndexget.
         */
        private int endIndexget;
        private int pageSize;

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
